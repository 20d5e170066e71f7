/*
 * An activity whose initView, initData and initEvent hooks are all empty, so it sets no layout,
 * data or listeners of its own.
 */
package com.zalvitro.vivi.activity.mine;

import com.zalvitro.vivi.base.BaseActivity;

public class UpLoadVoiceActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
