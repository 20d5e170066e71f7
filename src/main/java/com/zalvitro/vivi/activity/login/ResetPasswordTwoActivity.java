/*
 * Lets the user type a new password twice for the phone number handed in through routing, then
 * submits it with UserModel's modification call and closes the screen on a successful result.
 * initView builds mBinding, and initEvent dereferences it to wire every click and text listener,
 * so the binding must exist before events are set up. Two text watchers keep the submit button
 * enabled only while both password fields hold text, and the submit handler checks emptiness and
 * equality before it calls login. The screen also has third-party entry points: a Google sign-in
 * client created in initData, launched by signIn and answered in onActivityResult, a WeChat
 * authorization request, a one-key login started once phone-state permission is granted, and
 * Facebook helpers.
 */
package com.zalvitro.vivi.activity.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.zalvitro.vivi.databinding.ActivityResetPasswordTwoBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Arrays;

import org.json.JSONException;

public class ResetPasswordTwoActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    private ActivityResetPasswordTwoBinding mBinding;
    /**
     * Request code passed to startActivityForResult in signIn; onActivityResult parses a Google
     * account result only when the returned code equals this value.
     */
    private int RC_SIGN_IN = 9001;
    public GoogleSignInClient mGoogleSignInClient;
    public GoogleSignInOptions gso;
    private BeginSignInRequest signInRequest;
    private SignInClient oneTapClient;
    /**
     * Tracks whether the first password field shows plain text; it starts false, which matches the
     * masked branch of the toggle below.
     */
    private boolean visiblePw1 = false;
    private boolean visiblePw2 = false;
    /**
     * Filled by the generated injector from the "phone" intent extra, so it is null when the extra
     * is missing; it is passed unchanged to login.
     */
    @Autowired
    String phone;


    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // Opens the password route and then finishes this screen, so pressing back from there does
        // not return here.
        mBinding.head.barRightBtn.setOnClickListener(v -> {
            ArouteHelper.password().navigation();
            finish();
        });
        // Starts the Google sign-in flow, which relies on init having already created
        // mGoogleSignInClient.
        mBinding.loginButton.setOnClickListener(v -> signIn());
        mBinding.rlLeft.setOnClickListener(v -> finish());
        // Each tap flips the flag and swaps both the icon and the input type: TYPE_CLASS_TEXT
        // alone shows the characters, and adding TYPE_TEXT_VARIATION_PASSWORD masks them again.
        mBinding.ivPwVisible.setOnClickListener(v -> {
            visiblePw1 = !visiblePw1;
            if (visiblePw1) {
                mBinding.ivPwVisible.setBackgroundResource(R.mipmap.icon_visible_pw);
                mBinding.edit.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mBinding.ivPwVisible.setBackgroundResource(R.mipmap.icon_invisible_pw);
                mBinding.edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });

        // Applies the same toggle to the confirmation field editCode, tracked by its own flag so
        // the two fields switch independently.
        mBinding.ivRePwVisible.setOnClickListener(v -> {
            visiblePw2 = !visiblePw2;
            if (visiblePw2) {
                mBinding.ivRePwVisible.setBackgroundResource(R.mipmap.icon_visible_pw);
                mBinding.editCode.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mBinding.ivRePwVisible.setBackgroundResource(R.mipmap.icon_invisible_pw);
                mBinding.editCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });


        // The checks run in order: first field empty, confirmation empty, then mismatch, and each
        // one shows a toast and returns. For example, "abc" against "abd" passes both emptiness
        // checks and stops at the equality test, so only matching, non-empty input reaches login.
        mBinding.btnLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(ResetPasswordTwoActivity.this, "请输入您的密码");
                return;
            }
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(ResetPasswordTwoActivity.this, "请再次输入您的密码");
                return;
            }

            if (!mBinding.edit.getText().toString().equals(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(ResetPasswordTwoActivity.this, "两次密码不一致，请重新输入");
                return;
            }
            // Sending editCode's text is the same as sending edit's, because the check above
            // proved the two are equal.
            login(phone, mBinding.editCode.getText().toString());
        });

        mBinding.tvUserAgreement.setOnClickListener(v -> ArouteHelper.h5("http://api.app.example/web/agreement").navigation());
        mBinding.tvPrivacyPolicy.setOnClickListener(v -> ArouteHelper.h5("http://api.app.example/web/privacy").navigation());


        // Enables the submit button only when both fields are non-empty; s is the first field's
        // new text, while the confirmation is read from editCode at that moment.
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the watcher above, so typing in either field re-evaluates the button, and
        // clearing either one disables it again.
        mBinding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_thin_bg);
                    mBinding.btnLogin.setEnabled(false);
                } else {
                    mBinding.btnLogin.setBackgroundResource(R.drawable.layout_corner_20dp_pink_bg);
                    mBinding.btnLogin.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Builds a WeChat authorization request for the user-info scope, sends it through an API
        // instance registered under the app ID, and then calls finishAuthActivity on the one-key
        // login manager.
        DoubleClickHelper.click(mBinding.tvWxLogin, v -> {
            //通过WXAPIFactory工厂获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(ResetPasswordTwoActivity.this, "YOUR_WECHAT_APP_ID", true);
            //将应用的appId注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            //创建一个请求对象
            SendAuth.Req req = new SendAuth.Req();
            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "wechat_sdk_demo_test";
            //向微信发送请求
            api.sendReq(req);
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
        // Saves the consent checkbox state on every change, so the stored value follows the last
        // toggle.
        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserInfoHelper.saveConsentProtocol(ResetPasswordTwoActivity.this, isChecked);
            }
        });
    }

    /**
     * Shows the loading dialog, then sends the phone and the new password through UserModel, and
     * both callbacks hide the dialog. A success response whose isRet is false hides the dialog
     * without a toast and leaves the screen open.
     */
    private void login(String phone, String pwd) {
        showLoadingDialog();
        UserModel.getInstance().modification(phone, pwd, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean result) {
                hideLoadingDialog();
                if (result.isRet()) {
                    ToastKit.showShort(ResetPasswordTwoActivity.this, "修改成功");
                    finish();
                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                // On failure, the toast shows the error message passed back by the request.
                ToastKit.showShort(ResetPasswordTwoActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void initView() {
        // Inflates the layout through data binding and keeps the binding that every listener in
        // initEvent uses.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password_two);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Google 第三方登录
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes get no handling here beyond the superclass call above.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // permissions and grantResults are parallel arrays, so index i pairs a permission with its
        // grant state. One-key login starts for each granted READ_PHONE_STATE entry under the
        // Constant.MY_READ_PHONE_STATE request code.
        for (int i = 0; i < permissions.length; i++) {
            if (requestCode == Constant.MY_READ_PHONE_STATE && permissions[i].equals(Manifest.permission.READ_PHONE_STATE)
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                //已获得读取手机状态权限，发起一键登录
                ShanYanLoginUtil.getInstance().shanyan(ResetPasswordTwoActivity.this);
            }
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        LogUtils.e("handleSignInResult:" + completedTask.isSuccessful());
        try {
            // getResult rethrows a failed task's cause as ApiException, which is caught and only
            // logged; the task's success flag is logged above in either case.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtils.e("handleSignInResult:error");
        }
    }

    /**
     * Stores the client that signIn and signOut dereference, so this must run before either of
     * them is called.
     */
    private void init() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestId()
                        .build());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Only logs whether a previously signed-in Google account exists, and nothing else on the
        // screen depends on the outcome.
        if (account != null) {
            LogUtils.e("xxxxxx");
        } else {
            LogUtils.e("jjjjjjjj");
        }
    }


    private void signIn() {
        // The returned intent opens Google's sign-in UI, and its outcome arrives in
        // onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    private void signOut() {
        // Requests a Google sign-out; the completion listener is bound to this activity and takes
        // no action.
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
        // The connection callbacks only log, using the tag "slack".
        Log.e("slack", "onConnected,bundle==" + bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("slack", "onConnectionSuspended,i:" + i);

    }


    /**
     * 与Facebook SDK交互
     **/
    public void facebookLogin() {
        // Forces the Facebook login to appear as a dialog, then requests the public_profile and
        // user_friends read permissions for this activity.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
    }

    private void onFacebookLogin() {
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Both null checks are evaluated with the non-short-circuit &, and the method returns
        // unless both the token and the profile are present, so the dereferences below never see
        // null.
        if (!(accessToken != null & profile != null)) {
            return;
        }
        String facebookToken = accessToken.getToken();
        String facebookId = profile.getId();
        String facebookName = profile.getName();
        LogUtils.e("facebookId=" + facebookId + "facebookName =" + facebookName);
        // Shows the token, ID and name together in a long toast after logging the ID and name.
        Toast.makeText(ResetPasswordTwoActivity.this, "facebookToken=" + facebookToken + "facebookId=" + facebookId + "facebookName =" + facebookName, Toast.LENGTH_LONG).show();
    }


    private void isReadyToPay() throws JSONException {
    }


}
