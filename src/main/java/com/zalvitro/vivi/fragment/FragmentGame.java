/*
 * Shows the fixed game layout only; it has no binding, data loading or event handling, and every
 * lifecycle hook is empty.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

/**
 * 描述 :  游戏fragment
 */
public class FragmentGame extends BaseFragment {
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_game;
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
