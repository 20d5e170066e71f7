/*
 * A BaseFragment that only supplies the fragment_music layout; its bind, initData, initEvent and
 * onLazyLoad hooks do nothing.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmentMusic extends BaseFragment {
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_music;
    }

    @Override
    protected void bind(View rootView) {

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
