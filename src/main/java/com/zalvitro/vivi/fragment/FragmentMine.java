/*
 * Builds the signed-in user's profile page and routes each of its entries to another screen.
 * getData fetches personal info through UserModel.getInfo, fills the counts, wallet, avatar, name
 * and id views, and merges part of the reply into the cached login user through modifyUserInfo.
 * Most click handlers check AppClient.isLogin first and start the ShanYanLoginUtil login when
 * signed out. The fragment registers on EventBus in bind and unregisters in onDestroy; the
 * subscribers refetch the data, swap the avatar, or raise the order badge. orderNum is shared by
 * the badge drag listener, the rlMasterCenter click and the RefreshOrderEvent subscriber, which
 * together keep the badge text in step with it.
 */
package com.zalvitro.vivi.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.auth.AuthMainActivity;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentMineBinding;
import com.zalvitro.vivi.event.ModifyAvatorEvent;
import com.zalvitro.vivi.event.ModifyEvent;
import com.zalvitro.vivi.event.RefreshOrderEvent;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.PersonalInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 我的
 */
public class FragmentMine extends BaseFragment {
    /**
     * Badge drawn over rlMasterCenter; its text is set from orderNum and hidden whenever orderNum
     * is reset.
     */
    private Badge badgeMasterCenter;
    private FragmentMineBinding mBinding;
    /**
     * Count of RefreshOrderEvents received since the last reset; it is reset by a completed badge
     * drag or by opening the master centre.
     */
    private int orderNum = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bind(View rootView) {
        // Every later view access goes through this binding, so initEvent and the event
        // subscribers depend on bind having run first.
        mBinding = DataBindingUtil.bind(rootView);
        StyleConfig.immersion(getActivity(), true);
        // The badge needs the binding, so it can only be created after mBinding is set on the line
        // above.
        badgeMasterCenter = new QBadgeView(getContext()).bindTarget(mBinding.rlMasterCenter);
        // Paired with the unregister in onDestroy; the three @Subscribe methods receive events
        // only while this registration is active.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        badgeMasterCenter.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
            @Override
            public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                // A completed drag clears the count and hides the badge with animation.
                if (dragState == Badge.OnDragStateChangedListener.STATE_SUCCEED) {
                    orderNum = 0;
                    badgeMasterCenter.hide(true);
                }
            }
        });
        // Tapping the avatar opens the detail page for the cached login user's own id; when signed
        // out it starts the login flow instead.
        DoubleClickHelper.click(mBinding.circleView, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.personalInfoDetail(UserInfoHelper.getLoginUserInfo(getContext()).getId()).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        // The layout is used only for pull-to-refresh, and each pull reruns getData, which
        // finishes the refresh from its callbacks.
        mBinding.smart.setEnableLoadMore(false);
        mBinding.smart.setOnRefreshListener(refreshLayout -> getData());
        /**
         * 进入编辑资料页
         */
        DoubleClickHelper.click(mBinding.tvAuthor, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.editPersonalInfo().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入编辑资料页
         */
        DoubleClickHelper.click(mBinding.constant, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.editPersonalInfo().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 复制ID
         */
        mBinding.ivCopy.setOnClickListener(v -> {
            // Copies the cached login user's uni_id as plain text with a null label; this handler
            // is not wrapped in the isLogin check that most other entries use.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null,
                    UserInfoHelper.getLoginUserInfo(getContext()).getUni_id());
            clipboard.setPrimaryClip(clip);
            ToastKit.showShort(getContext(), "复制成功");
        });
        /**
         * 进入我的礼物页
         */
        mBinding.llGift.setOnClickListener(v -> ArouteHelper.goMyGift().navigation());
        /**
         * 关注
         */
        mBinding.llAttention.setOnClickListener(v -> ArouteHelper.attention(0).navigation());
        /**
         * 粉丝
         */
        mBinding.llFans.setOnClickListener(v -> ArouteHelper.attention(1).navigation());
        /**
         * 进入等级页
         */
        DoubleClickHelper.click(mBinding.tvClass, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.level().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入实名认证页
         */
        DoubleClickHelper.click(mBinding.tvAutonym, v -> {
            if (AppClient.getInstance().isLogin()) {
                // A real_authed value of 0 sends the user to the auth screen, and any other value
                // shows a toast instead.
                if (UserInfoHelper.getLoginUserInfo(getContext()).getReal_authed() == 0) {
                    AuthMainActivity.actionStart(getContext());
                } else {
                    ToastKit.showShort(getContext(), "您已完成实名认证，不再进入实名认证界面");
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入会员中心页
         */
        DoubleClickHelper.click(mBinding.tvMember, v -> {
            if (AppClient.getInstance().isLogin()) {
                MemberCentreActivity.actionStart(getContext());
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 我的钻石
         */
        DoubleClickHelper.click(mBinding.clDiamond, v -> {
            if (AppClient.getInstance().isLogin()) {
                // The argument selects the page: 1 is used for the diamond entry here and 2 for
                // the resource entry below.
                ArouteHelper.resource(1).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 我的资源
         */
        DoubleClickHelper.click(mBinding.clResource, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.resource(2).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入最近到访页
         */
        DoubleClickHelper.click(mBinding.llVisit, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.visit().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入商店页
         */
        DoubleClickHelper.click(mBinding.tvStore, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.store().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入任务页
         */
        DoubleClickHelper.click(mBinding.tvTask, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.task().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入任务页
         */
        DoubleClickHelper.click(mBinding.rlTask, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.task().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入我的公会
         */
        DoubleClickHelper.click(mBinding.rlUnion, v -> {
            if (AppClient.getInstance().isLogin()) {
                if (UserInfoHelper.getLoginUserInfo(getContext()).getReal_authed() == 0) {
                    AuthMainActivity.actionStart(getContext());
                } else {
                    // The info is fetched again rather than read from the cache, so the union
                    // check uses the server's current state. On success the merged info is cached,
                    // and a union with a non-zero id opens that union with its owner's user_id;
                    // otherwise the union list opens with type 0. When ret is false, only the
                    // dialog is hidden.
                    showLoadingDialog();
                    UserModel.getInstance().getInfo(UserInfoHelper.getLoginUserInfo(getContext()).getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
                        @Override
                        public void onSuccessResponse(PersonalInfoBean bean) {
                            hideLoadingDialog();
                            if (bean.isRet()) {
                                LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(getContext());
                                UserInfoHelper.saveLoginUserInfo(getContext(), modifyUserInfo(infoBean, bean));
                                if (bean.getUnion() != null && bean.getUnion().getId() != 0) {
                                    ArouteHelper.goMyUnion("" + bean.getUnion().getId(), bean.getUnion().getUser_id()).navigation();
                                } else {
                                    ArouteHelper.goAllUnion(0).navigation();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(getContext(), msg);
                        }
                    });
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入合伙人公会
         */
        DoubleClickHelper.click(mBinding.rlPartnerUnion, v -> {
            if (AppClient.getInstance().isLogin()) {
                if (UserInfoHelper.getLoginUserInfo(getContext()).getReal_authed() == 0) {
                    AuthMainActivity.actionStart(getContext());
                } else {
                    // Same flow as the union entry above, but it reads union2 and falls back to
                    // the union list with type 1.
                    showLoadingDialog();
                    UserModel.getInstance().getInfo(UserInfoHelper.getLoginUserInfo(getContext()).getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
                        @Override
                        public void onSuccessResponse(PersonalInfoBean bean) {
                            hideLoadingDialog();
                            if (bean.isRet()) {
                                LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(getContext());
                                UserInfoHelper.saveLoginUserInfo(getContext(), modifyUserInfo(infoBean, bean));
                                if (bean.getUnion2() != null && bean.getUnion2().getId() != 0) {
                                    ArouteHelper.goMyUnion("" + bean.getUnion2().getId(), bean.getUnion2().getUser_id()).navigation();
                                } else {
                                    ArouteHelper.goAllUnion(1).navigation();
                                }
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(getContext(), msg);
                        }
                    });
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });

        /**
         * 入驻成为主播
         */
        DoubleClickHelper.click(mBinding.rlAnchor, v -> {
            if (AppClient.getInstance().isLogin()) {
                if (UserInfoHelper.getLoginUserInfo(getContext()).getReal_authed() == 0) {
                    AuthMainActivity.actionStart(getContext());
                } else {
                    ArouteHelper.anchor().navigation();
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入联系客服页
         */
        DoubleClickHelper.click(mBinding.rlCustomerservice, v -> {
            if (AppClient.getInstance().isLogin()) {
                // The id is turned into a string by concatenating it with "", and each of the
                // three values re-reads the cached login user.
                ArouteHelper.customerservice("" + UserInfoHelper.getLoginUserInfo(getContext()).getId(),
                        UserInfoHelper.getLoginUserInfo(getContext()).getUser_nicename(),
                        UserInfoHelper.getLoginUserInfo(getContext()).getAvatar()).navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入联系客服页
         */
        DoubleClickHelper.click(mBinding.rlFeedback, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.kefu().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入系统设置页
         */
        DoubleClickHelper.click(mBinding.rlSetting, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.system().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入背包页
         */
        DoubleClickHelper.click(mBinding.rlPacksack, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.rucksack().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入我的订单页
         */
        DoubleClickHelper.click(mBinding.rlMyOrder, v -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.goMyOrderUser().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 进入达人中心页
         */
        DoubleClickHelper.click(mBinding.rlMasterCenter, v -> {
            if (AppClient.getInstance().isLogin()) {
                // Only a paidan_status of 1 opens the centre. Opening it clears the counter and
                // hides the badge without animation (false), whereas the drag dismissal above
                // animates.
                if (UserInfoHelper.getLoginUserInfo(getContext()).getPaidan_status() == 1) {
                    orderNum = 0;
                    badgeMasterCenter.hide(false);
                    ArouteHelper.goLegendCenter().navigation();
                } else {
                    ToastKit.showShort(getContext(), "请先申请接单");
                }
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
        /**
         * 登录
         */
        DoubleClickHelper.click(mBinding.tvLoginBtn, view -> {
            ShanYanLoginUtil.getInstance().shanyan(getContext());
        });


        /**
         * 申请接单
         */
        DoubleClickHelper.click(mBinding.rlApplyOrder, view -> {
            if (AppClient.getInstance().isLogin()) {
                ArouteHelper.goChooseTalent().navigation();
            } else {
                ShanYanLoginUtil.getInstance().shanyan(getContext());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyEvent(ModifyEvent event) {
        // Any ModifyEvent triggers a full refetch, which redraws every field that getData sets.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getModifyAvatorEvent(ModifyAvatorEvent event) {
        // Only the avatar view changes; the cached login user is not updated here, so the next
        // getData response replaces it.
        GlideUtil.getInstance().load(getContext(), mBinding.circleView, event.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshOrderEvent(RefreshOrderEvent event) {
        // Each event adds one, so three events after a reset show "3". The badge text is the count
        // turned into a string.
        orderNum++;
        badgeMasterCenter.setBadgeText("" + orderNum);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected void onLazyLoad() {
        // When signed out, the header constant becomes INVISIBLE, so it keeps its space, llLogin
        // is shown, and pull-to-refresh is turned off so getData is not called without a cached
        // login id.
        if (AppClient.getInstance().isLogin()) {
            getData();
            mBinding.constant.setVisibility(View.VISIBLE);
            mBinding.llLogin.setVisibility(View.GONE);
            mBinding.smart.setEnableRefresh(true);
        } else {
            mBinding.constant.setVisibility(View.INVISIBLE);
            mBinding.llLogin.setVisibility(View.VISIBLE);
            mBinding.smart.setEnableRefresh(false);
        }
    }

    /**
     * Must only run when logged in, because it reads the cached login user's id. The loading
     * dialog is hidden and the pull-to-refresh is finished on every response.
     */
    private void getData() {
        showLoadingDialog();
        UserModel.getInstance().getInfo(UserInfoHelper.getLoginUserInfo(getContext()).getId(), new HttpAPIModel.HttpAPIListener<PersonalInfoBean>() {
            @Override
            public void onSuccessResponse(PersonalInfoBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // The wallet can be null; the cached demond and the diamond and resource texts
                    // are written only when it is present, and otherwise the earlier values stay.
                    if (bean.getInfo().getWallet() != null) {
                        UserInfoHelper.saveDemond(getContext(), bean.getInfo().getWallet().getDemond());
                    }
                    // The refresh is marked successful only when ret is true; a false ret or a
                    // failed request finishes it as failed.
                    mBinding.smart.finishRefresh(true);
                    mBinding.tvGiftCount.setText(String.valueOf(bean.getGift_count()));
                    mBinding.tvAttentionCount.setText(String.valueOf(bean.getFavs()));
                    mBinding.tvFansCount.setText(String.valueOf(bean.getFans()));
                    mBinding.tvVisitCount.setText(String.valueOf(bean.getVisit_count()));
                    if (bean.getInfo().getWallet() != null) {
                        mBinding.tvDiamond.setText(String.valueOf(bean.getInfo().getWallet().getDemond()));
                        // The score is divided by 100 and shown with two decimals, so 12345 shows
                        // "123.45" and 5 shows "0.05".
                        mBinding.tvResource.setText(new DecimalFormat("0.00")
                                .format((double) bean.getInfo().getWallet().getScore() / 100.00));
                    }
                    GlideUtil.getInstance().load(getContext(), mBinding.circleView, bean.getInfo().getAvatar());
                    mBinding.tvAuthor.setText(String.valueOf(bean.getInfo().getUser_nicename()));
                    // The member name colour is set only in this branch.
                    if (MemberRightsUtil.hasMemberName(getContext())) {
                        mBinding.tvAuthor.setTextColor(ContextCompat.getColor(getContext(), R.color.color_member_name));
                    }
                    // The main_id format string is filled with the uni_id from the reply.
                    mBinding.tvId.setText(String.format(getString(R.string.main_id), bean.getInfo().getUni_id()));
                    // The merge writes into the cached object and saves it, which keeps
                    // real_authed and paidan_status current for the click checks above; the member
                    // level is stored separately.
                    LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(getContext());
                    UserInfoHelper.saveLoginUserInfo(getContext(), modifyUserInfo(infoBean, bean));
                    UserInfoHelper.saveMemberLevel(getContext(), bean.getMember_level());
                } else {
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                mBinding.smart.finishRefresh(false);
                ToastKit.showShort(getContext(), msg);

            }
        });
    }

    /**
     * Copies ten fields from the reply into the given InfoBean and returns that same object.
     * Avatar, name, sex, age, height, weight and real_authed come from bean.getInfo(), while icon,
     * rights and paidan_status come from the top level of the reply; other cached fields are left
     * as they were.
     */
    final LoginInfoBean.InfoBean modifyUserInfo(LoginInfoBean.InfoBean infoBean, PersonalInfoBean bean) {
        infoBean.setAvatar(bean.getInfo().getAvatar());
        infoBean.setUser_nicename(bean.getInfo().getUser_nicename());
        infoBean.setSex(bean.getInfo().getSex());
        infoBean.setAge(bean.getInfo().getAge());
        infoBean.setHeight(bean.getInfo().getHeight());
        infoBean.setWeight(bean.getInfo().getWeight());
        infoBean.setIcon(bean.getIcon());
        infoBean.setRights(bean.getRights());
        infoBean.setReal_authed(bean.getInfo().getReal_authed());
        infoBean.setPaidan_status(bean.getPaidan_status());
        return infoBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onLazyLoad branch, so each resume while signed in refetches the profile and
        // resets the header and refresh state.
        if (AppClient.getInstance().isLogin()) {
            getData();
            mBinding.constant.setVisibility(View.VISIBLE);
            mBinding.llLogin.setVisibility(View.GONE);
            mBinding.smart.setEnableRefresh(true);
        } else {
            mBinding.constant.setVisibility(View.INVISIBLE);
            mBinding.llLogin.setVisibility(View.VISIBLE);
            mBinding.smart.setEnableRefresh(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in bind, so no further events reach this fragment or its
        // binding.
        EventBus.getDefault().unregister(this);
    }
}
