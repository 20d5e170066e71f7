/*
 * Shows the membership purchase screen: it loads the list of membership cards and the user's
 * current rights in parallel, builds one tab page per card, and lets the user buy or gift the
 * selected card. Picking a tab sets the selected card, and refreshUI rebuilds the button and price
 * texts from that card plus the stored level and end time. Buying or gifting first asks the server
 * for an order number, keeps it in a field, then opens the pay dialog. The dialog's choice sends
 * that order to Alipay or WeChat through PayManager. A successful payment reloads the rights so
 * the screen and saved rights reflect the new membership.
 */
package com.zalvitro.vivi.activity.mine.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.MyPagerAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityMemberCentreBinding;
import com.zalvitro.vivi.dialog.PayDialog;
import com.zalvitro.vivi.fragment.FragmentMemberCentre;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.MemberModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.member.MemberBuyBean;
import com.zalvitro.vivi.model.bean.member.MemberListBean;
import com.zalvitro.vivi.model.bean.member.MemberRightsBean;
import com.zalvitro.vivi.pay.PayManager;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.LogUtils;
import com.zalvitro.vivi.util.SaveDataUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.TimeHelper;
import com.zalvitro.vivi.util.ToastKit;
import com.zalvitro.vivi.util.zaw.ZAWUtil;
import com.zalrelia.common.ApiListenerInfo;
import com.zalrelia.common.ZALRELIA;
import com.zalrelia.model.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MemberCentreActivity extends BaseActivity {
    private Context mContext;
    private ActivityMemberCentreBinding mBinding;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Card of the currently selected tab; it stays null until a tab is selected or clicked, which
     * is why both buttons return early on null.
     */
    private MemberListBean.InfoBean infoBean;
    private List<MemberListBean.InfoBean> infoBeanList = new ArrayList<>();
    private List<MemberListBean.RightsBean> rightsBeanList = new ArrayList<>();
    /**
     * Order number from the last successful buy or gift request; the pay dialog's callback reads
     * it, so a request must succeed before paying.
     */
    private String order;
    /**
     * Current membership as reported by getMyMemberRights; the defaults (level 0, end time 0) mean
     * the upgrade guard in the open button never blocks before the rights arrive.
     */
    private int memberLevel = 0;
    private long memberEndTime = 0;
    private String memberName = "";
    /**
     * Identifies the result coming back from MemberGiveActivity in onActivityResult.
     */
    private static final int REQUEST_CODE = 301;
    private PayManager payManager;
    private PayDialog mPayDialog;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_member_centre);
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
    }

    /**
     * payManager and mPayDialog must be created here before initEvent attaches listeners to them.
     * Both requests are asynchronous and may finish in either order, so refreshUI is called from
     * each callback.
     */
    @Override
    protected void initData() {
        mContext = this;
        payManager = new PayManager(this);
        mPayDialog = new PayDialog(mContext);
        getData();
        getMyMemberRights();
        log();
    }

    @Override
    protected void initEvent() {
        // After a successful payment only the rights are reloaded; their callback then updates the
        // member fields and refreshes the button text.
        payManager.setPayListener(new PayManager.PayListener() {
            @Override
            public void onPaySuccess() {
                ToastKit.showShort(mContext, "支付成功");
                getMyMemberRights();
            }

            @Override
            public void onPayFail(String errorMsg) {
                ToastKit.showShort(mContext, errorMsg);
            }
        });
        mBinding.barLeftImg.setOnClickListener(v -> onBackPressed());
        // Guards run in order: mode 1 is refused with a toast, an unselected card does nothing,
        // and an active membership blocks a lower card.
        mBinding.tvOpen.setOnClickListener(v -> {
            if (UserInfoHelper.getLoginUserInfo(mContext).getMode() == 1) {
                ToastKit.showShort(mContext, "青年模式已开启");
                return;
            }
            // no membership card selected yet (list not loaded)
            if (infoBean == null) {
                return;
            }
            // Blocks choosing a card below the current active level. Example: level 3 ending
            // tomorrow and a selected card with id 2 gives the toast with the current member title
            // instead of a purchase; once the end time has passed any card can be bought.
            if (memberEndTime > System.currentTimeMillis() && memberLevel > infoBean.getId()) {
                ToastKit.showShort(mContext, String.format("您当前为%s", memberName));
                return;
            }
            openMember();
        });
        mPayDialog.setOnPayListener(new PayDialog.OnPayListener() {
            @Override
            public void onPay(int type) {
                // type comes from the dialog and is passed through to getOrder along with the
                // order number stored by the last buy or gift request.
                getOrder(order, type);
            }
        });
        mBinding.tvGive.setOnClickListener(v -> {
            if (UserInfoHelper.getLoginUserInfo(mContext).getMode() == 1) {
                ToastKit.showShort(mContext, "青年模式已开启");
                return;
            }
            // no membership card selected yet (list not loaded)
            if (infoBean == null) {
                return;
            }
            // The chosen recipient comes back through onActivityResult, which then starts the gift
            // order for the card selected now.
            startActivityForResult(new Intent(mContext, MemberGiveActivity.class), REQUEST_CODE);
        });
    }

    private void getData() {
        showLoadingDialog();
        MemberModel.getInstance().getMemberList(new HttpAPIModel.HttpAPIListener<MemberListBean>() {
            @Override
            public void onSuccessResponse(MemberListBean data) {
                hideLoadingDialog();
                // Both lists are cleared before refilling so a repeated load replaces rather than
                // appends; initViewPager then rebuilds tabs from them.
                if (data.isRet()) {
                    infoBeanList.clear();
                    rightsBeanList.clear();
                    infoBeanList.addAll(data.getInfo());
                    rightsBeanList.addAll(data.getRights());
                    initViewPager();
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    private void getMyMemberRights() {
        MemberModel.getInstance().getMyMemberRights(new HttpAPIModel.HttpAPIListener<MemberRightsBean>() {
            @Override
            public void onSuccessResponse(MemberRightsBean data) {
                if (data.isRet()) {
                    // Missing info or rights counts as no membership and stores an empty rights
                    // string, but the earlier level, end time and name stay as they were.
                    if (data.getInfo() != null && data.getInfo().getRights() != null) {
                        String types = "";
                        // Joins the right types with a trailing comma each, e.g. types 1 and 4
                        // give "1,4,", which is what SaveDataUtil stores.
                        for (MemberRightsBean.InfoBean.RightsBean rights : data.getInfo().getRights()) {
                            types += rights.getType() + ",";
                        }
                        SaveDataUtil.saveMyMemberRights(mContext, types);
                        memberLevel = data.getInfo().getLevel();
                        // The end time is turned into a millisecond value so it can be compared
                        // with System.currentTimeMillis in the open button.
                        memberEndTime = TimeHelper.changeTimeToDate(data.getInfo().getEnd_time());
                        memberName = data.getInfo().getTitle();
                        refreshUI();
                    } else {
                        SaveDataUtil.saveMyMemberRights(mContext, "");
                    }
                } else {
                    SaveDataUtil.saveMyMemberRights(mContext, "");
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                SaveDataUtil.saveMyMemberRights(mContext, "");
            }
        });
    }

    /**
     * Requests an order for the selected card; the caller has already checked that infoBean is not
     * null.
     */
    private void openMember() {
        showLoadingDialog();
        MemberModel.getInstance().buyMember(infoBean.getId(), new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
            @Override
            public void onSuccessResponse(MemberBuyBean data) {
                hideLoadingDialog();
                if (data.isRet()) {
                    order = data.getInfo().getOrder_sn();
                    // Equal original and final prices show a plain amount; otherwise the dialog
                    // shows the original price with the discount.
                    if (data.getInfo().getOrign_price() == data.getInfo().getPrice()) {
                        mPayDialog.setMoney(data.getInfo().getPrice());
                    } else {
                        mPayDialog.setCouponsMoney(data.getInfo().getOrign_price(), data.getInfo().getDiscount());
                    }
                    mPayDialog.show();
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Builds a payment request for the ZALRELIA SDK from the order. The amount is the price cast
     * to int, dropping any fraction, e.g. 19.9 is sent as "19". The listener only logs the object
     * returned on success.
     */
    private void zawPay(MemberBuyBean.InfoBean info) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAppid(0);//YOUR_APP_ID
        paymentInfo.setAppKey("YOUR_APP_KEY");
        paymentInfo.setAgent("");//渠道id
        paymentInfo.setAmount(String.valueOf((int) info.getPrice()));
        paymentInfo.setBillno(info.getOrder_sn());//订单号
        paymentInfo.setExtrainfo("");//支付透传
        paymentInfo.setSubject("会员");//标题
        paymentInfo.setIstest("1");//测试站
        paymentInfo.setRoleid("1111");//角色id
        paymentInfo.setRolename("辉煌");//角色名
        paymentInfo.setRolelevel("100");//角色等级
        paymentInfo.setServerid("8888");//服务器id
        paymentInfo.setUid("");//游戏用户id

        ZALRELIA.payment(this, paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (obj != null) {
                    LogUtils.e("kk", "充值界面关闭"+obj.toString());
                }
            }
        });
    }

    /**
     * Pays straight away when AppClient reports a ZAW login; otherwise logs in first and pays from
     * the login callback with the same order info.
     */
    private void zawLogin(MemberBuyBean.InfoBean info) {
        if (AppClient.getInstance().isZAWLogin()) zawPay(info);
        else ZAWUtil.getInstance().login(this, new ZAWUtil.OnLoginSuccess() {
            @Override
            public void onSuccess() {
                zawPay(info);
            }
        });
    }

    /**
     * Same flow as openMember but for a gift to targetId; the dialog always shows the returned
     * price, with no discount branch.
     */
    private void giveMember(int targetId) {
        showLoadingDialog();
        MemberModel.getInstance().giveMember(infoBean.getId(), targetId, new HttpAPIModel.HttpAPIListener<MemberBuyBean>() {
            @Override
            public void onSuccessResponse(MemberBuyBean data) {
                hideLoadingDialog();
                if (data.isRet()) {
                    order = data.getInfo().getOrder_sn();
                    mPayDialog.setMoney(data.getInfo().getPrice());
                    mPayDialog.show();
                } else {
                    ToastKit.showShort(mContext, data.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, msg);
            }
        });
    }

    /**
     * Pay type 0 goes to Alipay and any other value goes to WeChat.
     */
    private void getOrder(String order, int payType) {
        if (payType == 0) {
            payManager.aliPay(order, true);
        } else {
            payManager.weChatPay(order);
        }
    }

    /**
     * Tab index i, page i and infoBeanList.get(i) all refer to the same card because the titles
     * and fragments are added in list order; the lists are cleared so a reload does not duplicate
     * tabs.
     */
    private void initViewPager() {
        titles.clear();
        fragmentList.clear();
        for (MemberListBean.InfoBean info : infoBeanList) {
            titles.add(info.getName());
            fragmentList.add(new FragmentMemberCentre(info, rightsBeanList));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mBinding.viewPager.setAdapter(myPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs over the navigator width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is never reassigned, so the null check only guards the adapter being
                // asked before setup.
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_tab_popularity);
                TextView tab = commonPagerTitleView.findViewById(R.id.tv_tab);
                tab.setText(titles.get(index));
                TextPaint paint = tab.getPaint();
                paint.setFakeBoldText(true);
                // The selected tab is drawn larger (17 versus 13) and fully opaque, and selecting
                // it also makes its card the current one so the buttons and prices follow the
                // visible page.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        tab.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                        infoBean = infoBeanList.get(i);
                        tab.setTextSize(17);
                        refreshUI();
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        tab.setBackground(null);
                        tab.setTextSize(13);
                        tab.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF_70));
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                    }
                });
                // A click both moves the pager and sets the card directly, so the texts update
                // even if the selection callback does not fire for the current page.
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                        infoBean = infoBeanList.get(index);
                        refreshUI();
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The indicator is a fixed 36dp by 3dp line under the selected tab, since
                // MODE_EXACTLY uses the given line width rather than the tab width.
                indicator.setLineWidth(DensityUtils.dp2px(context, 36));
                indicator.setLineHeight(DensityUtils.dp2px(context, 3));
                indicator.setColors(ContextCompat.getColor(mContext, R.color.color_F9D380));
                return indicator;
            }
        });
        mBinding.magic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magic, mBinding.viewPager);
    }

    /**
     * Does nothing until a card is selected. When the selected card's card id equals the member
     * level the button offers renewal with the days left, otherwise opening; the first-month and
     * renewal lines come from the card's prices and diamond counts.
     */
    private void refreshUI() {
        if (infoBean != null) {
            if (infoBean.getCard_id() == memberLevel) {
                mBinding.tvOpen.setText(String.format("续费会员\r\n(剩余%s天)", TimeHelper.remainDays(memberEndTime)));
            } else {
                mBinding.tvOpen.setText("开通会员");
            }
            mBinding.tvFirstOpen.setText(String.format("首月开通%s/月,赠送%s钻石", infoBean.getPrice(), infoBean.getDemond()));
            mBinding.tvRenewOpen.setText(String.format("续费%s/月,赠送%s钻石", infoBean.getContinue_price(), infoBean.getContinue_demond()));
        }
    }

    /**
     * Colours the text from the first "赠送" to the end white; the input must contain "赠送", because
     * indexOf returns -1 otherwise and that is not a valid span start.
     */
    private SpannableString getString(String all) {
        SpannableString spannableString = new SpannableString(all);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), all.indexOf("赠送"), all.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Reports a visit to the member page; both callbacks are empty, so the result does not affect
     * the screen.
     */
    private void log() {
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_MEMBER, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean data) {
            }

            @Override
            public void onFailResponse(String msg, int code) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result from the gift screen with MemberGiveActivity.RESULT_CODE and a non-null
        // intent starts a gift; a missing extra gives target id 0.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == MemberGiveActivity.RESULT_CODE) {
                if (intent != null) {
                    int targetId = intent.getIntExtra("KEY_TARGET_ID", 0);
                    giveMember(targetId);
                }
            }
        }
    }

    /**
     * Starts this screen from any Context with a plain intent carrying no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MemberCentreActivity.class));
    }
}
