/*
 * Entry screen offering two ways to verify identity: tvAuth opens FaceOnlineVerifyActivity and
 * tvArtificialAuth opens AuthArtificialActivity. It is registered on the default EventBus from
 * initData until onDestroy and closes itself when an event tagged UPDATE_AUTH_STATE arrives, which
 * FaceOnlineVerifyActivity posts after a successful check.
 */
package com.zalvitro.vivi.activity.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityAuthMainBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.util.StyleConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthMainActivity extends BaseActivity {
    private Context mContext;
    private ActivityAuthMainBinding mBinding;
    @Override
    protected void initView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_auth_main);
        StyleConfig.setAndroidNativeLightStatusBar(this,false);
    }
    @Override
    protected void initData() {
        mContext=this;
        EventBus.getDefault().register(this);
    }
    @Override
    protected void initEvent() {
        mBinding.tvAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceOnlineVerifyActivity.actionStart(mContext);
            }
        });
        mBinding.tvArtificialAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthArtificialActivity.actionStart(mContext);
            }
        });
        mBinding.barLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Delivered on the main thread so finish runs there; tags other than UPDATE_AUTH_STATE are
     * ignored and the Boolean payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyEvent(BaseEventBusEvent<Boolean> event) {
        String tag = event.getTag();
        switch (tag) {
            case "UPDATE_AUTH_STATE":
                finish();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, AuthMainActivity.class));
    }
}
