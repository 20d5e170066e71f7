/*
 * Shows a daily sign-in dialog built from a SignBean, then lets the user sign in through UserModel
 * and redraws itself with the result. onCreate looks up the views from the layout, fills the
 * reward header and the progress view, sizes the window, and wires the clicks. It then adds the
 * generated views: a row of day markers in llSignDay and a grid of reward cells in llSignData.
 * When a sign-in succeeds, sign() either closes the dialog or rebuilds both containers to show the
 * reward for the new day count.
 */
package com.zalvitro.vivi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.SignBean;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.List;

public class SignDialog extends Dialog {
    private TextView mSignTextView;
    private ImageView close;
    private Button btnSign;
    private OnCloseListener onCloseListener;
    /**
     * Sign-in state the dialog is built from. The successful sign-in response is used directly
     * when redrawing, so this field keeps the values it was created with.
     */
    private SignBean signBean;
    /**
     * Context used to create every runtime view and to resolve strings, colours and dp sizes.
     */
    private Context mContext;
    private ImageView ivSignDay;
    private TextView tvSignDayNumber;
    private ImageView ivSignReward;
    private TextView tvSignRewardNumber;
    private TextView tvSignRewardNumberOutDay;
    private LinearLayout llSignData;
    private LinearLayout llSignDay;
    private ConstraintLayout clReward;
    private SignProgressView mProgressView;

    /**
     * The bean must carry info with sign_rewards, days and reward, because onCreate reads all of
     * them without null checks.
     */
    public SignDialog(Context context, SignBean signBean) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.signBean = signBean;
    }

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * The listener is called before dismiss() from the close icon, and from sign() when no reward
     * matches the new day count.
     */
    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. initView must run first because the later steps use its fields.
        // setSignDay and setSignData append to containers that start out holding only what the
        // layout inflates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        // Tapping outside does not close the dialog, so it ends only through the close icon or a
        // successful sign-in.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        changeDialogStyle();
        initEvent();
        setSignDay(signBean.getInfo().getSign_rewards(), signBean.getInfo().getDays());
        setSignData(signBean.getInfo().getSign_rewards(), signBean.getInfo().getDays());
    }

    private void initEvent() {
        close.setOnClickListener((v) -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            dismiss();
        });
        // Each tap starts a new sign request, and the button stays visible until a response with a
        // matching reward hides it.
        btnSign.setOnClickListener((View view) -> {
            sign();
        });
    }

    /**
     * Fills the reward header from info.reward, then fills the reward panel from every
     * sign_rewards entry whose days equals info.days. The panel (clReward) becomes visible only
     * when such an entry exists. If several entries match, the last one's values remain.
     */
    private void initData() {
        Glide.with(getContext()).load(signBean.getInfo().getReward().getIcon()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(ivSignDay);
        tvSignDayNumber.setText(String.format("x%s", signBean.getInfo().getReward().getCount()));
        for (SignBean.InfoBean.SignRewardsBean signRewardsBean : signBean.getInfo().getSign_rewards()) {
            if (signRewardsBean.getDays() == signBean.getInfo().getDays()) {
                Glide.with(getContext()).load(signRewardsBean.getReward().getIcon()).error(R.mipmap.icon_take_photo_bg).placeholder(R.mipmap.icon_take_photo_bg).into(ivSignReward);
                // A count of zero or less is shown as "x1", the same rule setSignChild and sign()
                // use.
                if (signRewardsBean.getReward().getCount() > 0) {
                    tvSignRewardNumber.setText(String.format("x%s", signRewardsBean.getReward().getCount()));
                } else {
                    tvSignRewardNumber.setText(String.format("x%s", 1));
                }
                // The value caption is set only when a diamond value is positive, and the per-days
                // form is used only when oudate is positive as well. Otherwise the caption keeps
                // whatever the layout gave it.
                if (signRewardsBean.getReward().getDemond() > 0) {
                    if (signRewardsBean.getReward().getOudate() > 0) {
                        tvSignRewardNumberOutDay.setText(String.format("(价值%s钻石/%s天)", signRewardsBean.getReward().getDemond(), signRewardsBean.getReward().getOudate()));
                    } else {
                        tvSignRewardNumberOutDay.setText(String.format("(价值%s钻石)", signRewardsBean.getReward().getDemond()));
                    }
                }
                clReward.setVisibility(View.VISIBLE);
            }
        }
        // The progress view gets the whole bean and builds its own rows from the same sign_rewards
        // list.
        mProgressView.setData(signBean);
    }

    private void initView() {
        mProgressView = findViewById(R.id.step);
        mSignTextView = findViewById(R.id.tv_sign);
        close = findViewById(R.id.iv_sign_close);
        ivSignDay = findViewById(R.id.iv_sign_day);
        tvSignDayNumber = findViewById(R.id.tv_sign_day_number);
        ivSignReward = findViewById(R.id.iv_sign_reward);
        tvSignRewardNumber = findViewById(R.id.tv_sign_reward_number);
        tvSignRewardNumberOutDay = findViewById(R.id.tv_sign_reward_out_day);
        clReward = findViewById(R.id.cl_reward);
        llSignData = findViewById(R.id.ll_sign_data);
        llSignDay = findViewById(R.id.ll_sign_day);
        btnSign = findViewById(R.id.btn_sign);
    }

    /**
     * Centres the root content view and stretches the dialog window to fill the screen.
     */
    private void changeDialogStyle() {
        ConstraintLayout constantLayout = findViewById(R.id.constant);
        // The cast works only if the view's layout params are FrameLayout params, that is, if its
        // parent is a FrameLayout.
        FrameLayout.LayoutParams constantLayoutParams = (FrameLayout.LayoutParams) constantLayout.getLayoutParams();
        constantLayoutParams.gravity = Gravity.CENTER;
        constantLayout.setLayoutParams(constantLayoutParams);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.gravity = Gravity.CENTER;
                // -1 is the value of MATCH_PARENT, so the window takes the full width and height
                // and the root view is centred inside it.
                params.height = -1;
                params.width = -1;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void refresh() {
        mSignTextView.setText(String.format(mContext.getString(R.string.sign_day), String.valueOf(signBean.getInfo().getDays())));
    }

    /**
     * Adds one 24dp marker per reward to llSignDay and a weighted connector between neighbouring
     * markers, so the markers sit at both ends with equal gaps. Reached days (day >= reward days)
     * get a check icon, and the others show their day number. For example, with rewards at days 1,
     * 3 and 7 and day 3, the markers are check, check and "7". The first connector is yellow
     * because 3 > 1, and the second is pink because 3 > 3 is false.
     */
    private void setSignDay(List<SignBean.InfoBean.SignRewardsBean> sign_rewards, int day) {
        for (int i = 0; i < sign_rewards.size(); i++) {
            SignBean.InfoBean.SignRewardsBean signRewardsBean = sign_rewards.get(i);
            if (day >= signRewardsBean.getDays()) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 24), DensityUtils.dp2px(mContext, 24)));
                imageView.setImageResource(R.mipmap.icon_sign_sel);
                llSignDay.addView(imageView);
            } else {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 24), DensityUtils.dp2px(mContext, 24)));
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.bg_sign_day_pink);
                textView.setText(String.valueOf(signRewardsBean.getDays()));
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_80));
                llSignDay.addView(textView);
            }

            // A connector only goes after a marker that is not the last, so n rewards give n-1
            // connectors.
            if (i < sign_rewards.size() - 1) {
                View view = new View(mContext);
                // Width 0 with weight 1 lets the connectors split the space the fixed 24dp markers
                // leave over.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dp2px(mContext, 2), 1));
                if (day > signRewardsBean.getDays()) {
                    view.setBackgroundColor(Color.parseColor("#F9DB32"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#FF7A9B"));
                }
                llSignDay.addView(view);
            }
        }
    }

    /**
     * Splits the rewards into rows of up to three cells, one horizontal LinearLayout per row, all
     * stacked in llSignData. For example, 7 rewards give 7/3 = 2, so i runs 0 to 2 and the
     * sublists are [0,3), [3,6) and [6,7). Math.min keeps the last sublist within the list size.
     */
    private void setSignData(List<SignBean.InfoBean.SignRewardsBean> sign_rewards, int day) {
        for (int i = 0; i <= sign_rewards.size() / 3; i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            setSignChild(day, linearLayout, sign_rewards.subList(3 * i, Math.min(3 * i + 3, sign_rewards.size())));
            llSignData.addView(linearLayout);
        }
    }

    //设置下面的东西
    private void setSignChild(int day, LinearLayout linearLayout, List<SignBean.InfoBean.SignRewardsBean> signRewards) {
        // Each reward becomes a vertical column: a ConstraintLayout holding the gift background,
        // the reward icon, an optional grey mask and the day badge, with a caption below it.
        for (SignBean.InfoBean.SignRewardsBean signReward : signRewards) {
            LinearLayout mLinearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mLinearLayout.setLayoutParams(linearLayoutParams);

            ConstraintLayout constraintLayout = new ConstraintLayout(mContext);
            LinearLayout.LayoutParams constraintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            constraintLayoutParams.leftMargin = DensityUtils.dp2px(mContext, 6);
            constraintLayoutParams.rightMargin = DensityUtils.dp2px(mContext, 6);
            constraintLayoutParams.topMargin = DensityUtils.dp2px(mContext, 10);
            constraintLayout.setLayoutParams(constraintLayoutParams);

            TextView tvDays = new TextView(mContext);
            ConstraintLayout.LayoutParams tvDaysParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(mContext, 15));
            tvDaysParams.topToTop = constraintLayout.getTop();
            tvDaysParams.leftToLeft = constraintLayout.getLeft();
            tvDaysParams.rightToRight = constraintLayout.getRight();
            tvDays.setLayoutParams(tvDaysParams);
            tvDays.setBackgroundResource(R.drawable.bg_sign_day);
            tvDays.setGravity(Gravity.CENTER);
            tvDays.setPadding(DensityUtils.dp2px(mContext, 8), 0, DensityUtils.dp2px(mContext, 8), 0);
            tvDays.setText(String.format(mContext.getString(R.string.sign_day_str), String.valueOf(signReward.getDays())));
            tvDays.setTextColor(Color.parseColor("#FFFFFF"));
            tvDays.setTextSize(9);

            View baseSourceIcon = new View(mContext);
            ConstraintLayout.LayoutParams baseSourceIconParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 70), DensityUtils.dp2px(mContext, 70));
            baseSourceIconParams.topToTop = tvDays.getTop();
            baseSourceIconParams.leftToLeft = constraintLayout.getLeft();
            baseSourceIconParams.rightToRight = constraintLayout.getRight();
            baseSourceIconParams.topMargin = DensityUtils.dp2px(mContext, 5);
            baseSourceIcon.setLayoutParams(baseSourceIconParams);
            baseSourceIcon.setBackgroundResource(R.mipmap.icon_sign_gift_bg);
            constraintLayout.addView(baseSourceIcon);

            ImageView imageView = new ImageView(mContext);
            ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 48), DensityUtils.dp2px(mContext, 48));
            imageViewParams.topToTop = baseSourceIcon.getTop();
            imageViewParams.leftToLeft = baseSourceIcon.getLeft();
            imageViewParams.rightToRight = baseSourceIcon.getRight();
            imageViewParams.bottomToBottom = baseSourceIcon.getBottom();
            GlideUtil.getInstance().load(mContext, imageView, signReward.getReward().getIcon());
            imageView.setLayoutParams(imageViewParams);
            constraintLayout.addView(imageView);

            // A reached reward gets the grey mask. It is added after the icon, so it draws over
            // it. The day badge is hidden with INVISIBLE, which keeps its space so reached and
            // unreached cells stay the same height.
            if (day >= signReward.getDays()) {
                View maskView = new View(mContext);
                ConstraintLayout.LayoutParams maskViewParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 70), DensityUtils.dp2px(mContext, 70));
                maskViewParams.topToTop = baseSourceIcon.getTop();
                maskViewParams.leftToLeft = baseSourceIcon.getLeft();
                maskViewParams.rightToRight = baseSourceIcon.getRight();
                maskViewParams.bottomToBottom = baseSourceIcon.getBottom();
                maskViewParams.topMargin = DensityUtils.dp2px(mContext, 5);
                maskView.setLayoutParams(maskViewParams);
                maskView.setBackgroundResource(R.mipmap.icon_sign_gift_gray_bg);
                constraintLayout.addView(maskView);
                tvDays.setVisibility(View.INVISIBLE);
            } else {
                tvDays.setVisibility(View.VISIBLE);
            }

            // The badge is added last so that, when visible, it draws above the background and
            // icon.
            constraintLayout.addView(tvDays);

            TextView tvCount = new TextView(mContext);
            LinearLayout.LayoutParams tvCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvCountParams.topMargin = DensityUtils.dp2px(mContext, 2);
            tvCount.setGravity(Gravity.CENTER);
            // A count of zero or less is shown as 1, for example "title x 1".
            tvCount.setText(String.format("%s x %s", signReward.getReward().getTitle(), signReward.getReward().getCount() > 0 ? signReward.getReward().getCount() : 1));
            tvCount.setTextSize(11);
            tvCount.setTextColor(Color.parseColor("#333A4A"));
            tvCount.setLayoutParams(tvCountParams);
            mLinearLayout.addView(constraintLayout);
            mLinearLayout.addView(tvCount);
            linearLayout.addView(mLinearLayout);
        }
    }

    /**
     * Sends the sign request. On success, it finds the sign_rewards entry whose days equals the
     * response's days, breaking at the first match.
     */
    private void sign() {
        UserModel.getInstance().getSign(new HttpAPIModel.HttpAPIListener<SignBean>() {
            @Override
            public void onSuccessResponse(SignBean bean) {
                if (bean.isRet()) {
                    SignBean.InfoBean.SignRewardsBean signRewardsBean = null;
                    for (SignBean.InfoBean.SignRewardsBean rewardsBean : bean.getInfo().getSign_rewards()) {
                        if (bean.getInfo().getDays() == rewardsBean.getDays()) {
                            signRewardsBean = rewardsBean;
                            break;
                        }
                    }
                    // No reward is tied to the new day count. The toast, the listener call and
                    // dismiss() all happen only when a close listener is set.
                    if (signRewardsBean == null) {
                        if (onCloseListener != null) {
                            ToastKit.showLong(mContext, "签到成功");
                            onCloseListener.onClose();
                            dismiss();
                        }
                    } else {
                        // A reward matched. The button is hidden and both containers are cleared,
                        // so the day row is rebuilt from the response and the reward grid is
                        // replaced by one large reward view.
                        btnSign.setVisibility(View.GONE);
                        llSignData.removeAllViews();
                        llSignDay.removeAllViews();
                        setSignDay(bean.getInfo().getSign_rewards(), bean.getInfo().getDays());

                        // 展示一张图片
                        ImageView img = new ImageView(mContext);
                        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imgParams.topMargin = DensityUtils.dp2px(mContext, 40);
                        img.setLayoutParams(imgParams);
                        img.setImageResource(R.mipmap.icon_sign_get);
                        llSignData.addView(img);

                        ConstraintLayout constraintLayout = new ConstraintLayout(mContext);
                        LinearLayout.LayoutParams constraintLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        constraintLayoutParams.topMargin = DensityUtils.dp2px(mContext, 20);
                        constraintLayout.setLayoutParams(constraintLayoutParams);

                        View baseSourceIcon = new View(mContext);
                        ConstraintLayout.LayoutParams baseSourceIconParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 100), DensityUtils.dp2px(mContext, 100));
                        baseSourceIcon.setLayoutParams(baseSourceIconParams);
                        baseSourceIcon.setBackgroundResource(R.mipmap.icon_sign_gift_bg);
                        constraintLayout.addView(baseSourceIcon);

                        ImageView imageView = new ImageView(mContext);
                        ConstraintLayout.LayoutParams imageViewParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(mContext, 70), DensityUtils.dp2px(mContext, 70));
                        imageViewParams.topToTop = baseSourceIcon.getTop();
                        imageViewParams.leftToLeft = baseSourceIcon.getLeft();
                        imageViewParams.rightToRight = baseSourceIcon.getRight();
                        imageViewParams.bottomToBottom = baseSourceIcon.getBottom();
                        GlideUtil.getInstance().load(mContext, imageView, signRewardsBean.getReward().getIcon());
                        imageView.setLayoutParams(imageViewParams);
                        constraintLayout.addView(imageView);
                        // The large reward view is a 100dp gift background with the 70dp reward
                        // icon, followed by a caption that uses the same count-of-at-least-1 rule
                        // as the grid cells.
                        llSignData.addView(constraintLayout);

                        TextView tvCount = new TextView(mContext);
                        LinearLayout.LayoutParams tvCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        tvCountParams.topMargin = DensityUtils.dp2px(mContext, 15);
                        tvCount.setGravity(Gravity.CENTER);
                        tvCount.setText(String.format("%s x %s", signRewardsBean.getReward().getTitle(), signRewardsBean.getReward().getCount() > 0 ? signRewardsBean.getReward().getCount() : 1));
                        tvCount.setTextSize(11);
                        tvCount.setTextColor(Color.parseColor("#333A4A"));
                        tvCount.setLayoutParams(tvCountParams);
                        llSignData.addView(tvCount);
                    }
                } else {
                    // The server answered but refused the sign-in. Its error message is shown and
                    // the dialog stays as it was.
                    ToastKit.showLong(mContext, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errMsg, int code) {
                // A transport or API failure only shows a toast, and the button stays available
                // for another try.
                ToastKit.showLong(mContext, errMsg);
            }
        });
    }

}
