/*
 * Shows a bottom-sheet dialog for giving a gift to a member of a group chat, and it also holds
 * admin actions against that member. On every start it loads the login user, builds the views,
 * fetches the wallet balance and the gift categories, and, if a target is set, loads both the
 * caller's and the target's group membership. The gift category fragments report a picked gift
 * back through a callback, which stores it here and syncs the highlight across all pages. Sending
 * checks the target, the gift, mute state, VIP level and balance before handing off to the
 * registered listener. The overflow menu offers admin, kick, mute and report actions based on the
 * caller's role compared with the target's.
 */
package com.zalvitro.vivi.dialog.group;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftNumberListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftUserAdapter;
import com.zalvitro.vivi.activity.mine.MyResourceActivity;
import com.zalvitro.vivi.activity.mine.TaskCenterActivity;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.adapter.SimpleRecycleAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastGiftNumberListBinding;
import com.zalvitro.vivi.databinding.DialogGroupGiftBinding;
import com.zalvitro.vivi.dialog.MenuDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.fragment.FragmentGroupGift;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastGiftUserBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftCatBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.model.bean.chat.GroupMemberInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Holds one instance per Context through getInstance. Callers set a target through showDialog or
 * setUser and receive the give action through OnGroupGiftListener. Wallet, role and selection
 * state live in fields that the network callbacks fill in after the sheet starts.
 */
public class GroupGiftDialog extends DialogFragment {
    private List<BroadcastGiftUserBean> giftUserBeanList = new ArrayList<>();
    private BroadcastGiftUserAdapter adapter;
    private DialogGroupGiftBinding binding;
    /**
     * Entries of the quantity popup; the first entry ("all") is handled apart from the numeric
     * ones in showUI's click handler.
     */
    private String[] strings = {"全部", "1314", "520", "99", "66", "10", "1"};
    public static final int RESULT_CODE = 230;
    /**
     * Member id of the gift target; an empty string means no target yet, which switches the header
     * to the "choose member" panel.
     */
    private String selectUserId = "";
    private String selectName = "";
    /**
     * Group id passed to every ImGroupModel call, to member selection and to mentions.
     */
    private String unique_id = "";
    private GiftListBean.InfoBean.GiftsBean giftsBean;
    private List<GiftCatBean.InfoBean> giftCatList = new ArrayList<>();
    /**
     * Category type sent to the gift category request and to each FragmentGroupGift; nothing in
     * this class changes it from 0.
     */
    private int type = 0;
    /**
     * Caller's own role in the group, taken from the first getUserInfo request and compared
     * against the target's role when the menu is built.
     */
    private int power = 0;
    private MenuDialog menuDialog;
    private List<String> menuList;
    private LoginInfoBean.InfoBean userInfo;
    private GroupMemberInfoBean groupMemberInfoBean;
    private int goldNum;
    private int diamondNum;
    protected Dialog loadingDialog;
    /**
     * Caller's own mute flag from the first membership request; when true, giveGift refuses to
     * send.
     */
    private boolean isMuted = false;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private OnGroupGiftListener onGroupGiftListener;
    private PopupWindow mPopupWindow;
    /**
     * Mute durations shown in place of the main menu after choosing "mute"; the click handler
     * matches these exact strings to a minute count.
     */
    private String[] mutedMenuList = {"禁言10分钟", "禁言1小时", "禁言3小时", "禁言1天", "禁言3天", "取消"};
    private BroadcastDetailsBean broadcastDetailsBean;
    private boolean isInConversation = false;
    /**
     * Category index of the most recently picked gift, set by the fragment callback and read by
     * the quantity popup.
     */
    private int catId = 0;
    /**
     * Set in onDismiss and cleared in onStart so that a membership response arriving after the
     * sheet closes does not touch the views.
     */
    private boolean isDismiss = false;
    /**
     * Shared instance returned by getInstance; it is replaced when a different Context asks and
     * cleared when its owner is destroyed.
     */
    private static GroupGiftDialog instance;
    private Context mContext = null;


    /**
     * Returns the cached dialog when it was made for the same Context object (compared by
     * identity), otherwise creates a new one bound to mContext. If the Context has a lifecycle, an
     * observer drops the static reference on ON_DESTROY. It only does so while the static field
     * still points at the dialog it was registered for, so an older owner's destruction cannot
     * clear a newer instance.
     */
    public static GroupGiftDialog getInstance(Context mContext) {
        if (instance == null || instance.mContext != mContext) {
            instance = new GroupGiftDialog();
            instance.mContext = mContext;
            if (mContext instanceof LifecycleOwner) {
                // Captured copy so the observer compares against the instance it was created for,
                // not whatever the static field holds later.
                final GroupGiftDialog created = instance;
                ((LifecycleOwner) mContext).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY && instance == created) {
                            instance = null;
                        }
                    }
                });
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog window gets its content, so this
        // runs first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_group_gift, container, false);
        // Binding is bound to the inflated root; all later view access goes through it, so nothing
        // here may run before onCreateView.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-read on every start because initUI compares the target id with the login user's id.
        userInfo = UserInfoHelper.getLoginUserInfo(getContext());
        // Order matters: initUI creates the member adapter and menu dialog, initData starts the
        // requests, initEvent attaches listeners to the menu dialog, and showUI refreshes the
        // adapter and builds the quantity popup. Because all of these run on every start,
        // listeners and the popup are rebuilt each time the sheet reappears.
        initUI();
        initData();
        initEvent();
        showUI();
        // Reset so that membership responses for this showing are applied; onDismiss sets it back
        // to true.
        isDismiss = false;
        Window window = getDialog().getWindow();
        setCancelable(true);
        if (window != null) {
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparency)));
            window.setDimAmount(0.5f);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Anchors the sheet to the bottom of the screen at full width, with the rest
                    // of the screen dimmed to half.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(lp);
                }

            }
        }
    }

    /**
     * Opens the sheet aimed at a known member; getUserInfo then fills the header because the
     * target id is non-empty.
     */
    public void showDialog(FragmentManager manager, String selectUserId, String selectName, String unique_id) {
        this.selectUserId = selectUserId + "";
        this.selectName = selectName;
        this.unique_id = unique_id;
        isInConversation = true;
        show(manager, "tag");
    }

    /**
     * Opens the sheet with no target. The member info is cleared too, so giveGift and the overflow
     * menu do nothing until a member is chosen.
     */
    public void showDialog(FragmentManager manager, String unique_id) {
        this.unique_id = unique_id;
        selectUserId = "";
        selectName = "";
        groupMemberInfoBean = null;
        isInConversation = true;
        show(manager, "tag");
    }

    /**
     * Swaps the header to the user-info panel without loading the member's details, so the binding
     * must already exist, that is, the sheet's view has been created.
     */
    public void setUser(String userId) {
        selectUserId = userId;
        binding.clUserInfo.setVisibility(View.VISIBLE);
        binding.clChooseUser.setVisibility(View.GONE);
    }

    /**
     * Fills the seat-based recipient list and builds the quantity popup. The recipient list is
     * filled only when broadcast details are present. It takes seats whose state is 3, skips the
     * login user's own seat, and uses the seat number as the title.
     */
    private void showUI() {
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        giftUserBeanList.clear();
        if (broadcastDetailsBean != null) {
            for (SeatsBean seatsBean :
                    broadcastDetailsBean.getSeats()) {
                if (seatsBean.getSeat_state() == 3 && loginUserInfo.getId() != seatsBean.getUser_id()) {
                    BroadcastGiftUserBean bean = new BroadcastGiftUserBean();
                    bean.setUserId(seatsBean.getUser_id());
                    bean.setName(seatsBean.getUser_nicename());
                    bean.setTitle(String.valueOf(seatsBean.getNo()));
                    bean.setThumb(seatsBean.getAvatar());
                    giftUserBeanList.add(bean);
                }
            }
        }
        // The adapter was created in initUI over giftUserBeanList, so clearing and refilling that
        // list and then notifying is enough to refresh it.
        adapter.notifyDataSetChanged();
        //初始化PopupWindow
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_broadcast_gift_number_list, null);
        // The width is a fixed 150 pixels and the height wraps the number list; focusable plus
        // outside-touchable lets a tap elsewhere close it.
        mPopupWindow = new PopupWindow(contentView, 150, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        ActivityBroadcastGiftNumberListBinding binding = DataBindingUtil.bind(contentView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvNumberList.setLayoutManager(manager);
        // This local adapter and the local binding above shadow the fields, which is why the click
        // handler reaches the sheet's own ones through GroupGiftDialog.this.
        BroadcastGiftNumberListAdapter adapter = new BroadcastGiftNumberListAdapter(getContext(), strings);
        adapter.setOnItemClickListener(new BroadcastGiftNumberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String data) {
                // Picks are ignored while the last chosen gift came from category index 2. "All"
                // only acts for category index 4, where it copies the gift's total count into the
                // quantity field. A numeric entry, for example "520", is written to the quantity
                // as is.
                if (catId != 2) {
                    if (data.equals("全部")) {
                        if (catId == 4) {
                            if (giftsBean == null) {
                                ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                            } else {
                                // Giving "all" is refused when more than one recipient is selected
                                // in the member adapter.
                                if (GroupGiftDialog.this.adapter.getSelectCount() > 1) {
                                    ToastKit.showShort(getContext(), "赠送全部只可以选择一位好友");
                                } else {
                                    GroupGiftDialog.this.binding.tvGiveNumber.setText(giftsBean.getTotal_count() + "");
                                }
                            }
                        }
                    } else {
                        GroupGiftDialog.this.binding.tvGiveNumber.setText(data);
                    }
                }
                // The popup closes after every pick, including the ignored ones and the rejected
                // ones.
                mPopupWindow.dismiss();
            }
        });
        binding.rvNumberList.setAdapter(adapter);
    }


    /**
     * The wallet and category requests run on each start; the membership lookup runs only when a
     * target id is set.
     */
    private void initData() {
        getMyResource();
        getGiftCast();
        if (selectUserId != null && !"".equals(selectUserId)) {
            getUserInfo();
        }

    }

    /**
     * Makes two chained requests. The first loads the caller's own membership to set power and
     * isMuted. Only when it succeeds does the second load the target's membership and fill the
     * header. The loading dialog stays up until the second request answers, and it is hidden
     * earlier if the first one fails.
     */
    private void getUserInfo() {
        showLoadingDialog();
        // The caller's id is sent so that the response describes the caller's own role and mute
        // state, not the target's.
        ImGroupModel.getInstance().getUserInfo(unique_id, userInfo.getId() + "", new HttpAPIModel.HttpAPIListener<GroupMemberInfoBean>() {
            @Override
            public void onSuccessResponse(GroupMemberInfoBean groupMemberInfoBean) {
                if (groupMemberInfoBean.isRet()) {
                    power = groupMemberInfoBean.getInfo().getType();
                    isMuted = groupMemberInfoBean.getInfo().isIs_disban();
                    // Runs only after power is known, so by the time groupMemberInfoBean is set
                    // the menu has both roles it compares.
                    ImGroupModel.getInstance().getUserInfo(unique_id, selectUserId, new HttpAPIModel.HttpAPIListener<GroupMemberInfoBean>() {
                        @Override
                        public void onSuccessResponse(GroupMemberInfoBean groupMemberInfoBean) {
                            hideLoadingDialog();
                            if (groupMemberInfoBean.isRet()) {
                                // A late response after the sheet was dismissed is dropped here,
                                // before the member info field or any view is updated.
                                if (isDismiss) {
                                    return;
                                }
                                GroupGiftDialog.this.groupMemberInfoBean = groupMemberInfoBean;
                                GlideUtil.getInstance().load(getContext(),
                                        binding.ivAvatar,
                                        groupMemberInfoBean.getInfo().getAvatar());
                                // Role 0 hides the badge, 1 shows "admin" and 2 shows "group
                                // owner". Any other non-zero role shows the badge with whatever
                                // text it had before.
                                if (groupMemberInfoBean.getInfo().getType() == 0) {
                                    binding.tvAdmin.setVisibility(View.GONE);
                                } else {
                                    binding.tvAdmin.setVisibility(View.VISIBLE);
                                    if (groupMemberInfoBean.getInfo().getType() == 1) {
                                        binding.tvAdmin.setText("管理员");
                                    } else if (groupMemberInfoBean.getInfo().getType() == 2) {
                                        binding.tvAdmin.setText("群主");
                                    }
                                }
                                binding.tvUsername.setText(groupMemberInfoBean.getInfo().getUser_nicename());
                                binding.tvUserId.setText(String.format("ID:%s", groupMemberInfoBean.getInfo().getUni_id()));
                                binding.tvLocation.setText(TextUtils.isEmpty(groupMemberInfoBean.getInfo().getCity()) ?
                                        mContext.getResources().getString(R.string.secrecy) : groupMemberInfoBean.getInfo().getCity());
                                binding.tvFans.setText(String.format("粉丝:%s", groupMemberInfoBean.getInfo().getFans()));
                                // Sex 0 picks the boy icon; every other value picks the girl icon.
                                if (groupMemberInfoBean.getInfo().getSex() == 0) {
                                    binding.ivSex.setImageResource(R.mipmap.icon_boy);

                                } else {
                                    binding.ivSex.setImageResource(R.mipmap.icon_girl);
                                }
                                // A missing age, or an age equal to the localized "secret" string,
                                // gets the secrecy background, and a missing age is also shown as
                                // that string.
                                if (groupMemberInfoBean.getInfo().getAge() == null || groupMemberInfoBean.getInfo().getAge().equals(mContext.getResources().getString(R.string.secrecy))) {
                                    binding.llAge.setBackgroundResource(R.drawable.bg_select_age_secrecy);
                                } else {
                                    binding.llAge.setBackgroundResource(R.drawable.bg_select_age);
                                }
                                binding.tvAge.setText(groupMemberInfoBean.getInfo().getAge() == null ?
                                        mContext.getResources().getString(R.string.secrecy) : String.valueOf(groupMemberInfoBean.getInfo().getAge()));
                                // The target id must parse as an integer here, or Integer.valueOf
                                // throws when the avatar is tapped.
                                binding.ivAvatar.setOnClickListener(view -> {
                                    ArouteHelper.personalInfoDetail(Integer.valueOf(selectUserId)).navigation();
                                });
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int status) {
                            hideLoadingDialog();
                            ToastKit.showShort(getContext(), message);
                        }
                    });
                } else {
                    hideLoadingDialog();
                }

            }

            @Override
            public void onFailResponse(String message, int status) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * Creates the non-cancelable loading dialog on first use and reuses it afterward; a second
     * call while it is showing does nothing.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getContext(), R.style.CustomDialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Safe to call any number of times; it only dismisses when the dialog exists and is showing.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Creates the recipient adapter and an empty menu list shared with the menu dialog, so later
     * edits to menuList reach the dialog through setList. The header shows the user panel only
     * when a target id is set. When the target is the login user, all gift controls and the
     * overflow button are hidden.
     */
    private void initUI() {
        adapter = new BroadcastGiftUserAdapter(getContext(), giftUserBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        menuList = new ArrayList<>();
        menuDialog = new MenuDialog(getContext(), menuList);
        // Null and empty both count as no target and show the "choose member" panel instead of the
        // member header.
        if (selectUserId == null || "".equals(selectUserId)) {
            binding.clUserInfo.setVisibility(View.GONE);
            binding.clChooseUser.setVisibility(View.VISIBLE);
        } else {
            binding.clUserInfo.setVisibility(View.VISIBLE);
            binding.clChooseUser.setVisibility(View.GONE);
        }
        // The comparison is on the decimal string of the login user's id, so a target id of "123"
        // matches a login id of 123.
        if (selectUserId.equals(userInfo.getId() + "")) {
            binding.clPrivate.setVisibility(View.GONE);
            binding.textGiveGift.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.ivThreePoint.setVisibility(View.GONE);
            binding.magicIndicator.setVisibility(View.GONE);
            binding.llResource.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every tap on the sheet. Balance labels open top-up screens, both give buttons share
     * giveGift, the quantity field toggles the popup, and the header buttons open chat, the member
     * picker, a mention, or the admin menu.
     */
    private void initEvent() {
        binding.tvGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TaskCenterActivity.class);
                // Both balance labels request code RESULT_CODE; the diamond label also passes
                // resource_type 1.
                startActivityForResult(intent, RESULT_CODE);
            }
        });
        binding.tvDiamondNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyResourceActivity.class);
                intent.putExtra("resource_type", 1);
                startActivityForResult(intent, RESULT_CODE);
            }
        });

        binding.tvGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveGift();
            }
        });

        // A second give button with the same checks, so either entry point behaves the same.
        binding.textGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giveGift();
            }
        });

        binding.tvGiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup was built in showUI, which onStart calls before any tap can happen, so
                // it exists here.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    //控制pop在控件上方显示
                    int pagerWidth = binding.viewPager.getWidth();
                    int llGiveGiftWidth = binding.llGiveGift.getWidth();
                    int textGiveNumberWidth = binding.tvGiveNumber.getWidth();
                    // The horizontal offset is half the width left in the pager after the give row
                    // and the quantity field. Example: a pager 1080 wide, a row 300 and a field
                    // 200 give (1080 - 500) / 2 = 290.
                    int giveNumberWidth = pagerWidth - (llGiveGiftWidth + textGiveNumberWidth);
                    int offSetX = giveNumberWidth / 2;
                    //控制pop距离控件的高度
                    int offY = binding.tvGiveNumber.getHeight() * 2 + 40;
                    mPopupWindow.showAtLocation(binding.tvGiveNumber, Gravity.BOTTOM, offSetX, offY);
                }
            }
        });

        // Opens a private chat with the target using the stored id and name.
        binding.tvMessage.setOnClickListener(view -> {
            RongIM.getInstance().startConversation(
                    getContext(),
                    Conversation.ConversationType.PRIVATE,
                    selectUserId,
                    selectName);
        });


        // The menu is rebuilt on every tap once the target's info has loaded. Only power 2
        // can toggle admin. Kick and mute/unmute appear only when the caller's power is strictly
        // above the target's role. Report and cancel always appear.
        binding.ivThreePoint.setOnClickListener(v -> {
            // Nothing happens until the target's membership has loaded.
            if (groupMemberInfoBean == null) {
                return;
            }
            menuList.clear();
            if (power == 2) {
                if (groupMemberInfoBean.getInfo().getType() == 0) {
                    menuList.add("设置为管理员");
                } else {
                    menuList.add("取消管理员");
                }
            }
            // Example: an admin (power 1) tapping a plain member (role 0) gets kick and mute; the
            // same admin tapping another admin (role 1) gets only report and cancel.
            if (power > groupMemberInfoBean.getInfo().getType()) {
                menuList.add("踢出");
                if (groupMemberInfoBean.getInfo().isIs_disban()) {
                    menuList.add("解除禁言");
                } else {
                    menuList.add("禁言");
                }
            }
            menuList.add("举报");
            menuList.add("取消");
            menuDialog.setList(menuList);
            menuDialog.show();
        });
        // Actions are dispatched by matching the tapped entry's text, so the strings here must
        // stay identical to those added to menuList and mutedMenuList.
        menuDialog.setOnClickItemListener(new SimpleRecycleAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position) {
                if (menuList.get(position).equals("设置为管理员")) {
                    // The sheet is closed before the request, so the result is shown as a toast
                    // against the application context from AppClient rather than the fragment's.
                    dismiss();
                    ImGroupModel.getInstance().setAdmin(unique_id, selectUserId, 0, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            if (baseResponseBean.isRet()) {
                                ToastKit.showShort(AppClient.getContext(), "设置成功");
                                menuDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int status) {
                            ToastKit.showShort(AppClient.getContext(), message);
                        }
                    });
                } else if (menuList.get(position).equals("取消管理员")) {
                    dismiss();
                    ImGroupModel.getInstance().setAdmin(unique_id, selectUserId, 1, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            if (baseResponseBean.isRet()) {
                                ToastKit.showShort(AppClient.getContext(), "取消成功");
                                menuDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int status) {
                            ToastKit.showShort(AppClient.getContext(), message);
                        }
                    });

                } else if (menuList.get(position).equals("踢出")) {
                    dismiss();
                    ImGroupModel.getInstance().kick(unique_id, Integer.valueOf(selectUserId), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                            if (baseResponseBean.isRet()) {
                                ToastKit.showShort(AppClient.getContext(), "踢出成功");
                                menuDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailResponse(String message, int status) {
                            ToastKit.showShort(AppClient.getContext(), message);
                        }
                    });

                } else if (menuList.get(position).equals("禁言")) {
                    // Mute does not act at once. It swaps menuList for the duration entries and
                    // reshows the same menu dialog, whose next tap lands in one of the duration
                    // branches below.
                    menuDialog.dismiss();
                    menuList.clear();
                    for (String s :
                            mutedMenuList) {
                        menuList.add(s);
                    }
                    menuDialog.setList(menuList);
                    menuDialog.show();
                } else if (menuList.get(position).equals("解除禁言")) {
                    // Unmute sends status 0 with no duration.
                    dismiss();
                    muteUser(0, 0);
                } else if (menuList.get(position).equals("举报")) {
                    dismiss();
                    ArouteHelper.report(0, Integer.valueOf(selectUserId)).navigation();
                } else if (menuList.get(position).equals("禁言10分钟")) {
                    // Durations are in minutes: 10 minutes, 60 for one hour, 180 for three hours,
                    // 1440 for one day.
                    muteUser(1, 10);
                } else if (menuList.get(position).equals("禁言1小时")) {
                    muteUser(1, 60);
                } else if (menuList.get(position).equals("禁言3小时")) {
                    muteUser(1, 180);
                } else if (menuList.get(position).equals("禁言1天")) {
                    muteUser(1, 1440);
                } else if (menuList.get(position).equals("禁言3天")) {
                    // Three days is 1440 × 3 = 4320 minutes.
                    muteUser(1, 1440 * 3);
                } else {
                    // Any other entry, such as cancel, only closes the menu.
                    menuDialog.dismiss();
                }
            }
        });

        binding.tvChooseUser.setOnClickListener(view -> {
            // The chosen member reopens this sheet (ChooseMemberEvent), so it is closed meanwhile.
            dismiss();
            ArouteHelper.goAllMember(unique_id, power,0).navigation();
        });

        binding.tvAtTa.setOnClickListener(v -> {
            // The sheet is closed before the mention is placed in the group conversation.
            dismiss();
            RongMentionManager.getInstance().mentionMember(Conversation.ConversationType.GROUP, unique_id, selectUserId);
        });
    }


    /**
     * Runs only when a listener is registered and the target's membership has loaded. It then
     * needs a selected gift and an unmuted caller. A gift whose required VIP level is above the
     * user's opens an upgrade prompt and does not send. Otherwise a backpack gift, or one the
     * wallet can afford, closes the sheet and passes the target, the gift and the parsed quantity
     * to the listener.
     */
    private void giveGift() {
        if (onGroupGiftListener != null) {
            if (groupMemberInfoBean == null) {
                return;
            }
            if (groupMemberInfoBean == null) {
                ToastKit.showShort(getContext(), "请选择要赠送的群员");
                return;
            }
            if (giftsBean == null) {
                ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                return;
            }
            if (isMuted) {
                ToastKit.showShort(getContext(), "您被禁言中，无法赠送礼物");
                return;
            }
            // VIP levels 1 to 3 get a matching message; any other required level still opens the
            // prompt, but with an empty message.
            if (giftsBean.getNeed_vip() > UserInfoHelper.getMemberLevel(getContext())) {
                String errorMsg = "";
                switch (giftsBean.getNeed_vip()) {
                    case 1:
                        errorMsg = "该礼物需要会员一才可以使用";
                        break;
                    case 2:
                        errorMsg = "该礼物需要会员二才可以使用";
                        break;
                    case 3:
                        errorMsg = "该礼物需要会员三才可以使用";
                        break;
                }
                BroadcastYesNoDialog errorDialog = new BroadcastYesNoDialog();
                errorDialog.setPositiveBtnString("成为会员");
                errorDialog.show(getContext(), "提示", errorMsg, new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), MemberCentreActivity.class);
                        // The upgrade screen is opened with request code 150, not RESULT_CODE.
                        startActivityForResult(intent, 150);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        } else if (giftsBean.isKnapsack() || checkResource()){
                // Backpack gifts skip the balance check because of the short-circuit, so
                // checkResource and its prompts only run for purchased gifts.
                dismiss();
            // The quantity field must hold a decimal integer, or parseInt throws here.
            onGroupGiftListener.onGiveGift(selectUserId, selectName, giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()));
        }
    }
    }

    /**
     * Sends a mute change for the target: status 1 mutes for the given minutes, and status 0 lifts
     * the mute. On success it closes both the menu and the sheet. On failure it shows the server
     * message and leaves both open.
     */
    private void muteUser(int status, int minutes) {
        showLoadingDialog();
        ImGroupModel.getInstance().mute(unique_id, Integer.valueOf(selectUserId), status, minutes, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                if (baseResponseBean.isRet()) {
                    if (status == 1) {
                        ToastKit.showShort(AppClient.getContext(), "禁言成功");
                    } else {
                        ToastKit.showShort(AppClient.getContext(), "取消禁言成功");
                    }
                    menuDialog.dismiss();
                    dismiss();
                }
            }

            @Override
            public void onFailResponse(String message, int status) {
                hideLoadingDialog();
                ToastKit.showShort(AppClient.getContext(), message);
            }
        });
    }

    /**
     * Returns true when the wallet covers the cost. Otherwise it shows a top-up prompt and returns
     * false. The cost is unit price × number of selected recipients × quantity, using the balances
     * last loaded by getMyResource.
     */
    private boolean checkResource() {
        BroadcastYesNoDialog dialog = new BroadcastYesNoDialog();
        dialog.setPositiveBtnString("去充值");
        // The recipient count is the number of comma-separated entries in the adapter's selection;
        // splitting an empty string yields one entry, so no selection still counts as one.
        String[] getNum = adapter.getSelect().split(",");
        // A positive diamond price makes the gift cost diamonds; otherwise its gold price is
        // checked.
        if (giftsBean.getDemond() > 0) {
            // Example: a 10-diamond gift to two recipients ("3,5") with quantity 10 costs 10 × 2 ×
            // 10 = 200. With 150 diamonds the prompt appears and false is returned.
            if (giftsBean.getDemond() * getNum.length * Integer.parseInt(binding.tvGiveNumber.getText().toString()) > diamondNum) {
                dialog.show(getContext(), "提示", "钻石不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), MyResourceActivity.class);
                        intent.putExtra("resource_type", 1);
                        startActivityForResult(intent, RESULT_CODE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return false;
            }
        } else {
            // The gold path mirrors the diamond one, and its top-up screen is opened with
            // resource_type 2.
            if (giftsBean.getGold() * getNum.length * Integer.parseInt(binding.tvGiveNumber.getText().toString()) > goldNum) {
                dialog.show(getContext(), "提示", "金币不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getContext(), MyResourceActivity.class);
                        intent.putExtra("resource_type", 2);
                        startActivityForResult(intent, RESULT_CODE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return false;
            }

        }
        return true;
    }

    /**
     * Loads both balances into fields that checkResource reads and into the two labels. A failed
     * request leaves the previous values in place, which start at 0.
     */
    private void getMyResource() {
        //查询余额
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean walletBean) {
                // Only a response flagged as successful updates the balances.
                if (walletBean.isRet()) {
                    diamondNum = walletBean.getInfo().getDemond();
                    goldNum = walletBean.getInfo().getGold();
                    binding.tvDiamondNum.setText(String.valueOf(diamondNum));
                    binding.tvGoldNum.setText(String.valueOf(goldNum));
                }
            }

            @Override
            public void onFailResponse(String message, int status) {

            }
        });
    }

    /**
     * Marks the sheet as closed so a membership callback still in flight does not update it.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isDismiss = true;
    }

    /**
     * Fetches the categories for the current type. On success it replaces the list and rebuilds
     * the pager; on failure it shows the error as a toast.
     */
    private void getGiftCast() {
        BroadcastModel.getInstance().getGiftCatList(type, new HttpAPIModel.HttpAPIListener<GiftCatBean>() {
            @Override
            public void onSuccessResponse(GiftCatBean bean) {
                if (bean.isRet()) {
                    giftCatList.clear();
                    giftCatList.addAll(bean.getInfo());
                    // The category list is cleared first, so repeated starts do not add duplicate
                    // tabs.
                    initViewPage();
                } else {
                    ToastKit.showShort(AppClient.getContext(), bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int status) {
                ToastKit.showShort(AppClient.getContext(), message);
            }
        });
    }

    /**
     * Builds one gift page per category and a tab strip over them. It clears the old titles,
     * fragments and views first, so a second call replaces rather than appends.
     */
    private void initViewPage() {
        titles.clear();
        fragmentList.clear();
        binding.magicIndicator.removeAllViews();
        binding.viewPager.removeAllViews();
        for (int i = 0; i < giftCatList.size(); i++) {
            GiftCatBean.InfoBean bean = giftCatList.get(i);
            titles.add(bean.getTitle());
            FragmentGroupGift fragmentGift = new FragmentGroupGift();
            // Each page gets the type, its category id, and a flag that is true only for the last
            // category.
            FragmentGroupGift fragmentGroupGift = fragmentGift.newInstance(type, bean.getId(), i == giftCatList.size() - 1);
            fragmentGroupGift.setOnRefreshListener(new FragmentGroupGift.OnRefreshListener() {
                @Override
                public void onRefresh(GiftListBean.InfoBean.GiftsBean bean, int catIndex, int groupIndex, int itemIndex) {
                    // The picked gift's three indices are passed in order to every page so that
                    // each one can update its highlight. The gift, its category index, and the
                    // help icon state are then stored here.
                    refreshSelect(catIndex, groupIndex, itemIndex);
                    giftsBean = bean;
                    catId = catIndex;
                    //显示问号或者隐藏
                    showQA(bean.getUrl());
                }
            });
            fragmentList.add(fragmentGroupGift);
        }
        // If the dialog is no longer attached, the fragments are built but no adapter is set,
        // since getChildFragmentManager needs an attached fragment.
        if (!isAdded()) {
            return;
        }
        // Pages and titles share indices, so the tab at index i opens fragmentList.get(i).
        MyPageAdapter viewPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragmentList, titles);
        binding.viewPager.setAdapter(viewPageAdapter);
        //设置navigator
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Tab titles are bold, 15-size text with 15dp side padding; tapping one jumps the pager to
        // that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_60));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(getContext(), 15f), 0,
                        DensityUtils.dp2px(getContext(), 15f), 0);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn under the tabs; only the title colors change.
                return null;
            }
        });

        // Starts on the first category, and then links the tab strip to the pager so that swipes
        // and taps stay in sync.
        binding.viewPager.setCurrentItem(0);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }


    /**
     * Hides the help icon for an empty url. Otherwise it shows the icon and opens the url in the
     * in-app web page, with a leading slash read as a path on the app's API host.
     */
    private void showQA(final String url) {
        if (TextUtils.isEmpty(url)) {
            binding.ivWenhao.setVisibility(View.GONE);
        } else {
            binding.ivWenhao.setVisibility(View.VISIBLE);
            binding.ivWenhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is non-empty on this path, so charAt(0) cannot fail.
                    if (url.charAt(0) != '/') {
                        ArouteHelper.h5(url).navigation();
                    } else {
                        ArouteHelper.h5("http://api.app.example" + url).navigation();
                    }
                }
            });
        }
    }

    /**
     * Dismisses only while the sheet is visible, so it can be called when the sheet is hidden.
     */
    public void close() {
        if (isVisible()) {
            dismiss();
        }
    }

    /**
     * Without a listener, giveGift does nothing at all.
     */
    public void setOnGroupGiftListener(OnGroupGiftListener onGroupGiftListener) {
        this.onGroupGiftListener = onGroupGiftListener;
    }

    /**
     * Callback contract between this sheet and its host.
     */
    public interface OnGroupGiftListener {
        /**
         * Called once all checks in giveGift pass, after the sheet has been dismissed; giveCount
         * is the parsed quantity field.
         */
        void onGiveGift(String selectUserId, String selectName, GiftListBean.InfoBean.GiftsBean giftsBean, int giveCount);

        /**
         * Declared for top-up requests, with the context and a resource type like the
         * resource_type extra used above.
         */
        void onTopUp(Context mContext, int resourceType);
    }

    /**
     * Passes the three selection indices on to every gift page so that only the picked item stays
     * highlighted across categories.
     */
    public void refreshSelect(int catId, int position, int groupPosition) {
        for (Fragment fragment :
                fragmentList) {
            if (fragment != null) {
                ((FragmentGroupGift) fragment).refreshSelect(catId, position, groupPosition);
            }
        }
    }

}
