/*
 * Supplies only the fragment_boy_friend layout id to BaseFragment; the binding, data, lazy-load
 * and event hooks are all empty, so the screen stays static.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmentBoyFriend extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_boy_friend;
    }

    @Override
    protected void bind(View contentView) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {

    }
}
