/*
 * Binds the fate layout with data binding and nothing more; the lazy-load, data and event hooks
 * are empty.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.databinding.FragmentFateBinding;

public class FragmentFate extends BaseLazyXFragment {

    private FragmentFateBinding mBinding;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_fate;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
