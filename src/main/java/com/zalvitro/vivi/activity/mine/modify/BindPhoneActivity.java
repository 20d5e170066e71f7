/*
 * Binds a new phone number to the signed-in account: the user types a number, requests a
 * verification code, then submits both, and on success the cached login info gets the new mobile
 * and the screen closes. initView inflates the layout and must run before initEvent, since every
 * click and text listener goes through mBinding. initData builds the Google sign-in client that
 * the login button uses through startActivityForResult and onActivityResult. A shared
 * CountDownTimer greys out the get-code button for about a minute after each successful code send,
 * and onDestroy cancels it. WeChat authorization and the consent checkbox are also wired here.
 */
package com.zalvitro.vivi.activity.mine.modify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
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
import com.zalvitro.vivi.databinding.ActivityBindPhoneBinding;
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

/**
 * Implements the GoogleApiClient connection callbacks, but the overrides below only log what they
 * receive.
 */
public class BindPhoneActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    private ActivityBindPhoneBinding mBinding;
    /**
     * Captured in initView before any countdown runs, so onFinish can restore the original color
     * after onTick has replaced it with grey.
     */
    private ColorStateList getCodeTextColors;

    public GoogleSignInOptions gso;
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code shared by signIn and onActivityResult; a result with any other code is ignored.
     */
    private int RC_SIGN_IN = 9001;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        // The right header button opens the password route and closes this screen, so going back
        // skips the bind form.
        mBinding.head.barRightBtn.setOnClickListener(view -> {
            ArouteHelper.password().navigation();
            finish();
        });
        mBinding.loginButton.setOnClickListener(view -> signIn());
        mBinding.rlLeft.setOnClickListener(view -> finish());

        mBinding.btnLogin.setOnClickListener(view -> {
            // The phone is checked before the code, so with both fields empty the user only sees
            // the phone prompt; either failure returns before any network call.
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(this, getResources().getString(R.string.login_edit_code));
                return;
            }
            modify(mBinding.edit.getText().toString(),mBinding.editCode.getText().toString());
        });
        mBinding.tvGetCode.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            // Sending a code needs only the phone number, so the code field is not checked here.
            equestSendCode(mBinding.edit.getText().toString());
        });
        mBinding.tvUserAgreement.setOnClickListener(view -> {//用户协议
            ArouteHelper.h5("http://api.app-host.example/web/agreement").navigation();
        });
        mBinding.tvPrivacyPolicy.setOnClickListener(view -> {//隐私政策
            ArouteHelper.h5("http://api.app-host.example/web/privacy").navigation();
        });
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The submit button is enabled only while both fields are non-empty; charSequence
                // holds this field's new text, so only the other field is read from the view, and
                // the code watcher below mirrors this check.
                if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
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
                // Same rule as the phone watcher, with the roles of the two fields swapped.
                if (TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Builds a WeChat SendAuth request with the snsapi_userinfo scope and a fixed state string
        // that comes back unchanged in the callback, sends it, then closes any open one-key login
        // authorization screen.
        DoubleClickHelper.click(mBinding.tvWxLogin, view -> {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
            api.registerApp("WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo"; // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.state = "wechat_sdk_demo_test"; //用于保持请求和回调的状态，授权请求后原样带回给第三方。
            api.sendReq(req);
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        // Persists the agreement state on every toggle, so the stored value always matches the
        // checkbox's last state.
        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //保存同意默认弹窗状态
                UserInfoHelper.saveConsentProtocol(BindPhoneActivity.this, b);
            }
        });

    }

    /**
     * Shows the loading dialog and hides it on both the success and failure paths. Only when the
     * server reports isRet() true is the cached login info updated with the new mobile and the
     * screen finished; a false result hides the dialog without a message and leaves the form open.
     */
    private void modify(String mobile,String code) {
        showLoadingDialog();
        UserModel.getInstance().modifyMobile(mobile, code, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    ToastKit.showShort(BindPhoneActivity.this,"修改成功");
                    LoginInfoBean.InfoBean userInfo = UserInfoHelper.getLoginUserInfo(BindPhoneActivity.this);
                    // Writes the number the user submitted into the cached user info, so other
                    // screens reading UserInfoHelper see the change without a refetch.
                    userInfo.setMobile(mobile);
                    UserInfoHelper.saveLoginUserInfo(BindPhoneActivity.this,userInfo);
                    finish();
                }
            }

            @Override
            public void onFailResponse(String msg, int retCode) {
                hideLoadingDialog();
                ToastKit.showShort(BindPhoneActivity.this,msg);
            }
        });
    }

    /**
     * Requests a verification code for the phone and starts the countdown only after a successful
     * response, so a failed send leaves the get-code button usable.
     */
    private void equestSendCode(String phone) {
        showLoadingDialog();
        UserModel.getInstance().getCode(phone, "0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    ToastKit.showShort(BindPhoneActivity.this, getString(R.string.login_send_code));
                    // onDestroy sets the timer to null, so a response that arrives after the
                    // activity is gone skips starting it.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int retCode) {
                hideLoadingDialog();
                ToastKit.showShort(BindPhoneActivity.this, msg);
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
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_bind_phone);
        getCodeTextColors = mBinding.tvGetCode.getTextColors();
    }

    /**
     * Runs for 60200 ms with a tick every 1000 ms. The first tick comes at once with about 60200
     * left, and 60200 / 1000 = 60 in integer division, so the label starts at "60秒" and counts
     * down to "1秒" before onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(),"%d秒", millisUntilFinished / 1000));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(BindPhoneActivity.this,R.color.color_DDDDDD));
            // Keeping the button disabled for the whole countdown blocks repeated code requests.
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label, the saved original colors and the enabled state, so the user can
            // request a new code.
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(getCodeTextColors);
            mBinding.tvGetCode.setEnabled(true);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling before dropping the reference stops pending ticks from touching the views of
        // a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request is handled; the returned intent is turned into a sign-in
        // task and passed on.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission is checked by index against its grant result, and the one-key login flow
        // starts only when READ_PHONE_STATE was granted under the MY_READ_PHONE_STATE request
        // code.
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

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        LogUtils.e("handleSignInResult:" + task.isSuccessful());
        // getResult(ApiException.class) rethrows a failed sign-in as ApiException, which is caught
        // and logged instead of crashing the activity.
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
        } catch (ApiException e) {
            LogUtils.e("handleSignInResult:error");
        }
    }

    private void init() {
        // Builds options from the default sign-in that also request the email and the user ID,
        // then keeps the client in mGoogleSignInClient, which signIn and signOut rely on; initData
        // must run before the login button is tapped.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getLastSignedInAccount returns null when no Google account is signed in for this app;
        // either way the result is only logged.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            LogUtils.e("xxxxxx");
        } else {
            LogUtils.e("jjjjjjjj");
        }
    }

    private void signIn() {
        // The result returns through onActivityResult with RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        // Signs the current Google account out of the client built in init.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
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

    private void initGooglePay() {

    }

    public void facebookLogin() {
        // DIALOG_ONLY makes the Facebook login run in a dialog, and the login asks for read access
        // to public_profile and user_friends.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
    }

    private void onFacebookLogin() {
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Token, ID and name are read only when both the current profile and the access token are
        // non-null; otherwise the method does nothing.
        if (profile != null & accessToken != null) {
            String facebookToken = accessToken.getToken();
            String facebookId = profile.getId();
            String facebookName = profile.getName();
            LogUtils.e("facebookId=" + facebookId + "facebookName =" + facebookName);
            Toast.makeText(this, "facebookToken=" + facebookToken + "facebookId=" + facebookId + "facebookName =" + facebookName, Toast.LENGTH_LONG).show();
        }
    }

    private void isReadyToPay() throws JSONException {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
