/*
 * Runs the first step of a password reset. The user enters a phone number, requests an SMS code,
 * and submits the code for server verification. On success the activity opens the second reset
 * step with the phone number and closes. The same screen also wires a Google sign-in flow, a
 * WeChat authorization request and a consent checkbox. The data binding created in initView is
 * used by every listener and by the countdown timer. The timer is started only after a code is
 * sent and is cancelled and nulled in onDestroy, so late callbacks cannot restart it.
 */
package com.zalvitro.vivi.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.zalvitro.vivi.databinding.ActivityCodeVerifyBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;

public class ResetPasswordOneActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    private ActivityCodeVerifyBinding mBinding;
    /**
     * Captured in initView before the countdown recolors the button, so onFinish can restore the
     * original colors.
     */
    private ColorStateList getCodeTextColors;

    /**
     * Counts down 60200 ms in 1000 ms ticks. The first tick arrives at about 60200 ms left, and
     * 60200 / 1000 shows 60. The last tick comes near 1200 ms and shows 1, then onFinish runs. The
     * extra 200 ms keeps the label starting at 60 rather than 59.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @Override
        public void onTick(long l) {
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒", l / 1000));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(ResetPasswordOneActivity.this, R.color.color_DDDDDD));
            // The button stays disabled on every tick, so no second code request can be sent until
            // onFinish re-enables it.
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(getCodeTextColors);
            mBinding.tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> {
            finish();
        });
        mBinding.head.barRightBtn.setOnClickListener(v -> {
            ArouteHelper.password().navigation();
            finish();
        });
        mBinding.loginButton.setOnClickListener(view -> {
            signIn();
        });
        mBinding.rlLeft.setOnClickListener(v -> {
            finish();
        });
        mBinding.btnLogin.setOnClickListener(v -> {
            // Both fields are checked again here even though the text watchers manage the enabled
            // state, so an empty field still shows a toast instead of calling the server.
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(ResetPasswordOneActivity.this,getString(R.string.login_edit_phone));
                return;
            }

            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(ResetPasswordOneActivity.this,getResources().getString(R.string.login_edit_code));
                return;
            }
            login(mBinding.edit.getText().toString(), mBinding.editCode.getText().toString());
        });
        mBinding.tvGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(ResetPasswordOneActivity.this,getString(R.string.login_edit_phone));
                return;
            }
            // Only the phone number is needed to request a code; the code field may still be
            // empty.
            equestSendCode(mBinding.edit.getText().toString());
        });

        // 用户协议
        mBinding.tvUserAgreement.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app-host.example/web/agreement").navigation();
        });

        // 隐私政策
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> {
            ArouteHelper.h5("http://api.app-host.example/web/privacy").navigation();
        });

        // This watcher and the one on editCode mirror each other. Each combines its own new text
        // with the other field's current text, so the next button is enabled only when both are
        // non-empty. For example, typing a phone number while the code field is blank keeps it
        // disabled with the thin background.
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Builds a WeChat SendAuth request with the user-info scope and a fixed state string, then
        // closes the one-key login authorization screen. The WeChat reply is not handled in this
        // activity.
        DoubleClickHelper.click(mBinding.tvWxLogin, v -> {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores the consent choice on every toggle, so the saved value always follows the
                // checkbox.
                UserInfoHelper.saveConsentProtocol(ResetPasswordOneActivity.this,b);
            }
        });
    }

    /**
     * Shows a loading dialog and asks the server to verify the phone and code. When the response
     * has isRet true, it navigates to the second reset step with the phone and finishes. When
     * isRet is false, it only hides the dialog and shows no message. On a failed request, the
     * server's message is shown as a toast.
     */
    private void login(String phone,String authCode){
        showLoadingDialog();
        UserModel.getInstance().verifyAuthcode(phone, authCode, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    ArouteHelper.resetPassword2(phone).navigation();
                    finish();
                }
            }

            @Override
            public void onFailResponse(String res, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ResetPasswordOneActivity.this,res);
            }
        });
    }

    /**
     * Requests an SMS code for the phone and hides the loading dialog on either outcome. The
     * countdown starts only when the response reports success.
     */
    private void equestSendCode(String phone) {
        showLoadingDialog();
        UserModel.getInstance().getCode(phone, "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()){
                    ToastKit.showShort(ResetPasswordOneActivity.this,getString(R.string.login_send_code));
                    // The timer is cleared in onDestroy
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }

            }

            @Override
            public void onFailResponse(String res, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(ResetPasswordOneActivity.this,res);
            }
        });
    }

    @Override
    protected void initData() {
        init();
        initGooglePay();
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_verify);
        getCodeTextColors = mBinding.tvGetCode.getTextColors();
        mBinding.head.tvCenter.setText("重置密码");
        mBinding.btnLogin.setText("下一步");
        // This layout is shared with a code-login screen; the title, the button label and the
        // hidden textCode adapt it to password reset.
        mBinding.textCode.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancelling stops pending ticks that would otherwise update views of a destroyed
            // activity.
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying RC_SIGN_IN are treated as Google sign-in results; all other
        // request codes are ignored after the super call.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 获取手机状态权限后再进行一次预取号
        for (int i = 0; i < permissions.length; i++) {
            if (requestCode == Constant.MY_READ_PHONE_STATE) {
                if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        ShanYanLoginUtil.getInstance().shanyan(this);
                    }
                }
            }
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        LogUtils.e("handleSignInResult:" + completedTask.isSuccessful());
        try {
            // getResult throws ApiException when the sign-in task failed; that case is logged.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            LogUtils.e("handleSignInResult:error");
        }
    }

    private void init() {
        // Uses default sign-in options plus email and account-id requests.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestId()
                .build());
    }

    /**
     * Request code used when starting the Google sign-in intent and matched again in
     * onActivityResult.
     */
    private int RC_SIGN_IN = 9001;
    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            LogUtils.e("xxxxxx");
        } else {
            LogUtils.e("jjjjjjjj");
        }
    }

    public GoogleSignInOptions gso;
    public GoogleSignInClient mGoogleSignInClient;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;

    private void signIn() {
        // Launches Google's sign-in screen. Its result returns through onActivityResult and then
        // handleSignInResult.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        // The completion listener is tied to this activity, so it is dropped when the activity
        // stops.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // The GoogleApiClient callbacks only log; they do not change any state of this screen.
        LogUtils.e("onConnectionFailed:" + connectionResult);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("slack", "onConnected,bundle==" + bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("slack", "onConnectionSuspended,i:" + i);
    }

    public void facebookLogin() {
        // DIALOG_ONLY forces Facebook login through its web dialog rather than the native app,
        // asking for the public_profile and user_friends permissions.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
    }

    private void onFacebookLogin() {
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The user counts as logged in only when both the current access token and profile exist;
        // otherwise nothing is logged or shown.
        boolean isLoggedIn = accessToken != null & profile != null;
        if (isLoggedIn) {
            String facebookToken = accessToken.getToken();
            String facebookId = profile.getId();
            String facebookName = profile.getName();
            LogUtils.e("facebookId=" + facebookId + "facebookName =" + facebookName);
            Toast.makeText(this, "facebookToken=" + facebookToken + "facebookId=" + facebookId + "facebookName =" + facebookName, Toast.LENGTH_LONG).show();
        }
    }

    private void initGooglePay() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void isReadyToPay() throws JSONException {
    }
}
