/*
 * Drives the system settings screen: it shows the app version and cache size, lets the user change
 * server-side privacy switches and one local preference, and offers update, logout, account
 * cancellation and navigation to other pages. On start the user profile is fetched, and its
 * settings JSON is parsed into the shared SwitchBean field. When no settings come back, defaults
 * are pushed to the server first. Each switch click changes one flag on that bean and sends the
 * whole bean as JSON, and a failed request puts both the switch and the flag back. The update
 * check goes through ClientMultiUpdateOne, and its install-permission request returns through
 * onActivityResult with request code 996.
 */
package com.zalvitro.vivi.activity.mine.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.BroadcastBlackActivity;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.client.ClientMultiUpdateOne;
import com.zalvitro.vivi.client.UpdateSoftwareListener;
import com.zalvitro.vivi.databinding.ActivitySystemBinding;
import com.zalvitro.vivi.dialog.CancellationDialog;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.ReportModel;
import com.zalvitro.vivi.model.SystemModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.model.bean.SwitchBean;
import com.zalvitro.vivi.model.bean.VersionInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.AppSizeUtils;
import com.zalvitro.vivi.util.AppUtil;
import com.zalvitro.vivi.util.FileUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.zaw.ZAWUtil;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

/**
 * description : SystemActivity  系统设置
 */

public class SystemActivity extends BaseActivity {
    /**
     * Built again on every click of the cancellation row, so the confirm and cancel callbacks
     * always dismiss the dialog that is currently showing.
     */
    CancellationDialog cancellationDialog;
    /**
     * Holds the state of every server-side switch; each modification request serializes this whole
     * object, so every request carries all flags, not just the one that changed.
     */
    private SwitchBean bean = new SwitchBean();

    private ActivitySystemBinding mBinding;
    /**
     * Stays null until the profile request succeeds; the blacklist row does nothing until then.
     */
    private PersonalInfoBean.InfoBean mInfoBean;
    /**
     * Created once in initView and reused by both the update check and the install-permission
     * return path.
     */
    private ClientMultiUpdateOne clientMultiUpdateOne;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_system);
        mBinding.head.tvCenter.setText("系统设置");
        // getVerName returns an empty string if the package lookup fails, so the label then reads
        // just "v".
        mBinding.tvUpdate.setText(String.format("v%s", getVerName(this)));

        clientMultiUpdateOne = new ClientMultiUpdateOne(SystemActivity.this, new UpdateSoftwareListener() {

            @Override
            public void cancelUpdateVersion(boolean isOpen) {
                // Passes the update client's flag on to cancelUpdate, where true ends the whole
                // process and false runs the version check again.
                cancelUpdate(isOpen);
            }

            @Override
            public void requestInstallPermission() {
                // Android 8.0 及以上需要允许安装未知来源应用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Opens the system page for installing from unknown sources; the result comes
                    // back to onActivityResult, where the install is retried.
                    toInstallPermissionSettingIntent();//跳转到设置开关界面，引导用户授权
                }
            }

            @Override
            public void downloadError(boolean isOpen) {
                // A failed download is handled in the same way as a cancelled update.
                cancelUpdateVersion(isOpen);
            }

            @Override
            public void closeApp() {
            }
        });

        initStrikeUp();
    }

    private void cancelUpdate(Boolean isOpen) {
        // When isOpen is true the process is killed right after the toast is queued; otherwise
        // getApk asks the server for version info again.
        if (isOpen) {
            ToastKit.showShort(SystemActivity.this, "由于您当前的版本太低，更新失败，无法继续使用，即将关闭程序！");
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            getApk();
        }
    }

    private void initStrikeUp() {
        // This preference is kept only on the device and is never sent with the server switches; a
        // missing value counts as true.
        boolean isShow = SharedPreferencesUtils.getInstance().getBoolean("IS_SHOW_STRIKE_UP", true);
        if (isShow) {
            mBinding.switchStrikeup.setChecked(true);
        } else {
            mBinding.switchStrikeup.setChecked(false);
        }
    }

    private void getApk() {
        showLoadingDialog();
        SystemModel.getInstance().updateApk(AppUtil.getChannelName(this), new HttpAPIModel.HttpAPIListener<VersionInfoBean>() {
            @Override
            public void onSuccessResponse(VersionInfoBean response) {
                hideLoadingDialog();
                // An update is offered only when the server's minimum version is greater than the
                // installed version code, and it is always started with the forced flag set to
                // true. For example, a minimum of 12 against an installed 10 starts the update,
                // while an installed 12 only shows the up-to-date toast.
                if (response.getInfo().getMin_version() > Integer.parseInt(AppUtil.getAppVersionCode(SystemActivity.this))) {
                    clientMultiUpdateOne.StartUpdate(AppUtil.getAppVersionName(SystemActivity.this), response.getInfo().getVersion_name(), response.getInfo().getUrl(), response.getInfo().getMd5(),true);
                } else {
                    ToastKit.showShort(SystemActivity.this, "当前版本为最新版本");
                }
            }

            @Override
            public void onFailResponse(String resultNote, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(SystemActivity.this, resultNote);
            }
        });
    }

    @Override
    protected void initData() {
        // Sets the first_enter flag to true once, the first time this screen's data loads; later
        // visits find it already set.
        boolean firstEnter = SharedPreferencesUtils.getInstance().getBoolean(
                "first_enter", false);
        if (!firstEnter) {
            SharedPreferencesUtils.getInstance().saveBoolean(
                    "first_enter", true);
        }
        try {
            // The listener is registered before init is called so that the size callback is
            // already in place; only the app size is shown, and the cache and data sizes are
            // ignored.
            AppSizeUtils.getInstance(this).setDatasListent(new AppSizeUtils.OnBackListent() {
                @Override
                public void backData(long AppSize, long cacheSize, long dataSize) {
                    mBinding.tvSize.setText(String.valueOf(FileUtil.FormetFileSize(AppSize)));
                }
            }).init(AppClient.getContext());
        } catch (Exception e) {
            e.getMessage();
        }
        getUserData();
    }

    private void getUserData() {
        showLoadingDialog();
        UserModel.getInstance().getInfo(UserInfoHelper.getLoginUserInfo(this).getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean response) {
                hideLoadingDialog();
                mInfoBean = response.getInfo();
                // A null setting means the server has no stored switches for this user: the UI is
                // set to the same defaults that sendSwitch then writes to the server.
                if (response.getInfo().getSetting() == null) {
                    // 没有获取到开关
                    mBinding.switchRefuse.setChecked(false);
                    mBinding.switchLocation.setChecked(true);
                    mBinding.switchRoom.setChecked(true);
                    mBinding.switchVisit.setChecked(true);
                    if (MemberRightsUtil.hasMemberHideVisit(SystemActivity.this)) {
                        mBinding.rlVisit.setVisibility(View.VISIBLE);
                    }
                    sendSwitch();
                } else {
                    // The parsed settings become the shared bean, so later switch clicks change
                    // the server's own values instead of local defaults.
                    bean = new Gson().fromJson(response.getInfo().getSetting(), SwitchBean.class);
                    setCheck(response.getInfo().getSetting());
                    mBinding.switchRefuse.setVisibility(View.VISIBLE);
                    mBinding.switchLocation.setVisibility(View.VISIBLE);
                    mBinding.switchRoom.setVisibility(View.VISIBLE);
                    if (MemberRightsUtil.hasMemberHideVisit(SystemActivity.this)) {
                        mBinding.rlVisit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String resultNote, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(SystemActivity.this, resultNote);
                // If the profile cannot be loaded, the server-backed switches are hidden so that
                // nothing can be changed from an unknown starting state.
                mBinding.switchRefuse.setVisibility(View.GONE);
                mBinding.switchLocation.setVisibility(View.GONE);
                mBinding.switchRoom.setVisibility(View.GONE);
                mBinding.rlVisit.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the bean with the default values and saves them. On success the bean is replaced by
     * the settings the server sends back; on failure the switch rows are hidden.
     */
    private void sendSwitch() {
        bean.setLocation(true);
        bean.setRoom(true);
        bean.setRefuse(false);
        bean.setShake(true);
        bean.setVoice(true);
        bean.setApply(true);
        bean.setStranger(true);
        bean.setSign(true);
        bean.setVisit(true);
        showLoadingDialog();
        SystemModel.getInstance().modification(new Gson().toJson(bean), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    bean = new Gson().fromJson(response.getInfo().getSetting(), SwitchBean.class);
                    mBinding.switchRefuse.setVisibility(View.VISIBLE);
                    mBinding.switchLocation.setVisibility(View.VISIBLE);
                    mBinding.switchRoom.setVisibility(View.VISIBLE);
                    if (MemberRightsUtil.hasMemberHideVisit(SystemActivity.this)) {
                        mBinding.rlVisit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String resultNote, int errorCode) {
                hideLoadingDialog();
                mBinding.switchRefuse.setVisibility(View.GONE);
                mBinding.switchLocation.setVisibility(View.GONE);
                mBinding.switchRoom.setVisibility(View.GONE);
                mBinding.rlVisit.setVisibility(View.GONE);

            }
        });

    }

    private void setCheck(String response) {

        // Parses the JSON again on its own instead of reading the bean field, and only sets the
        // checked state of the four switches.
        SwitchBean switchBean = new Gson().fromJson(response, SwitchBean.class);
        if (switchBean.isLocation()) {
            mBinding.switchLocation.setChecked(true);
        } else {
            mBinding.switchLocation.setChecked(false);
        }
        if (switchBean.isRefuse()) {
            mBinding.switchRefuse.setChecked(true);
        } else {
            mBinding.switchRefuse.setChecked(false);
        }
        if (switchBean.isRoom()) {
            mBinding.switchRoom.setChecked(true);
        } else {
            mBinding.switchRoom.setChecked(false);
        }
        if (switchBean.isVisit()) {
            mBinding.switchVisit.setChecked(true);
        } else {
            mBinding.switchVisit.setChecked(false);
        }
    }

    @Override
    protected void initEvent() {
        //返回
        mBinding.head.llLeft.setOnClickListener(v -> finish());

        mBinding.switchRoom.setOnClickListener(v -> {
            showLoadingDialog();
            // By the time the click listener runs, the Switch has already toggled itself, so
            // isChecked is the new value the user wants. The same pattern is used by the three
            // listeners below.
            if (!mBinding.switchRoom.isChecked()) {
                bean.setRoom(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchRoom, false);
            } else {
                bean.setRoom(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchRoom, true);
            }
        });
        mBinding.switchLocation.setOnClickListener(v -> {
            showLoadingDialog();
            if (!mBinding.switchLocation.isChecked()) {
                bean.setLocation(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchLocation, false);
            } else {
                bean.setLocation(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchLocation, true);
            }
        });

        mBinding.rlAccount.setOnClickListener(v -> ToastKit.showShort(SystemActivity.this, "敬请期待"));
        mBinding.switchRefuse.setOnClickListener(v -> {
            showLoadingDialog();
            if (!mBinding.switchRefuse.isChecked()) {
                bean.setRefuse(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchRefuse, false);
            } else {
                bean.setRefuse(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchRefuse, true);
            }
        });
        mBinding.switchVisit.setOnClickListener(v -> {
            showLoadingDialog();
            if (!mBinding.switchVisit.isChecked()) {
                bean.setVisit(false);
                setSwitch(new Gson().toJson(bean), mBinding.switchVisit, false);
            } else {
                bean.setVisit(true);
                setSwitch(new Gson().toJson(bean), mBinding.switchVisit, true);
            }
        });
        // Saves on every checked-state change, including ones made by code, not just user taps.
        mBinding.switchStrikeup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.getInstance().saveBoolean("IS_SHOW_STRIKE_UP", isChecked);
            }
        });

        mBinding.rlLoginOut.setOnClickListener(v -> {
            loginOut();
        });

        mBinding.rlLogin.setOnClickListener(v -> {
            //安全中心
            ArouteHelper.goSafeAccount().navigation();
        });

        mBinding.rlClear.setOnClickListener(v -> {
            // The size label is cleared, not recalculated, after the cache is wiped.
            FileUtil.clearAllCache(this);
            mBinding.tvSize.setText("");
        });
        mBinding.rlTeenage.setOnClickListener(v -> {
            //青少年模式
            ArouteHelper.teenager().navigation();
        });
        mBinding.rlRemind.setOnClickListener(v -> {
            //提醒模式
            ArouteHelper.remind().navigation();

        });
        mBinding.rlBlacklist.setOnClickListener(v -> {
            // The blacklist page needs the user id from the loaded profile, so taps made before
            // the profile arrives are ignored.
            if (mInfoBean != null) {
                BroadcastBlackActivity.actionStart(this, mInfoBean.getId());
            }
        });
        mBinding.rlFeedback.setOnClickListener(v -> {
            ArouteHelper.myFeedback().navigation();
        });
        mBinding.rlStandard.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app.example/web/rule").navigation();
        });
        mBinding.rlAgreement.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app.example/web/agreement").navigation();
        });
        mBinding.rlUpdate.setOnClickListener(v -> {
            getApk();
        });
        mBinding.rlPrivacy.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app.example/web/privacy").navigation();
        });
        mBinding.rlCancellation.setOnClickListener(v -> {
            cancellationDialog = new CancellationDialog(this);
            cancellationDialog.setOnCallListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Account cancellation is sent as a report carrying a fixed subject text; the
                    // dialog is dismissed whether the request succeeds or fails.
                    ReportModel.getInstance().submitReport("", "申请注销账户", "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean response) {
                            hideLoadingDialog();
                            ToastKit.showShort(SystemActivity.this, "申请成功");
                            cancellationDialog.dismiss();
                        }

                        @Override
                        public void onFailResponse(String resultNote, int errorCode) {
                            hideLoadingDialog();
                            ToastKit.showShort(SystemActivity.this, "申请失败");
                            cancellationDialog.dismiss();
                        }
                    });
                }
            });
            cancellationDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancellationDialog.dismiss();
                }
            });
            cancellationDialog.show();
        });
    }

    /**
     * Callers call showLoadingDialog before this method, and each callback here hides it. On
     * success the switch is set to isOpen. On a rejected or failed request the switch and its bean
     * flag both go back to !isOpen, so the bean stays the same as what the server last accepted.
     */
    private void setSwitch(String json, Switch aSwitch, boolean isOpen) {

        SystemModel.getInstance().modification(json, new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    aSwitch.setChecked(isOpen);
                } else {
                    ToastKit.showShort(SystemActivity.this, response.getErrMsg());
                    aSwitch.setChecked(!isOpen);
                    setBeanValue(aSwitch, !isOpen);
                }

            }

            @Override
            public void onFailResponse(String resultNote, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(SystemActivity.this, resultNote);
                aSwitch.setChecked(!isOpen);
                setBeanValue(aSwitch, !isOpen);
            }
        });
    }

    private void setBeanValue(Switch aSwitch, boolean value) {
        // Matches by reference against the bound switch fields; a switch that is not one of these
        // four leaves the bean unchanged.
        if (aSwitch == mBinding.switchRoom) {
            bean.setRoom(value);
        } else if (aSwitch == mBinding.switchLocation) {
            bean.setLocation(value);
        } else if (aSwitch == mBinding.switchRefuse) {
            bean.setRefuse(value);
        } else if (aSwitch == mBinding.switchVisit) {
            bean.setVisit(value);
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Local teardown runs only when the server confirms the logout; on a failure the user
        // stays logged in and sees the error text.
        showLoadingDialog();
        UserModel.getInstance().loginOut(new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // Each session is ended in turn: IM disconnect, clearing the stored login and
                    // member rights, a LEAVE_ROOM event, and the realtime messaging logout. Only
                    // after that are the open activities closed and the next screen opened.
                    RongIM.getInstance().disconnect();
                    UserModel.getInstance().logAction("融云登出", "");
                    UserInfoHelper.clearLoginUserInfo(SystemActivity.this);
                    SaveDataUtil.clearMyMemberRights(SystemActivity.this);
                    EventBus.getDefault().post(new BaseEventBusEvent<>("LEAVE_ROOM",null));
                    worker().logoutRtm();
                    UserModel.getInstance().logAction("声网登出", "");
                    destroySenPing();
                    AppClient.getInstance().closeAllActivity();
                    ActivityUtil.getInstance().finishActivity(MainActivity.class);
                    ZAWUtil.getInstance().logout();
                    // In guest mode the user lands on the main page instead of the login page.
                    if (AppClient.getInstance().isShowGuest()){
                        ArouteHelper.main().navigation();
                    }else {
                        ArouteHelper.login().navigation();
                    }
                    AppClient.getInstance().setLogin(false);
                    finish();
                }
            }

            @Override
            public void onFailResponse(String resultNote, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(SystemActivity.this, resultNote);
            }
        });
    }

    //跳转到设置开关界面，引导用户授权
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The request code 996 must match the case handled in onActivityResult.
        startActivityForResult(intent, 996);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The install is retried whatever the result code is, so the update client has to deal
            // with the permission still being denied.
            case 996://表示从设置页面返回的，接下来调用安装APP
                if (clientMultiUpdateOne != null) {
                    clientMultiUpdateOne.requestInstallApk();
                }
                break;
        }
    }

    /**
     * Returns an empty string instead of throwing if the package cannot be found.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

}
