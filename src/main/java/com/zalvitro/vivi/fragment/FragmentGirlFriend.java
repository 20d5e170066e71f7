/*
 * Shows its fixed layout only; binding, data loading, events and lazy loading are all left empty.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmentGirlFriend extends BaseFragment {
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_girl_friend;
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
