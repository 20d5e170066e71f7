/*
 * Verifies the user's current phone number by SMS code before moving on to the screen that binds a
 * new number. initView shows the logged-in user's mobile in a locked field. The get-code button
 * asks UserModel for a code and, on success, starts a 60-second countdown that keeps the button
 * disabled. The submit button sends the number and typed code for checking and, on success, opens
 * the bind-phone screen and closes this one. The activity also holds Google, WeChat, Facebook and
 * one-key-login entry points. Those use the shared request code, the Google client built in
 * initData, and the permission result.
 */
package com.zalvitro.vivi.activity.mine.modify;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityVerifyOldPhoneBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;

public class VerifyOldPhoneActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private ActivityVerifyOldPhoneBinding mBinding;
    /**
     * Request code passed by signIn and matched in onActivityResult to tell the Google sign-in
     * result apart from other results.
     */
    private int RC_SIGN_IN = 9001;
    public GoogleSignInClient mGoogleSignInClient;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;
    public GoogleSignInOptions gso;
    /**
     * The 200 ms over 60 s makes the first tick show 60 rather than 59. For example, 60200 / 1000
     * = 60, while a tick just under 60000 would truncate to 59. The timer reads mBinding, so it
     * must only start after initView has bound the layout.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 45800 ms shows "45秒". The button
            // stays disabled on every tick.
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒", (millisUntilFinished / 1000)));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(VerifyOldPhoneActivity.this, R.color.color_DDDDDD));
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the resend text, the accent colour and the enabled state, undoing what
            // onTick set.
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(VerifyOldPhoneActivity.this, R.color.color_BE7EFF));
            mBinding.tvGetCode.setEnabled(true);
        }
    };


    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        // Opens the password screen and closes this one, so back navigation does not return here.
        mBinding.head.barRightBtn.setOnClickListener(view -> {
            ArouteHelper.password().navigation();
            finish();
        });
        // Starts Google sign-in; the result comes back through onActivityResult with RC_SIGN_IN.
        mBinding.loginButton.setOnClickListener(view -> signIn());
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });
        //校验验证码
        mBinding.btnLogin.setOnClickListener(view -> {
            // The phone field is prefilled and disabled, so this check only fails when the stored
            // mobile is empty.
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(this, getResources().getString(R.string.login_edit_code));
                return;
            }
            // Both fields are passed as raw text; no format or length check is made here.
            login(mBinding.edit.getText().toString(), mBinding.editCode.getText().toString());
        });
        //获取验证码
        mBinding.tvGetCode.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            // Requests a code for the prefilled number; the countdown starts only after the server
            // reports success.
            equestSendCode(mBinding.edit.getText().toString());
        });
        mBinding.tvUserAgreement.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app-host.example/web/agreement")
                    .navigation();
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app-host.example/web/privacy")
                    .navigation();
        });
        // Both watchers apply the same rule from opposite sides. Each checks its own new text plus
        // the other field's current text, so submit is enabled only while both are non-empty.
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because the phone field is disabled, in practice this watcher runs only for the
                // text set in initView, if initEvent has registered it by then.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Builds a WeChat authorisation request with the user-info scope and sends it through the
        // WeChat API, registered under the app id first.
        DoubleClickHelper.click(mBinding.tvWxLogin, (view) -> {
            //我们要访问微信了，通过WXAPIFactory工厂获取IWXApI的示例
            IWXAPI iwxapi;
            iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            iwxapi.registerApp("WECHAT_APP_ID");//注册到微信
            //发送授权登录信息
            final SendAuth.Req req = new SendAuth.Req();
            //应用的作用域，获取个人信息
            req.scope = "snsapi_userinfo";
            /**
             * 用于保持请求和回调的状态，授权请求或原样带回
             */
            req.state = "wechat_sdk_demo_test";
            /**
             * 第三方应向微信终端发送一个SendAuth.Req消息结构
             * 调用IWXAPI.sendReq后，微信会拉起微信授权的界面
             */
            iwxapi.sendReq(req);
            // Closes the one-key login authorisation screen right after the WeChat request is
            // sent.
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the consent choice on each toggle, so the saved value always matches the
                // checkbox's last state.
                UserInfoHelper.saveConsentProtocol(VerifyOldPhoneActivity.this, isChecked);
            }
        });
    }

    /**
     * The loading dialog is hidden in both callbacks. A success response with isRet false hides it
     * without any message and leaves the user on this screen.
     */
    private void login(String phone, String code) {
        showLoadingDialog();
        UserModel.getInstance().verifyAuthcode(phone, code, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    // Passes the old phone number on to the bind-phone screen, then finishes so
                    // back does not land on a verified step.
                    ArouteHelper.goBindPhone(phone).navigation();
                    finish();
                }
            }

            @Override
            public void onFailResponse(String msg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(VerifyOldPhoneActivity.this, msg);
            }
        });
    }

    /**
     * Sends the code request with "0" as the second argument and the prefilled phone.
     */
    private void equestSendCode(String phone) {
        showLoadingDialog();
        UserModel.getInstance().getCode(phone, "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    ToastKit.showShort(VerifyOldPhoneActivity.this, getString(R.string.login_send_code));
                    // the timer is cleared in onDestroy
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(VerifyOldPhoneActivity.this, msg);
            }
        });
    }

    @Override
    protected void initData() {
        // Builds the Google sign-in client that signIn needs; the loginButton click fails if this
        // has not run.
        init();
        initGooglePay();
    }

    @Override
    protected void initView() {
        // Every other method that touches views reads mBinding, so this binding must be created
        // before initEvent runs or the timer ticks.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_old_phone);
        mBinding.head.tvCenter.setText("更换手机号");
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(this);
        // Locking the field means codes are only ever requested and checked for the account's
        // stored number.
        mBinding.edit.setText(loginUserInfo.getMobile());
        mBinding.edit.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Google sign-in request is handled; other request codes are just passed to
        // super.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks each permission in the result. One-key login is launched only when
        // READ_PHONE_STATE is granted under MY_READ_PHONE_STATE; a denial does nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (requestCode == Constant.MY_READ_PHONE_STATE) {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {//granted 表示授予权限、-1表示拒绝
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//同意权限
                        ShanYanLoginUtil.getInstance().shanyan(VerifyOldPhoneActivity.this);
                    }
                }
            }
        }
    }

    /**
     * Logs whether the task succeeded. getResult throws ApiException on failure, and the catch
     * only logs it, so neither outcome reaches the user.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        LogUtils.e("handleSignInResult:" + completedTask.isSuccessful());

        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            LogUtils.e("handleSignInResult:error");
        }
    }

    private void init() {
        // Requests the email and the account id in addition to the default sign-in scopes.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();


        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks for a cached Google account on every start and only logs which case applies.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            LogUtils.e("xxxxxx");
        } else {
            LogUtils.e("jjjjjjjj");
        }
    }

    private void signIn() {
        // mGoogleSignInClient is null until initData has run init.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        // The completion listener is tied to this activity's lifecycle and does nothing when
        // sign-out finishes.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Connection failures are only logged; no retry or user message follows.
        LogUtils.e("onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Like the other GoogleApiClient callbacks here, this only logs.
        Log.e("slack", "onConnected," + "bundle==" + bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // 方法作用：GoogleApiClient的连接被中断后的回调（此时GoogleApiClient.clientConnected()返回false）。调用情况：1）已连接的远程客户端长时间崩溃或错误退出；2）远程service所在进程崩溃；3）GoogleApiClient.disconnect（）被调用
        // 参数：int型，连接中断原因（CAUSE_NETWORK_LOST或CAUSE_SERVICE_DISCONNECTED）
        Log.e("slack", "onConnectionSuspended,i:" + i);
    }

    public void facebookLogin() {
        // DIALOG_ONLY forces the web dialog instead of the Facebook app. The read permissions
        // requested are public_profile and user_friends.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this,
                (Arrays.asList("public_profile", "user_friends")));
    }

    private void onFacebookLogin() {
        // Reads the profile and token that the Facebook SDK holds after login. If either is null,
        // nothing is shown.
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        //判断是否登录成功
        if (profile != null & accessToken != null) {
            String facebookToken = accessToken.getToken();
            String facebookId = profile.getId();
            String faceBookName = profile.getName();
            LogUtils.e("facebookId=" + facebookId+ "facebookName =" +faceBookName );

            // Shows the token, id and name in a long toast once both values are present.
            Toast.makeText(VerifyOldPhoneActivity.this, "facebookToken=" + facebookToken
                    + "facebookId=" + facebookId
                    + "facebookName =" + faceBookName, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Empty, but initData still calls it on every launch.
     */
    private void initGooglePay() {
    }

    private void isReadyToPay() throws JSONException {
    }
}
