/*
 * Shows a centered dialog that compares the account logged in by phone (oldInfoBean) with the
 * WeChat-linked account (newInfoBean) side by side: avatar, nickname, id, diamonds, score and
 * registration time. The user can merge the two accounts or go back to change the phone number.
 * All data comes in through the constructor and is drawn once in onCreate. Merging calls
 * WXModel.bindTel behind a blocking loading dialog. A successful reply is stored as the new login
 * by loginSuccess, the Listener is told through onCombine, and the dialog is cancelled. Changing
 * the phone only calls onClose and cancels.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.other.MainActivity;
import com.zalvitro.vivi.api.ApiUtil;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.WXModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastUserDetailsBean;
import com.zalvitro.vivi.model.bean.user.BindUserInfoBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ActivityUtil;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ScreenUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 绑定账号dialog
 * </pre>
 */
public class BindAccountDialog extends Dialog {

    private Context mContext;
    private View view;

    // 用户头像
    private ImageView ivOldAvatar;
    private ImageView ivNewAvatar;

    // 用户昵称
    private TextView tvOldName;
    private TextView tvNewName;

    // 用户id
    private TextView tvOldId;
    private TextView tvNewId;

    // 用户钻石数
    private TextView tvOldDiamond;
    private TextView tvNewDiamond;

    // 用户积分
    private TextView tvOldScore;
    private TextView tvNewScore;

    // 用户注册日期
    private TextView tvOldCreateDate;
    private TextView tvNewCreateDate;

    private TextView btnChangePhone;
    private TextView btnCombine;
    private TextView tvSecondHint;
    private TextView tvCustomer;
    private TextView tvCombineAccount;

    private WxUserInfoBean wxUserInfoBean;
    private LoginInfoBean oldInfoBean;
    private BindUserInfoBean newInfoBean;
    private String phone;

    private Listener listener;

    /**
     * Both info beans must return a non-null getInfo(), since fillView reads it without checks.
     * phone is what a merge sends to bindTel, and wxUserInfoBean is saved on a non-first login.
     */
    public BindAccountDialog(Context context, String phone, LoginInfoBean oldInfoBean, BindUserInfoBean newInfoBean, WxUserInfoBean wxUserInfoBean) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.oldInfoBean = oldInfoBean;
        this.newInfoBean = newInfoBean;
        this.wxUserInfoBean = wxUserInfoBean;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView finds the views that initEvent attaches click handlers to, so initEvent must
        // come after it.
        initView();
        initData();
        changeDialogStyle();
        initEvent();
    }

    /**
     * 设置接口回调
     *
     * @param listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void initView() {
        // 生成LayoutInflater对象
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_account, null);
        setContentView(view);
        fillView();
        setCanceledOnTouchOutside(true);

        changeDialogStyle();
    }

    /**
     * Looks up every view and also writes the two accounts' values into them.
     */
    private void fillView() {
        // 用户头像
        ivOldAvatar = view.findViewById(R.id.iv_phone_avatar);
        ivNewAvatar = view.findViewById(R.id.iv_wx_avatar);

        // 用户昵称
        tvOldName = view.findViewById(R.id.tv_phone_nicename);
        tvNewName = view.findViewById(R.id.tv_wx_nicename);

        // 用户id
        tvOldId = view.findViewById(R.id.tv_phone_id);
        tvNewId = view.findViewById(R.id.tv_wx_id);

        // 用户钻石数
        tvOldDiamond = view.findViewById(R.id.tv_phone_diamond);
        tvNewDiamond = view.findViewById(R.id.tv_wx_diamond);

        // 用户积分
        tvOldScore = view.findViewById(R.id.tv_phone_score);
        tvNewScore = view.findViewById(R.id.tv_wx_score);

        // 用户注册日期
        tvOldCreateDate = view.findViewById(R.id.tv_phone_create_date);
        tvNewCreateDate = view.findViewById(R.id.tv_wx_create_date);

        // 合并账号跟更换手机号的选项
        btnCombine = view.findViewById(R.id.tv_combine_account);
        btnChangePhone = view.findViewById(R.id.tv_change_phone);

        // 二次提示语跟联系客服
        tvSecondHint = view.findViewById(R.id.tv_second_hint);
        tvCustomer = view.findViewById(R.id.text_contact_customer);

        // Fixed warning that lists which assets move to the phone account after merging and which
        // stay behind.
        tvSecondHint.setText("融合后，微信账号中的钻石、积分、背包内的礼物都将转移到绑定的手机账号里面，但财富值、魅力值、房间内游戏宠物与精华、订单记录、装扮等级、好友、粉丝和公会主播身份将不会转移，请您留意！");

        // 填充报文数据
        // 登录手机号码数据列表
        // 用户头像
        GlideUtil.getInstance().load(mContext, ivOldAvatar, oldInfoBean.getInfo().getAvatar());
        // 用户昵称
        tvOldName.setText(oldInfoBean.getInfo().getUser_nicename());
        // 用户id
        tvOldId.setText(oldInfoBean.getInfo().getUni_id());
        // 用户钻石积分
        DecimalFormat df = new DecimalFormat("0.00");
        // Without a wallet, the diamond and score views keep whatever text the layout gives them.
        if (oldInfoBean.getWallet() != null) {
            tvOldDiamond.setText(oldInfoBean.getWallet().getDemond() + "");
            tvOldScore.setText(df.format(oldInfoBean.getWallet().getScore() / 100) + "");
        }

        // 登录微信号码数据列表
        // 用户头像
        GlideUtil.getInstance().load(mContext, ivNewAvatar, newInfoBean.getInfo().getAvatar());
        // 用户昵称
        tvNewName.setText(newInfoBean.getInfo().getUser_nicename());
        // 用户id
        tvNewId.setText(newInfoBean.getInfo().getUni_id());
        // 用户钻石积分
        if (newInfoBean.getWallet() != null) {
            tvNewDiamond.setText(newInfoBean.getWallet().getDemond() + "");
            tvNewScore.setText(df.format(newInfoBean.getWallet().getScore() / 100) + "");
        }

        // create_date is passed to Date(long), so it is read as milliseconds since the epoch and
        // printed in local time as year-month-day hour:minute:second.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        tvOldCreateDate.setText(sDateFormat.format(new Date(oldInfoBean.getInfo().getCreate_date())));
        tvNewCreateDate.setText(sDateFormat.format(new Date(newInfoBean.getInfo().getCreate_date())));
    }

    protected void initData() {

    }

    /**
     * Builds one loading dialog each time this dialog is created; it cannot be cancelled by an
     * outside touch or by back, so it stays until a bindTel reply dismisses it.
     */
    private void initEvent() {
        Dialog loadingDialog = new Dialog(mContext, R.style.Transparent_Dialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        //合并账号
        btnCombine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // Sends the phone number, an empty second argument and the app channel name. When
                // the reply's ret is false, only the loading dialog is dismissed, and this dialog
                // stays open with no message.
                WXModel.getInstance().bindTel(phone, "", AppClient.getChannelName(mContext), new HttpAPIModel.HttpAPIListener<LoginInfoBean>() {
                    @Override
                    public void onSuccessResponse(LoginInfoBean loginInfoBean) {
                        loadingDialog.dismiss();
                        if (loginInfoBean.isRet()) {
                            // Login state is saved and navigation started before the listener
                            // receives onCombine and the dialog is cancelled.
                            loginSuccess(loginInfoBean);
                            if (listener != null) {
                                listener.onCombine();
                            }
                            cancel();
                        }
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        loadingDialog.dismiss();
                        ToastKit.showShort(mContext, msg);
                    }
                });
            }
        });

        //更换手机号
        btnChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only notifies the listener and closes; no request is made here.
                if (listener != null) {
                    listener.onClose();
                }
                cancel();
            }
        });

        // 联系客服
        tvCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArouteHelper.kefu().navigation();
            }
        });
    }

    /**
     * Branches on is_first_login: an existing user becomes the logged-in session, while a first
     * login goes to the info page with the reply's nickname to complete registration.
     */
    private void loginSuccess(LoginInfoBean bean) {
        if (!bean.isIs_first_login()) {
            // 非首次登陆
            ApiUtil.setSessionId(bean.getInfo().getSession_id());

            // 保存用户信息
            UserInfoHelper.clearLoginUserInfo(mContext);
            UserInfoHelper.saveLoginUserInfo(mContext, bean.getInfo());
            // 保存用户等级
            UserInfoHelper.saveMemberLevel(mContext, bean.getLevel());
            // 保存用户推荐进入的房间
            UserInfoHelper.saveRecommendRoomId(mContext, bean.getRecommend_room_id());
            //保存微信数据
            UserInfoHelper.saveWXInfo(mContext, wxUserInfoBean);
            // Only worn items (state 1) are saved: type 0 stores its effect as the head frame and
            // type 2 stores its title as the bubble, both keyed by the user id as a string. Other
            // types are skipped, and a later item of the same type is saved after an earlier one.
            if (bean.getEquips() != null && bean.getEquips().size() > 0) {

                for (BroadcastUserDetailsBean.Equip equip : bean.getEquips()) {
                    // 头像框
                    if (equip.getType() == 0 && equip.getState() == 1) {
                        UserInfoHelper.saveSVGAHeadFrame(mContext, String.valueOf(bean.getInfo().getId()), equip.getEffect());
                    }
                    // 气泡框
                    else if (equip.getType() == 2 && equip.getState() == 1) {
                        UserInfoHelper.saveBubbleDrawableName(mContext, String.valueOf(bean.getInfo().getId()), equip.getTitle());
                    }
                }
            }

            // 结束已打开的主页
            ActivityUtil.getInstance().finishActivity(MainActivity.class);
            AppClient.getInstance().setLogin(true);
            ArouteHelper.main().navigation();
        } else {
            //注册
            ArouteHelper.info(bean.getInfo().getUser_nicename()).navigation();
        }
    }

    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.gravity = Gravity.CENTER;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Width is 80 percent of the screen width, multiplied before the integer division:
                // a 1080 px screen gives 864 px.
                lp.width = ScreenUtil.getScreenWidthPx(mContext) * 8 / 10;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 接口回调
     */
    public interface Listener {
        void onCombine();

        void onClose();
    }
}
