/*
 * Presents a list of anchors, passed in as a serialized extra, in a two-column grid with every
 * entry preselected so the user can deselect some and greet the rest in one tap. The adapter
 * shares infoBeanList with this activity, so checkbox taps flip the chosen flag on the same
 * objects the send loop reads. Every way of closing goes through dismiss, which posts a
 * CLOSE_STRIKE_UP event before finishing. A "don't show again" toggle stores the user's choice
 * together with the current time.
 */
package com.zalvitro.vivi.activity.other;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.StrikeUpAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.DialogStikeUpBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.StyleConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StrikeUpActivity extends BaseActivity {
    public static final String KEY_INFO = "KEY_INFO";
    private Context mContext;
    private DialogStikeUpBinding mBinding;
    private StrikeUpAnchorBean bean;
    private List<StrikeUpAnchorBean.InfoBean> infoBeanList = new ArrayList<>();
    private StrikeUpAdapter strikeUpAdapter;
    private boolean isNoLongerShow = false;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.dialog_stike_up);
    }

    @Override
    protected void initData() {
        this.mContext = this;
        StyleConfig.setAndroidNativeLightStatusBar(this,false);
        // Requires the KEY_INFO extra that actionStart puts in; its items are copied into the list
        // the adapter already references.
        bean = (StrikeUpAnchorBean) getIntent().getSerializableExtra(KEY_INFO);
        infoBeanList.clear();
        infoBeanList.addAll(bean.getInfo());

        strikeUpAdapter = new StrikeUpAdapter(mContext, infoBeanList);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvStrikeUpList, mContext, 2, strikeUpAdapter);
        // Every anchor starts out selected, and the refresh afterwards makes the grid show them as
        // checked.
        for (StrikeUpAnchorBean.InfoBean bean : infoBeanList) {
            bean.setChoose(true);
        }
        strikeUpAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        mBinding.btnClose.setOnClickListener(view -> {
            dismiss();
        });

        mBinding.checkNoMoreShow.setOnClickListener(view -> {
            // Each tap flips the flag and saves the current time plus its inverse. For example,
            // checking the box stores IS_SHOW_STRIKE_UP as false, and unchecking stores true.
            isNoLongerShow = !isNoLongerShow;
            if (isNoLongerShow) {
                mBinding.checkNoMoreShow.setBackgroundResource(R.mipmap.btn_dashan_tishigx);
            } else {
                mBinding.checkNoMoreShow.setBackgroundResource(R.mipmap.btn_dashan_tishi);
            }
            SharedPreferencesUtils.getInstance().saveLong("LAST_SHOW_STRIKE_UP_DATE", new Date().getTime());
            SharedPreferencesUtils.getInstance().saveBoolean("IS_SHOW_STRIKE_UP", !isNoLongerShow);
        });

        strikeUpAdapter.setOnChangeCheckBoxListener(new StrikeUpAdapter.OnChangeCheckBoxListener() {
            @Override
            public void onChange(int position) {
                // Flips the tapped item's selection and redraws the whole list.
                infoBeanList.get(position).setChoose(!infoBeanList.get(position).isChoose());
                strikeUpAdapter.notifyDataSetChanged();
            }
        });

        mBinding.btnStrikeup.setOnClickListener(view -> {
            // One strikeUp call is made per selected anchor. The success dialog follows right
            // after the loop, even when nothing was selected, without waiting on any result.
            for (StrikeUpAnchorBean.InfoBean bean : infoBeanList) {
                if (bean.isChoose()) {
                    strikeUp(bean.getId());
                }
            }
            new BroadcastYesDialog().show(mContext, "", "搭讪成功", new BroadcastYesDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            dismiss();
        });
    }

    private void strikeUp(int id) {
        StrikeUpUtil.strikeUp(mContext, id, null, false, null);
    }

    public void dismiss() {
        // The close event is posted before finish so listeners learn the screen is closing; the
        // same fade animation is used for enter and exit.
        EventBus.getDefault().post(new BaseEventBusEvent("CLOSE_STRIKE_UP", true));
        finish();
        overridePendingTransition(R.anim.fade_silent,R.anim.fade_silent);
    }

    /**
     * Anchor data travels as a Serializable extra under KEY_INFO, which initData reads back.
     */
    public static void actionStart(Context context,StrikeUpAnchorBean dataList) {
        Intent intent = new Intent(context,StrikeUpActivity.class);
        intent.putExtra(KEY_INFO,dataList);
        context.startActivity(intent);
    }
}
