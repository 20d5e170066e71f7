/*
 * Shows and edits the user's notification switches (voice, shake, apply, stranger and sign) and
 * keeps them in step with the server and with SharedPreferences. On start it loads the user's
 * info. A stored settings JSON is parsed into the shared bean, cached and shown, while a missing
 * one makes sendSwitch push defaults. Each switch click updates the bean, serializes the whole
 * bean and posts it through setSwitch. setSwitch confirms or reverts the switch and, on a revert,
 * rebuilds the bean from all the switches.
 */
package com.zalvitro.vivi.activity.mine.system;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityRemindBinding;
import com.zalvitro.vivi.model.SystemModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.SwitchBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.LogHelper;
import com.zalvitro.vivi.util.NotificationUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;

public class RemindActivity extends BaseActivity {
    private ActivityRemindBinding mBinding;

    /**
     * Holds every flag sent to the server. Click handlers mutate it and server replies replace it.
     * Each request serializes it whole, so the flags without a switch (location, room, refuse,
     * visit) are sent with every update.
     */
    private SwitchBean bean = new SwitchBean();

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remind);
        mBinding.head.tvCenter.setText("系统设置");
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // Looks the user up by the login id. The callback parameter named bean shadows this field,
        // which is why the field is reached as RemindActivity.this.bean.
        UserModel.getInstance().getInfo(UserInfoHelper.getLoginUserInfo(this).getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                hideLoadingDialog();
                if (bean.getInfo().getSetting() != null) {
                    // Only a null setting falls through to sendSwitch. A present setting is used
                    // as it is and is not posted back.
                    RemindActivity.this.bean = new Gson().fromJson(bean.getInfo().getSetting(), SwitchBean.class);

                    saveData(RemindActivity.this.bean);

                    setData(RemindActivity.this.bean);
                } else {
                    sendSwitch();
                }
            }

            @Override
            public void onFailResponse(String handleMsg, int code) {
                hideLoadingDialog();
                // Without loaded settings, the switches are hidden so they cannot be toggled from
                // an unknown state.
                mBinding.switchSign.setVisibility(View.GONE);
                mBinding.switchStranger.setVisibility(View.GONE);
                mBinding.switchApply.setVisibility(View.GONE);
                mBinding.switchShake.setVisibility(View.GONE);
                mBinding.switchVoice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化开关数据
     */
    private void sendSwitch() {
        // These are the defaults for a user with no stored settings: every flag is true except
        // refuse. The UI and preferences take these before the request, so they stay in place even
        // if the post fails, though the switches are then hidden.
        bean.setLocation(true);
        bean.setRoom(true);
        bean.setRefuse(false);
        bean.setShake(true);
        bean.setVoice(true);
        bean.setApply(true);
        bean.setStranger(true);
        bean.setSign(true);
        bean.setVisit(true);

        saveData(bean);

        setData(bean);

        showLoadingDialog();
        SystemModel.getInstance().modification(new Gson().toJson(bean), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // On success, the bean is replaced from the settings the server returns rather
                    // than the defaults that were sent, and the five switches are shown again.
                    // Their checked state is not refreshed from this reply.
                    RemindActivity.this.bean = new Gson().fromJson(bean.getInfo().getSetting(), SwitchBean.class);
                    mBinding.switchSign.setVisibility(View.VISIBLE);
                    mBinding.switchStranger.setVisibility(View.VISIBLE);
                    mBinding.switchApply.setVisibility(View.VISIBLE);
                    mBinding.switchShake.setVisibility(View.VISIBLE);
                    mBinding.switchVoice.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailResponse(String handleMsg, int code) {
                hideLoadingDialog();
                mBinding.switchSign.setVisibility(View.GONE);
                mBinding.switchStranger.setVisibility(View.GONE);
                mBinding.switchApply.setVisibility(View.GONE);
                mBinding.switchShake.setVisibility(View.GONE);
                mBinding.switchVoice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 保存开关数据
     */
    private void saveData(SwitchBean bean) {
        // Caches only four flags under fixed keys. The sign flag and the four flags without
        // switches live only in the bean and on the server.
        SharedPreferencesUtils.getInstance().saveBoolean("AUDIO_STATUS", bean.isVoice());
        SharedPreferencesUtils.getInstance().saveBoolean("SHAKE_STATUS", bean.isShake());
        SharedPreferencesUtils.getInstance().saveBoolean("APPLY_ATTENTION_STATUS", bean.isApply());
        SharedPreferencesUtils.getInstance().saveBoolean("STRANGER_DISTURB_STATUS", bean.isStranger());
    }

    /**
     * 设置数据
     */
    private void setData(SwitchBean bean) {
        // Copies the five flags that have switches onto the UI. setChecked does not fire click
        // listeners, so this sends no request.
        if (bean.isVoice()) {
            mBinding.switchVoice.setChecked(true);
        } else {
            mBinding.switchVoice.setChecked(false);
        }
        if (bean.isShake()) {
            mBinding.switchShake.setChecked(true);
        } else {
            mBinding.switchShake.setChecked(false);
        }
        if (bean.isApply()) {
            mBinding.switchApply.setChecked(true);
        } else {
            mBinding.switchApply.setChecked(false);
        }
        if (bean.isStranger()) {
            mBinding.switchStranger.setChecked(true);
        } else {
            mBinding.switchStranger.setChecked(false);
        }
        if (bean.isSign()) {
            mBinding.switchSign.setChecked(true);
        } else {
            mBinding.switchSign.setChecked(false);
        }
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        //消息是否接受
        mBinding.rlMessageSetting.setOnClickListener(view -> {
            // 996 is the request code that onActivityResult checks for.
            NotificationUtil.gotoNotificationSetting(this, 996);
        });

        //语音
        mBinding.switchVoice.setOnClickListener(view -> {
            // By the time a Switch's click listener runs, the switch has already toggled, so
            // isChecked is the state the user asked for. The preference is written before the
            // server answers and is corrected only by syncFromSwitches if the request fails.
            showLoadingDialog();
            SharedPreferencesUtils.getInstance().saveBoolean("AUDIO_STATUS", mBinding.switchVoice.isChecked());
            if (!mBinding.switchVoice.isChecked()) {
                bean.setVoice(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchVoice, false);
            } else {
                bean.setVoice(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchVoice, true);
            }
        });

        //震动
        mBinding.switchShake.setOnClickListener(view -> {
            showLoadingDialog();
            SharedPreferencesUtils.getInstance().saveBoolean("SHAKE_STATUS", mBinding.switchShake.isChecked());
            if (!mBinding.switchShake.isChecked()) {
                bean.setShake(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchShake, false);
            } else {
                bean.setShake(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchShake, true);
            }
        });

        //申请关注
        mBinding.switchApply.setOnClickListener(view -> {
            showLoadingDialog();
            SharedPreferencesUtils.getInstance().saveBoolean("APPLY_ATTENTION_STATUS", mBinding.switchApply.isChecked());
            if (!mBinding.switchApply.isChecked()) {
                bean.setApply(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchApply, false);
            } else {
                bean.setApply(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchApply, true);
            }
        });

        //陌生人消息勿扰
        mBinding.switchStranger.setOnClickListener(view -> {
            showLoadingDialog();
            SharedPreferencesUtils.getInstance().saveBoolean("STRANGER_DISTURB_STATUS", mBinding.switchStranger.isChecked());
            if (!mBinding.switchStranger.isChecked()) {
                bean.setStranger(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchStranger, false);
            } else {
                bean.setStranger(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchStranger, true);
            }
        });
        // Unlike the other four handlers, this one writes no preference, which matches saveData
        // having no sign key.
        mBinding.switchSign.setOnClickListener(view -> {
            showLoadingDialog();
            if (!mBinding.switchSign.isChecked()) {
                bean.setSign(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchSign, false);
            } else {
                bean.setSign(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchSign, true);
            }
        });
    }

    /**
     * 设置开关
     *
     * @param json     请求数据
     * @param switchs  哪一个开关
     * @param isSwitch 开关状态
     */
    private void setSwitch(String json, Switch switchs, boolean isSwitch) {
        // Callers show the loading dialog and set the flag in the bean before calling. json is the
        // whole bean, not just the changed flag.
        SystemModel.getInstance().modification(json, new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // The tap has usually already put the switch in this state, so this only
                    // confirms it and fires no click listener.
                    switchs.setChecked(isSwitch);
                } else {
                    // On a rejection, the switch flips back, then syncFromSwitches rebuilds the
                    // bean and preferences from all five switches. For example, turning voice off
                    // sets AUDIO_STATUS and the bean's voice flag to false; a rejection rechecks
                    // the switch, and the sync writes both back to true.
                    switchs.setChecked(!isSwitch);
                    syncFromSwitches();
                    ToastKit.showShort(RemindActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String handleMsg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(RemindActivity.this, handleMsg);
                switchs.setChecked(!isSwitch);
                syncFromSwitches();
            }
        });
    }

    /**
     * Reads all five switches rather than just the one that changed, so the bean and the four
     * cached preferences match the screen again after any revert. Flags without a switch are left
     * untouched.
     */
    private void syncFromSwitches() {
        bean.setVoice(mBinding.switchVoice.isChecked());
        bean.setShake(mBinding.switchShake.isChecked());
        bean.setApply(mBinding.switchApply.isChecked());
        bean.setStranger(mBinding.switchStranger.isChecked());
        bean.setSign(mBinding.switchSign.isChecked());
        saveData(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs. Any other request code or result is ignored.
        if (requestCode == 996 && resultCode == RESULT_OK) {
            LogHelper.d("tag", "成功了");
        }
    }
}
