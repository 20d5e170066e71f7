/*
 * Shows a two-column grid of anchors taken from the launching intent, with every entry selected to
 * start. The user can toggle entries, switch the "don't show again" preference, or send a
 * strike-up to every selected anchor. All exits go through dismiss, which posts a close event on
 * EventBus and finishes with a fade.
 */
package com.zalvitro.vivi.activity;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.StrikeUpAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.bean.StrikeUpAnchorBean;
import com.zalvitro.vivi.databinding.DialogStikeUpBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.StrikeUpUtil;
import com.zalvitro.vivi.util.StyleConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StrikeUpActivity extends BaseActivity {
    /**
     * actionStart stores the bean under this key, and initData reads it back.
     */
    public static final String KEY_INFO = "KEY_INFO";

    private DialogStikeUpBinding mBinding;
    private Context mContext;
    private List<StrikeUpAnchorBean.InfoBean> infoBeanList = new ArrayList<>();
    private StrikeUpAdapter strikeUpAdapter;
    private StrikeUpAnchorBean bean;
    /**
     * Flipped on every tap of the checkbox. The preference saves its inverse as IS_SHOW_STRIKE_UP.
     */
    private boolean isNoLongerShow = false;

    @Override
    protected void initView() {
        mBinding =  DataBindingUtil.setContentView(this, R.layout.dialog_stike_up);
    }

    @Override
    protected void initData() {
        mContext = this;
        StyleConfig.setAndroidNativeLightStatusBar(this, false);

        // The extra must be present and its getInfo must be a list, otherwise the next lines fail.
        bean = (StrikeUpAnchorBean) getIntent().getSerializableExtra(KEY_INFO);

        infoBeanList.clear();
        // The adapter receives this same list object, so setChoose changes made here show up after
        // notifyDataSetChanged.
        infoBeanList.addAll(bean.getInfo());
        strikeUpAdapter = new StrikeUpAdapter(mContext, infoBeanList);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvStrikeUpList, mContext, 2, strikeUpAdapter);
        // Every anchor starts selected.
        for (StrikeUpAnchorBean.InfoBean bean : infoBeanList) {
            bean.setChoose(true);
        }
        strikeUpAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        mBinding.btnClose.setOnClickListener(v ->{
            dismiss();
        });

        mBinding.checkNoMoreShow.setOnClickListener(v ->{
            isNoLongerShow = !isNoLongerShow;
            if (isNoLongerShow){
                mBinding.checkNoMoreShow.setBackgroundResource(R.mipmap.btn_dashan_tishigx);
            }else{
                mBinding.checkNoMoreShow.setBackgroundResource(R.mipmap.btn_dashan_tishi);
            }
            // Each tap overwrites both the timestamp and the flag. For example, a first tap stores
            // the current time and IS_SHOW_STRIKE_UP = false.
            SharedPreferencesUtils.getInstance().saveLong("LAST_SHOW_STRIKE_UP_DATE", (new Date()).getTime());// 保存上次展示日期
            SharedPreferencesUtils.getInstance().saveBoolean("IS_SHOW_STRIKE_UP", !isNoLongerShow);// 保存是否展示搭讪弹窗
        });

        // 列表点击，勾选或者取消
        strikeUpAdapter.setOnChangeCheckBoxListener(new StrikeUpAdapter.OnChangeCheckBoxListener() {
            @Override
            public void onChange(int position) {
                // Inverts the selection of the tapped row and redraws the whole list.
                infoBeanList.get(position).setChoose(!infoBeanList.get(position).isChoose());
                strikeUpAdapter.notifyDataSetChanged();
            }
        });

        // 点击全部搭讪
        mBinding.btnStrikeup.setOnClickListener(v ->{
            // Sends one request per selected anchor. The success dialog below is shown without
            // waiting for any of the results.
            for (StrikeUpAnchorBean.InfoBean bean: infoBeanList) {
                if (bean.isChoose()){
                    strikeUp(bean.getId());
                }
            }
            new BroadcastYesDialog().show(mContext, "", "搭讪成功", new BroadcastYesDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            dismiss();// 关闭弹窗
        });
    }

    private void strikeUp(int user_id){
        StrikeUpUtil.strikeUp(mContext, user_id, null, false, null);
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // The close event is posted before finish, so subscribers hear about it whichever button
        // closed the screen.
        EventBus.getDefault().post(new BaseEventBusEvent<>("CLOSE_STRIKE_UP", true));
        finish();
        overridePendingTransition(R.anim.fade_silent, R.anim.fade_silent);
    }

    /**
     * Puts the bean into the intent under KEY_INFO, so it must be Serializable.
     */
    public static void actionStart(Context context, StrikeUpAnchorBean bean) {
        Intent intent = new Intent(context, StrikeUpActivity.class);
        intent.putExtra(KEY_INFO, bean);
        context.startActivity(intent);
    }
}
