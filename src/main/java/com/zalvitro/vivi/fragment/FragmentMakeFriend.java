/*
 * Supplies the make-friend layout to the base fragment and leaves every lifecycle hook empty, so
 * it binds no views and loads no data.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmentMakeFriend extends BaseFragment {



    @Override
    protected int getContentViewId() {
        return R.layout.fragment_make_friend;
    }

    @Override
    protected void bind(View view) {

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
