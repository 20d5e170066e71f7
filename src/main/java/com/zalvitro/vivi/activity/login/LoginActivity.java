/*
 * Runs the entry login screen. On first view it shows a consent dialog once, tracked by the
 * "xieyi_dialog" preference, then asks for phone-state, audio and storage permissions. Its buttons
 * start one-tap login through ShanYanLoginUtil, open the code-verify route, or send a WeChat auth
 * request, and each of these is refused with a toast until the stored consent flag is true. The
 * checkbox writes that flag and onResume reads it back. initView must bind the layout before
 * initEvent uses mBinding, and the EventBus registration made in initData is undone in onDestroy.
 */
package com.zalvitro.vivi.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityLoginBinding;
import com.zalvitro.vivi.dialog.CommonDialog;
import com.zalvitro.vivi.event.WXLoginEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.agutil.ConstantApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {
    private ActivityLoginBinding mBinding;
    private final String TAG = "LoginActivity";

    /**
     * Recreated and re-registered on every WeChat tap, so it holds only the latest instance.
     */
    private IWXAPI api;
    private static final String PERMISSIONS = Manifest.permission.READ_PHONE_STATE;
    private static final int CODE = 1;
    /**
     * Request code sent with the phone-state request from the one-tap button.
     */
    private int READ_PHONE_STATE = 1;

    private boolean isJump = false;
    private long room_id = -1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;


    @Override
    protected void initEvent() {
        //闪验登录
        mBinding.rlLocalLogin.setOnClickListener((v) -> {
            // Without READ_PHONE_STATE the tap only requests it and stops there; login starts on a
            // later tap once the permission is granted, because the result callback below does not
            // launch it.
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS) != PackageManager.PERMISSION_GRANTED) {//判断app是否拥有权限
                ActivityCompat.requestPermissions(this, new String[]{PERMISSIONS}, READ_PHONE_STATE);    //没有权限的时候去申请权限
            } else {
                // This is the flag the checkbox listener saves; while it is false, no login path
                // starts.
                if(UserInfoHelper.getConsentProtocol(this)) {
                    ShanYanLoginUtil.getInstance().shanyan(this);
                } else {
                    ToastKit.showShort(this,"请仔细阅读用户协议条款并勾选");
                }
            }
        });

        //密码登录
        mBinding.rlPasswordLogin.setOnClickListener((v) -> {
            if(UserInfoHelper.getConsentProtocol(this)) {
                ArouteHelper.codeVerify().navigation();
            } else {
                ToastKit.showShort(this,"请仔细阅读用户协议条款并勾选");
            }
        });
        //用户协议
        mBinding.tvUserAgreement.setOnClickListener((v) -> {
            ArouteHelper.h5("http://api.app-service.example/web/agreement").navigation();
        });
        //隐私政策
        mBinding.tvPrivacyPolicy.setOnClickListener((v) -> {
            ArouteHelper.h5("http://api.app-service.example/web/privacy").navigation();
        });
        mBinding.ivWechat.setOnClickListener((v) -> {
            if(UserInfoHelper.getConsentProtocol(this)) {
                regToWx();
            } else {
                ToastKit.showShort(this,"请仔细阅读用户协议条款并勾选");
            }
        });

        //用户协议
        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, so the password screen and onResume read the same
                // value.
                UserInfoHelper.saveConsentProtocol(LoginActivity.this,isChecked);
            }
        });

    }
    // 回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads only the first result when one exists and does nothing further with it.
        if (grantResults.length > 0) {
            int stageGrantResult = grantResults[0];
        }
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//授权应用
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);//向微信发起请求
    }
    @Override
    protected void initData() {
        // The subscriber below is sticky, so a WXLoginEvent posted earlier is delivered during
        // this call.
        EventBus.getDefault().register(this);

        // A missing extra yields -1; the value is copied into the shared config object.
        room_id = getIntent().getLongExtra("KEY_ROOM_ID", -1);
        config().room_id= room_id;
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        MobclickAgent.onEvent(this, "ON_LOAD_LOGIN");
        UserModel.getInstance().logAction("打开登录页", "");

        // Defaults to true, so a fresh install shows the dialog; only the two confirm paths store
        // false, so cancelling and leaving shows it again on the next launch.
        if (SharedPreferencesUtils.getInstance().getBoolean("xieyi_dialog", true)) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setFirst(1);
            commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onConfirm() {
                    commonDialog.dismiss();
                    // The flag is cleared before the permissions are requested, so denying them
                    // does not bring the dialog back; the requests use the base class's
                    // two-argument checkSelfPermission with request codes from ConstantApp.
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    // 动态申请一个权限——[电话状态]
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE, ConstantApp.PERMISSION_REQ_ID_PHONE);

                    checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);

                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
                }

                @Override
                public void onCancel() {
                    // Cancel neither dismisses the dialog nor stores the flag; it switches the
                    // dialog to page 2 and redraws it.
                    commonDialog.setFirst(2);
                    commonDialog.refreshView();
                }

                @Override
                public void onConfirmgain() {
                    // Same steps as onConfirm, so confirming from either page ends in the same
                    // state.
                    commonDialog.dismiss();
                    SharedPreferencesUtils.getInstance().saveBoolean("xieyi_dialog", false);
                    // 动态申请一个权限——[电话状态]
                    checkSelfPermission(Manifest.permission.READ_PHONE_STATE, ConstantApp.PERMISSION_REQ_ID_PHONE);

                    checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);

                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
                }
            });
            commonDialog.show();
        } else {
            // 动态申请一个权限——[电话状态]
            checkSelfPermission(Manifest.permission.READ_PHONE_STATE, ConstantApp.PERMISSION_REQ_ID_PHONE);

            // Users who have already confirmed skip the dialog and get the same three requests
            // directly.
            checkSelfPermission(Manifest.permission.RECORD_AUDIO, ConstantApp.PERMISSION_REQ_ID_RECORD_AUDIO);

            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, ConstantApp.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the last toast shows the toast and restarts the window;
        // a press within it exits. Example: toast at 10,000 ms, next press at 11,500 (gap 1,500)
        // exits; a press at 12,500 instead (gap 2,500) shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastKit.showShort(this, "再按一次退出！");
                exitTime = System.currentTimeMillis();
            } else {
                // Finishes tracked activities through both helpers, then kills this process.
                ActivityUtil.getInstance().exitSystem();
                AppClient.getInstance().closeAllActivity();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Returning true stops default back handling from finishing just this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getWXLoginEvent(WXLoginEvent event) {
        // Sticky delivery can happen inside register() in initData; the check skips the loading
        // dialog while mBinding is still null.
        if (mBinding != null) {
            this.hideLoadingDialog();
        }
    }

    @Override
    protected void onResume() {
        // Reloads the consent flag so a change made on another screen shows here; setChecked fires
        // the listener, which saves the same value back.
        super.onResume();
        //用户协议
        mBinding.ckLogin.setChecked(UserInfoHelper.getConsentProtocol(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register() call in initData so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, "onReq");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(TAG, "onResp");
    }
}
