/*
 * Adds a red-packet button whose click only broadcasts an event, leaving the sending flow to an
 * EventBus subscriber. Requesting the title is also what sets up the context, adapter and dialog
 * fields, so it must happen before those fields are read.
 */
package com.zalvitro.vivi.rongcloud.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketCanGetAdapter;
import com.zalvitro.vivi.activity.message.ConversationFrameActivity;
import com.zalvitro.vivi.dialog.broadcast.RedPacketCanGetDialog;
import com.zalvitro.vivi.event.RedBagInGroupEvent;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketCanGetListBean;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送红包
 */
public class RedPacketPlugin implements IPluginModule {

    private Context mContext;
    private RedPacketCanGetAdapter redPacketCanGetAdapter;
    private List<RedPacketCanGetListBean.InfoBean> redPacketCanGetInfo = new ArrayList<>();
    RedPacketCanGetDialog redPacketCanGetDialog;

    public RedPacketPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_xiaoxi_hpngbao);
    }

    private List<CountDownTimer> redPacketDownTimerList = new ArrayList<>();

    @Override
    public String obtainTitle(Context context) {
        mContext = context;
        redPacketCanGetAdapter = new RedPacketCanGetAdapter(mContext, redPacketCanGetInfo);
        // The context is cast to ConversationFrameActivity, so the title must be requested from
        // that activity. Any other context makes this cast throw ClassCastException.
        redPacketCanGetDialog = new RedPacketCanGetDialog((ConversationFrameActivity)mContext);
        return mContext.getString(R.string.send_red_packet);
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        // Posts RedBagInGroupEvent with false on the default bus. Whichever subscriber is
        // registered decides what happens next, and nothing happens here when none is registered.
        EventBus.getDefault().post(new RedBagInGroupEvent(false));
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }

}
