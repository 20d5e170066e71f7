/*
 * Withdrawal screen. It shows the balance held in score as yuan, the user's WeChat binding and the
 * Alipay and bank-card binding states, then submits a withdrawal to UserModel.drawcash. wxBean is
 * shared state: it decides whether the bind button binds or unbinds, and it gates every submit.
 * initView must run before the other hooks because it creates mBinding, which they all use. The
 * activity registers with EventBus in initView so that WXBindEvent and BindPayEvent can update the
 * UI, and it unregisters in onDestroy.
 */
package com.zalvitro.vivi.activity.mine.change;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityCheckOutBinding;
import com.zalvitro.vivi.event.BindPayEvent;
import com.zalvitro.vivi.event.WXBindEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.card.BindBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.NumberUtils;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashoutActivity extends BaseActivity {

    private ActivityCheckOutBinding mBinding;
    /**
     * Locally stored WeChat info; null means unbound, which blocks withdrawal and makes the bind
     * button start authorization.
     */
    private WxUserInfoBean wxBean;
    /**
     * Raw text of the amount field, in whole yuan, so it is multiplied by 100 before being
     * compared with score.
     */
    private String cash_score;

    /**
     * Balance in hundredths of a yuan, injected from the "score" extra and reduced after each
     * successful withdrawal.
     */
    @Autowired
    int score;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mBinding = (ActivityCheckOutBinding) DataBindingUtil.setContentView(this, R.layout.activity_check_out);
        mBinding.head.tvCenter.setText("提现");
        // Example: score 12345 gives 123.45, shown as ￥123.45; score 1200 gives 12.0, shown as
        // ￥12.0, because a double prints at least one decimal.
        double score_yuan = new BigDecimal((double) score / 100).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        mBinding.tvAllowCashNum.setText("￥"+score_yuan);

        LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(this);
        mBinding.tvNickname.setText(infoBean.getUser_nicename()+"，欢迎您");
        GlideUtil.getInstance().load(this,mBinding.ivHead,infoBean.getAvatar());

        StyleConfig.setAndroidNativeLightStatusBar(this,false);
    }

    @Override
    protected void initData() {
        wxBean = UserInfoHelper.getWXInfo(this);
        // Status 0 renders the unbound state and status 1 the bound one; fillBind also rechecks
        // wxBean itself.
        if(wxBean == null) {
            fillBind(0);
        }else{
            fillBind(1);
        }
        // The server's list then marks the Alipay and bank buttons.
        getBind();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> finish());
        mBinding.btnBind.setOnClickListener(view -> {
            // The loading dialog shown here is hidden only in onBindWX.
            if(wxBean == null){
                showLoadingDialog();
                regToWx();
            }else{
                // Unbinding is local only: it clears the stored info and resets the button without
                // any server call.
                wxBean = null;
                UserInfoHelper.clearWXInfo(this);
                fillBind(0);
            }

        });
        mBinding.btnSubmit.setOnClickListener(view -> {
            // The field is read fresh on every click, so isLegal always checks the current text.
            cash_score = mBinding.edtFun.getText().toString();
            if(isLegal()){
                cashout();
            }
        });
        mBinding.btnBindAlipay.setOnClickListener(v -> {
            // The button navigates only while it shows the unbound label; once getBind or
            // onBindBank relabels it, clicks do nothing.
            if(mBinding.btnBindAlipay.getText().toString().equals("绑定")){
                // Type 0 is Alipay and type 1 is bank, matching how onBindBank reads
                // BindPayEvent.getType.
                ArouteHelper.goBindPay(0).navigation();
            }
        });
        mBinding.btnBindBank.setOnClickListener(v -> {
            if(mBinding.btnBindBank.getText().toString().equals("绑定")){
                ArouteHelper.goBindPay(1).navigation();
            }
        });
    }

    /**
     * Fetches existing payment bindings and switches the matching buttons to the bound style; a
     * failure only shows the server message.
     */
    private void getBind() {
        showLoadingDialog();
        UserModel.getInstance().getBankBind(new HttpAPIModel.HttpAPIListener<BindBean>() {
            @Override
            public void onSuccessResponse(BindBean response) {
                hideLoadingDialog();
                if(response.isRet()){
                    for (BindBean.InfoBean infoBean : response.getInfo()) {
                        // An entry whose bank_name is the Alipay name marks the Alipay button, and
                        // every other entry marks the bank button; nothing resets a button to
                        // unbound.
                        if(infoBean.getBank_name().equals("支付宝")){
                            mBinding.btnBindAlipay.setBackgroundResource(0);
                            mBinding.btnBindAlipay.setText("已绑定");
                            mBinding.btnBindAlipay.setTextColor(Color.parseColor("#8E8E8E"));
                        }else{
                            mBinding.btnBindBank.setBackgroundResource(0);
                            mBinding.btnBindBank.setText("已绑定");
                            mBinding.btnBindBank.setTextColor(Color.parseColor("#8E8E8E"));
                        }
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int status) {
                hideLoadingDialog();
                ToastKit.showShort(CashoutActivity.this,msg);
            }
        });
    }

    /**
     * Called only after isLegal passes, so wxBean is non-null and cash_score has been checked as
     * an integer.
     */
    private void cashout(){
        showLoadingDialog();
        UserModel.getInstance().drawcash(Integer.parseInt(cash_score), wxBean.getOpenid(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean response) {
                hideLoadingDialog();
                if(response.isRet()){
                    ToastKit.showShort(CashoutActivity.this,"提现成功");
                    // Example: score 50000 with input 120 becomes 50000 − 12000 = 38000, shown as
                    // ￥380.0.
                    score -= Integer.parseInt(cash_score) * 100;
                    double score_yuan = new BigDecimal((double) score / 100).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                    mBinding.edtFun.setText("");
                    mBinding.tvAllowCashNum.setText("￥"+score_yuan);
                }
            }

            @Override
            public void onFailResponse(String msg, int status) {
                hideLoadingDialog();
                ToastKit.showShort(CashoutActivity.this,msg);
            }
        });
    }

    /**
     * The checks run in this order so that parseInt is reached only once wxBean exists and
     * IsInteger has accepted the text.
     */
    private boolean isLegal(){
        if(wxBean == null){
            ToastKit.showShort(this,"请先绑定微信号");
            return false;
        }
        if(!NumberUtils.IsInteger(cash_score)){
            ToastKit.showShort(this,"请输入合法积分");
            return false;
        }
        // The 100L makes the product a long. Example: score 50000 allows input 500, since 50000 <
        // 50000 is false, but rejects 501.
        if(score < (Integer.parseInt(cash_score) * 100L)){
            ToastKit.showShort(this,"积分不足");
            return false;
        }
        return true;
    }

    /**
     * Reloads wxBean from storage and passes the event status on, so a status other than 1 leaves
     * the unbound UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWX(WXBindEvent event) {
        hideLoadingDialog();
        wxBean = UserInfoHelper.getWXInfo(this);
        fillBind(event.getStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBank(BindPayEvent event) {
        if(event.getType() == 0){
            mBinding.btnBindAlipay.setBackgroundResource(0);
            mBinding.btnBindAlipay.setText("已绑定");
            mBinding.btnBindAlipay.setTextColor(Color.parseColor("#8E8E8E"));
        }else{
            mBinding.btnBindBank.setBackgroundResource(0);
            mBinding.btnBindBank.setText("已绑定");
            mBinding.btnBindBank.setTextColor(Color.parseColor("#8E8E8E"));
        }
    }

    /**
     * The bound state needs both a non-null wxBean and status 1; anything else shows the unbound
     * label and the purple bind button.
     */
    private void fillBind(int status) {
        if(wxBean == null||status != 1){
            mBinding.tvWx.setText("请绑定微信账号");
            mBinding.btnBind.setText("绑定");
            mBinding.btnBind.setBackgroundResource(R.drawable.bg_radius_purple_gradiant_13dp);
            mBinding.btnBind.setTextColor(Color.WHITE);
        }else{
            mBinding.tvWx.setText(wxBean.getNickname());
            mBinding.btnBind.setText("解绑");
            mBinding.btnBind.setBackgroundResource(R.drawable.border_radius_light_white_13dp);
            mBinding.btnBind.setTextColor(Color.parseColor("#989898"));
        }
    }

    /**
     * Registers the app ID with the WeChat SDK and sends a user-info authorization request tagged
     * with the bind_wechat state.
     */
    private void regToWx(){
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind_wechat";
        api.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so EventBus stops delivering
        // events to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
