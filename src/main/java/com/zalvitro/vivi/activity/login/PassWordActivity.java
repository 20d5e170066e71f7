/*
 * Logs a user in with phone number and password, and also offers WeChat auth and Google sign-in.
 * The login button is enabled only while both text fields are non-empty. A tap checks them again
 * and calls UserModel.loginPw with the push registration id, channel, app version code and a
 * device code. A successful reply either stores the session, user info, level, wallet and equipped
 * items and opens the main screen, or on first login opens the profile info route; either way this
 * screen finishes. Google sign-in uses the client built in initData, and its result comes back
 * through onActivityResult.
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
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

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
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityPasswordBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Arrays;

import org.json.JSONException;

public class PassWordActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * init() builds its options in a local variable of the same name, so this field is not set
     * there; signIn uses the client below.
     */
    public GoogleSignInOptions gso;
    public GoogleSignInClient mGoogleSignInClient;
    private ActivityPasswordBinding mBinding;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;

    /**
     * Tracks which input type editCode has; btnPwVisible flips it, and false goes with the hidden
     * type.
     */
    private boolean passwordVisible = false;

    /**
     * Request code for the Google sign-in intent; onActivityResult handles only this code.
     */
    private int RC_SIGN_IN = 9001;
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener((v) -> {
            finish();
        });
        // Finishing after the route call keeps this screen from staying under the code-login
        // screen.
        mBinding.head.barRightBtn.setOnClickListener((v) -> {
            ArouteHelper.codeVerify().navigation();
            finish();
        });
        mBinding.loginButton.setOnClickListener((v) -> {
            signIn();
        });
        mBinding.rlLeft.setOnClickListener((v) -> {
            finish();
        });
        mBinding.btnForget.setOnClickListener((v) -> {
            ArouteHelper.resetPassword1().navigation();
        });
        mBinding.btnLogin.setOnClickListener((v) -> {
            // Checks the raw text with no trimming, so a field of spaces counts as filled; when
            // both fields are empty, only the phone toast is shown.
            if(TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
            } else if(TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(this, getResources().getString(R.string.login_edit_code));
            } else {
                login(mBinding.edit.getText().toString(),mBinding.editCode.getText().toString());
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

        mBinding.btnPwVisible.setOnClickListener((v) -> {
            passwordVisible = !passwordVisible;
            // The visible state uses plain text; the hidden state sets the raw input type 129.
            if(passwordVisible) {
                mBinding.btnPwVisible.setBackgroundResource(R.mipmap.icon_visible_pw);
                mBinding.editCode.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mBinding.btnPwVisible.setBackgroundResource(R.mipmap.icon_invisible_pw);
                mBinding.editCode.setInputType(129);
            }
        });
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher checks its own new text plus the other field's current text, so
                // both reach the same decision. Example: phone "138" with an empty password leaves
                // the button disabled; typing "a" into the password enables it; deleting "138"
                // disables it again.
                if ((!TextUtils.isEmpty(charSequence.toString())) && (!TextUtils.isEmpty(mBinding.editCode.getText().toString()))) {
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
                // Mirror of the phone watcher with the two fields swapped.
                if ((!TextUtils.isEmpty(charSequence.toString())) && (!TextUtils.isEmpty(mBinding.edit.getText().toString()))) {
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
        DoubleClickHelper.click(mBinding.tvWxLogin, (v -> {
            // Sends the same WeChat SendAuth request as the entry screen: scope snsapi_userinfo, a
            // fixed state, and the app id passed to both createWXAPI and registerApp.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//授权应用
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);//向微信发起请求
            // After sending the request, also asks the one-key login manager to finish its auth
            // activity.
            OneKeyLoginManager.getInstance().finishAuthActivity();
        }));
        //用户协议
        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the same stored flag the entry screen reads, so both checkboxes show one
                // value.
                UserInfoHelper.saveConsentProtocol(PassWordActivity.this,isChecked);
            }
        });
    }

    private void login(String phone,String pw) {
        // Both response callbacks hide this dialog.
        this.showLoadingDialog();
        try {
            // The arguments are evaluated first, so if getPackageInfo throws
            // NameNotFoundException, loginPw is never called and only the stack trace is printed.
            UserModel.getInstance().loginPw(phone, JPushInterface.getRegistrationID(this), pw, AppClient.getChannelName(this), getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, SystemUtils.getUniqueIdentificationCode(this), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                @Override
                public void onSuccessResponse(LoginInfoBean loginInfoBean) {
                    PassWordActivity.this.hideLoadingDialog();
                    // When isRet is false nothing follows: the dialog is already hidden, no
                    // message is shown and the screen stays open.
                    if (loginInfoBean.isRet()) {
                        if (!loginInfoBean.isIs_first_login()) {
                            // Returning user: the session id goes to ApiUtil, and diamonds are
                            // saved only when a wallet is present.
                            ApiUtil.setSessionId(loginInfoBean.getInfo().getSession_id());
                            if (loginInfoBean.getWallet() != null) {
                                UserInfoHelper.saveDemond(PassWordActivity.this, loginInfoBean.getWallet().getDemond());
                            }
                            // The stored login info is cleared first, then replaced with this
                            // response's info.
                            UserInfoHelper.clearLoginUserInfo(PassWordActivity.this);
                            UserInfoHelper.saveLoginUserInfo(PassWordActivity.this, loginInfoBean.getInfo());
                            UserInfoHelper.saveMemberLevel(PassWordActivity.this, loginInfoBean.getLevel());
                            UserInfoHelper.saveRecommendRoomId(PassWordActivity.this, loginInfoBean.getRecommend_room_id());
                            // Only equips with state 1 are stored. Type 0 saves its effect as the
                            // head frame and type 2 saves its title as the bubble name, both keyed
                            // by the user id as a string; other types are skipped. Example: equips
                            // (type 0, state 1) and (type 2, state 0) save only the head frame.
                            if (loginInfoBean.getEquips() != null && loginInfoBean.getEquips().size() > 0) {
                                for (BroadcastUserDetailsBean.Equip equip : loginInfoBean.getEquips()) {
                                    if (equip.getType() == 0 && equip.getState() == 1) {
                                        UserInfoHelper.saveSVGAHeadFrame(PassWordActivity.this, String.valueOf(loginInfoBean.getInfo().getId()), equip.getEffect());
                                    } else if (equip.getType() == 2 && equip.getState() == 1) {
                                        UserInfoHelper.saveBubbleDrawableName(PassWordActivity.this, String.valueOf(loginInfoBean.getInfo().getId()), equip.getTitle());
                                    }
                                }
                            }

                            // Any running MainActivity is finished and the login flag is set
                            // before the main route opens.
                            ActivityUtil.getInstance().finishActivity(MainActivity.class);
                            AppClient.getInstance().setLogin(true);
                            ArouteHelper.main().navigation();
                        } else {
                            // First login: no session id or user info is stored here; the info
                            // route opens with the nickname, and only the recommended room id is
                            // saved.
                            ArouteHelper.info(loginInfoBean.getInfo().getUser_nicename()).navigation();
                            UserInfoHelper.saveRecommendRoomId(PassWordActivity.this, loginInfoBean.getRecommend_room_id());
                        }
                        // Runs in both branches once isRet is true.
                        finish();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    PassWordActivity.this.hideLoadingDialog();
                    // Shows the server's message unchanged; the code is not used.
                    ToastKit.showShort(PassWordActivity.this, msg);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

        // init() has to run here because signIn reads mGoogleSignInClient; initGooglePay has an
        // empty body.
        init();
        initGooglePay();
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_password);
        // The header's right button switches to code login; see its click handler.
        mBinding.head.barRightBtn.setText("验证码登录");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass sees every result first; only RC_SIGN_IN gets further handling here.
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code Constant.MY_READ_PHONE_STATE and only for a granted
        // READ_PHONE_STATE entry, which starts one-tap login; denials and other permissions are
        // ignored. Example: matching code, permissions [READ_PHONE_STATE], results [GRANTED] runs
        // shanyan once.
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
        try {
            LogUtils.e("handleSignInResult:" + completedTask.isSuccessful());
            // getResult throws ApiException when the task failed; on success the account is read,
            // and only the success flag has been logged.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtils.e("handleSignInResult:error");
        }
    }

    private void init() {
        // Default sign-in plus email and id; only the resulting client is kept, in
        // mGoogleSignInClient.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    //校验之前是否授权
    @Override
    public void onStart() {
        super.onStart();

        // Looks for an account from an earlier sign-in on every start and only logs which case
        // applies.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        if (account != null) {
            LogUtils.e("xxxxxx");
        } else {
            LogUtils.e("jjjjjjjj");
        }
    }

    private void signIn() {
        // Needs init() to have run first; the result returns to onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        // The completion listener is tied to this activity and does nothing when the task ends.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only logs; the two connection callbacks below do the same.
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

    //Facebook sdk登录
    public void facebookLogin() {
        // Sets the dialog-only login behavior before asking for public_profile and user_friends.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));
    }

    /**
     * 拉取到登录的用户信息，可以取token，id，name
     */
    private void onFacebookLogin() {
        Profile currentProfile = Profile.getCurrentProfile();
        AccessToken currentToken = AccessToken.getCurrentAccessToken();
        // The non-short-circuit & still evaluates both null checks; isLoggedIn is true only when
        // both token and profile are present.
        boolean isLoggedIn = currentToken != null & currentProfile != null;
        if (isLoggedIn) {
            String token = currentToken.getToken();
            String facebookId = currentProfile.getId();
            String facebookName = currentProfile.getName();
            LogUtils.e("facebookId=" + facebookId + "facebookName =" + facebookName);
            // Shows the token, id and name in a long toast; nothing is sent to the server here.
            Toast.makeText(this, "facebookToken=" + token + "facebookId=" + facebookId + "facebookName =" + facebookName, Toast.LENGTH_LONG).show();
        }
    }

    private void initGooglePay() {
    }

    private void isReadyToPay() throws JSONException {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
