/*
 * Shows the fragment_stream layout and nothing more; every hook inherited from BaseFragment is
 * left empty, so the view gets no binding, data or listeners.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmenStream extends BaseFragment {
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_stream;
    }

    @Override
    protected void bind(View contentView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onLazyLoad() {

    }
}
