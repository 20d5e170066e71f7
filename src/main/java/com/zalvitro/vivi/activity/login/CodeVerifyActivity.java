/*
 * Runs the phone-number plus SMS-code login screen, with extra entry points for Google, WeChat,
 * Facebook and one-key phone login. initView inflates the binding that every listener and the
 * countdown timer read, so it has to run before initEvent wires the clicks, and initData builds
 * the Google client that signIn needs. Requesting a code calls UserModel.getCode and, on success,
 * starts a 60-second timer that locks the resend label. Submitting calls UserModel.login, which
 * either stores the session and profile and opens the main screen, or sends a first-time user to
 * the profile page. Google sign-in returns through onActivityResult, and a granted phone-state
 * permission starts the one-key login.
 */
package com.zalvitro.vivi.activity.login;

import android.content.res.ColorStateList;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.zalvitro.vivi.databinding.ActivityCodeVerifyBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.SystemUtils;
import com.zalvitro.vivi.util.ToastKit;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;

public class CodeVerifyActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Set in initView. The click handlers, the text watchers and the countdown timer all
     * dereference it, so none of them may run before initView.
     */
    private ActivityCodeVerifyBinding mBinding;
    /**
     * Request code passed to startActivityForResult in signIn and matched in onActivityResult. The
     * two must stay equal or the Google result is ignored.
     */
    private int RC_SIGN_IN = 9001;
    private SignInClient oneTapClient;
    private BeginSignInRequest signInRequest;

    @Override
    protected void initEvent() {
        // The header back arrow and rlLeft both just close the screen.
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        // Switching to password login opens that route and finishes this screen, so back does not
        // return here.
        mBinding.head.barRightBtn.setOnClickListener(v -> {
            // 密码登录
            ArouteHelper.password().navigation();
            finish();
        });

        mBinding.loginButton.setOnClickListener(v -> signIn());

        mBinding.rlLeft.setOnClickListener(v -> finish());

        // 登录
        mBinding.btnLogin.setOnClickListener(v -> {
            // Both fields are checked again on click, even though the watchers already disable the
            // button while either field is empty.
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }
            if (TextUtils.isEmpty(mBinding.editCode.getText().toString())) {
                ToastKit.showShort(this, getResources().getString(R.string.login_edit_code));
                return;
            }

            login(mBinding.edit.getText().toString(), mBinding.editCode.getText().toString());
        });

        // 发送验证码
        mBinding.tvGetCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.edit.getText().toString())) {
                ToastKit.showShort(this, getString(R.string.login_edit_phone));
                return;
            }

            // Only the phone field is needed to request a code. The code field is not read here.
            equestSendCode(mBinding.edit.getText().toString());
        });

        mBinding.tvUserAgreement.setOnClickListener(v ->
                ArouteHelper.h5("http://api.app.example/web/agreement").navigation());

        mBinding.tvPrivacyPolicy.setOnClickListener(v ->
                ArouteHelper.h5("http://api.app.example/web/privacy").navigation());

        // This watcher and the one on editCode apply the same rule from opposite sides. Each
        // checks its own new text plus the other field's current text, and the button is enabled
        // only when both are non-empty. Example: phone "138" with an empty code gives the thin
        // background and a disabled button. Typing "1" into the code field then enables it.
        mBinding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 不为空设置按钮可点击
                if (!TextUtils.isEmpty(charSequence.toString())
                        && !TextUtils.isEmpty(mBinding.editCode.getText().toString())){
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
                // 不为空设置按钮可点击
                if (!TextUtils.isEmpty(charSequence.toString())
                        && !TextUtils.isEmpty(mBinding.edit.getText().toString())){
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


        // 微信登录
        DoubleClickHelper.click(mBinding.tvWxLogin, v -> {
            // Registers the app with the WeChat SDK and sends a SendAuth request with the userinfo
            // scope. After sending, the one-key login auth page is closed.
            final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID",true);
            iwxapi.registerApp("WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            iwxapi.sendReq(req);
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });

        // Every toggle of the agreement checkbox is persisted immediately, both on and off.
        mBinding.ckLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                UserInfoHelper.saveConsentProtocol(CodeVerifyActivity.this, b);
            }
        });
    }

    // 登录
    private void login(String mobile, String code) {
        // The loading dialog is hidden in both the success and the failure callback. The only
        // checked exception is from the version lookup, where getPackageInfo on this app's own
        // package supplies versionCode.
        showLoadingDialog();
        try {
            // Arguments, in order: phone, JPush registration ID, SMS code, channel name, app
            // versionCode and a device identifier from SystemUtils.
            UserModel.getInstance().login(mobile, JPushInterface.getRegistrationID(this), code,
                    AppClient.getChannelName(this),
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionCode,
                    SystemUtils.getUniqueIdentificationCode(this),
                    new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                        @Override
                        public void onSuccessResponse(LoginInfoBean loginInfoBean) {
                            hideLoadingDialog();
                            // When ret is false, nothing beyond hiding the dialog happens.
                            if (loginInfoBean.isRet()) {
                                // 首次注册进填写资料页面
                                if (!loginInfoBean.isIs_first_login()) {
                                    // Returning user: the session ID goes to ApiUtil first, then
                                    // local user data is replaced. It is cleared before saving so
                                    // the new info overwrites the previous record.
                                    ApiUtil.setSessionId(loginInfoBean.getInfo().getSession_id());
                                    if (loginInfoBean.getWallet() != null)
                                        UserInfoHelper.saveDemond(CodeVerifyActivity.this, loginInfoBean.getWallet().getDemond());
                                    UserInfoHelper.clearLoginUserInfo(CodeVerifyActivity.this);
                                    UserInfoHelper.saveLoginUserInfo(CodeVerifyActivity.this, loginInfoBean.getInfo());
                                    UserInfoHelper.saveMemberLevel(CodeVerifyActivity.this, loginInfoBean.getLevel());
                                    UserInfoHelper.saveRecommendRoomId(CodeVerifyActivity.this, loginInfoBean.getRecommend_room_id());
                                    // 计算头像框和气泡
                                    if (loginInfoBean.getEquips() != null && loginInfoBean.getEquips().size() > 0)
                                        for (BroadcastUserDetailsBean.Equip equip : loginInfoBean.getEquips()) {
                                            if (equip.getType() == 0 && equip.getState() == 1)
                                                UserInfoHelper.saveSVGAHeadFrame(CodeVerifyActivity.this,
                                                        String.valueOf(loginInfoBean.getInfo().getId()), equip.getEffect());
                                            else if (equip.getType() == 2  && equip.getState() == 1) {
                                                UserInfoHelper.saveBubbleDrawableName(CodeVerifyActivity.this,
                                                        String.valueOf(loginInfoBean.getInfo().getId()), equip.getTitle());
                                            }
                                        }
                                    // Any existing MainActivity is finished before the login flag
                                    // is set and main is opened again, so only one main screen
                                    // remains.
                                    ActivityUtil.getInstance().finishActivity(MainActivity.class);
                                    AppClient.getInstance().setLogin(true);
                                    ArouteHelper.main().navigation();
                                } else {
                                    // First login: opens the info page with the server's nickname
                                    // and keeps only the recommended room ID. No session or
                                    // profile is saved on this path.
                                    ArouteHelper.info(loginInfoBean.getInfo().getUser_nicename()).navigation();
                                    UserInfoHelper.saveRecommendRoomId(CodeVerifyActivity.this, loginInfoBean.getRecommend_room_id());
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int errorCode) {
                            hideLoadingDialog();
                            ToastKit.showShort(CodeVerifyActivity.this, msg);
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 请求发送验证码
    private void equestSendCode(String mobile) {
        // Passes "0" as the second argument to getCode as it stands.
        showLoadingDialog();
        UserModel.getInstance().getCode(mobile,"0", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    ToastKit.showShort(CodeVerifyActivity.this, getString(R.string.login_send_code));
                    // 登录注册倒计时
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                hideLoadingDialog();
                ToastKit.showShort(CodeVerifyActivity.this, msg);
            }
        });
    }

    @Override
    protected void initData() {
        // init builds mGoogleSignInClient. signIn dereferences it, so this must have run before
        // loginButton is tapped.
        init();
        initGooglePay();
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_verify);
        // Captures the label's original colour state list so onFinish can restore it after the
        // countdown greys the label out.
        getCodeTextColors = mBinding.tvGetCode.getTextColors();

        mBinding.head.barRightBtn.setText("密码登录");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
    }

    // 验证码定时器
    private ColorStateList getCodeTextColors;
    /**
     * Created as the activity object is constructed, but it touches mBinding only once started.
     * Starting at 60200 ms, the first tick shows 60200/1000 = 60 seconds, and later ticks show
     * about 59, 58 and so on. Each tick greys out and disables the label, so a new code cannot be
     * requested during the countdown.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60200, 1000) {

        @Override
        public void onTick(long l) {
            mBinding.tvGetCode.setText(String.format(Locale.getDefault(), "%d秒", l / 1000));
            mBinding.tvGetCode.setTextColor(ContextCompat.getColor(CodeVerifyActivity.this, R.color.color_DDDDDD));
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label text, the original colours and clickability once the time is up.
            mBinding.tvGetCode.setText(getResources().getString(R.string.login_send_code_again));
            mBinding.tvGetCode.setTextColor(getCodeTextColors);
            mBinding.tvGetCode.setEnabled(true);
        }
    };

    public GoogleSignInClient mGoogleSignInClient;
    public GoogleSignInOptions gso;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks that would otherwise touch the binding after destroy.
        // Nulling the timer makes the success callback in equestSendCode skip it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    // google支付
    private void initGooglePay() {

    }

    private void isReadyToPay() throws JSONException {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for RC_SIGN_IN are read as a Google sign-in account. Other request codes
        // fall through to the superclass.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Scans the paired arrays index by index, so grantResults[i] belongs to permissions[i].
        // One-key login starts only when the phone-state request code matches and that permission
        // was granted.
        for (int i = 0; i < permissions.length; i++) {
            if (requestCode == Constant.MY_READ_PHONE_STATE && permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //读取用户手机号
                    ShanYanLoginUtil.getInstance().shanyan(this);
                }
            }
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        LogUtils.e("handleSignInResult:" + completedTask.isSuccessful());
        // getResult(ApiException.class) rethrows a failed sign-in as ApiException, which is
        // logged. The success state is logged beforehand either way.
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            LogUtils.e("handleSignInResult:error");
        }
    }

    private void init() {
        // Configure sign-in to request the user's ID and email address.
        mGoogleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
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
        if (account!=null){
            LogUtils.e("xxxxxx");
        }else{
            LogUtils.e("jjjjjjjj");
        }
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void signOut() {
        // The activity-scoped overload drops the completion listener when this activity stops.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }


    /**
     * The three GoogleApiClient callbacks below only log the failure result, the connection bundle
     * or the suspension cause.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogUtils.e("onConnectionFailed:"+connectionResult);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("slack","onConnected,bundle=="+bundle);

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("slack","onConnectionSuspended,i:"+i);
    }


    public void facebookLogin(){
        // FB登陆

        // 配置登录行为
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);


        // 指定要访问的权限
        LoginManager.getInstance().logInWithReadPermissions(CodeVerifyActivity.this,

                Arrays.asList("public_profile","user_friends"));

    }

    private void onFacebookLogin(){
        Profile profile = Profile.getCurrentProfile();
        AccessToken accessToken =AccessToken.getCurrentAccessToken();
        // Reads the SDK's current profile and token, and acts only when both are non-null. The ID
        // and name are logged, then shown with the token in a long toast.
        if (profile!=null & accessToken!=null){
           String facebookToken=accessToken.getToken();
           String facebookId=profile.getId();
           String facebookName =profile.getName();

           LogUtils.e("facebookId="+facebookId+"facebookName ="+facebookName);
            Toast.makeText(CodeVerifyActivity.this,"facebookToken="+facebookToken+"facebookId="+facebookId+"facebookName ="+facebookName,Toast.LENGTH_LONG).show();

        }

    }
}
