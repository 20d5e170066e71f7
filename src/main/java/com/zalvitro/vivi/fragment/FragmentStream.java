/*
 * Inflates fragment_stream through BaseFragment and does nothing else, since its bind, data, event
 * and lazy-load hooks are all empty, so the view stays as the layout defines it.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseFragment;

public class FragmentStream extends BaseFragment {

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
    protected int getContentViewId() {
        return R.layout.fragment_stream;
    }

    @Override
    protected void onLazyLoad() {

    }
}
