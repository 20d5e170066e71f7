/*
 * Shows a bottom sheet where the user picks a gift or a magic expression in a broadcast room and,
 * for magic expressions, which people receive it. onCreateView builds the recipient list from the
 * broadcast details that showDialog stored, then requests the wallet balances and the gift
 * categories. When the categories arrive, one FragmentBroadcastGift page is built per category
 * inside a ViewPager with a title navigator. A pick in an ordinary category goes straight to
 * OnBroadcastGiftListener.onSend and closes the dialog. A pick in the category whose id is
 * MAGIC_ID is only stored; the send button then checks the recipients and the member level before
 * calling onSendMagic.
 */
package com.zalvitro.vivi.dialog.broadcast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftUserAdapter;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.DialogBroadcastExpressionBinding;
import com.zalvitro.vivi.fragment.FragmentBroadcastGift;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastDetailsBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastGiftUserBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftCatBean;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.DensityUtils;
import com.zalvitro.vivi.util.MyPageAdapter;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BroadcastExpressionDialog extends DialogFragment {

    private DialogBroadcastExpressionBinding binding;
    private OnBroadcastGiftListener onBroadcastGiftListener;
    /**
     * Categories in the order the server returned them; onPageSelected looks up the page position
     * in this list.
     */
    private List<GiftCatBean.InfoBean> giftCatList = new ArrayList<>();
    private BroadcastGiftUserAdapter adapter;
    /**
     * Shared with the adapter, so showUI fills it in place and then only needs to notify the
     * adapter. Its size is compared with the number of comma-separated ids the adapter reports as
     * selected.
     */
    private List<BroadcastGiftUserBean> giftUserBeanList = new ArrayList<>();
    private BroadcastDetailsBean broadcastDetailsBean;
    /**
     * Set from the wallet response and only displayed here.
     */
    private int diamondNum, goldNum;
    /**
     * Sent both to the category request and to every page's newInstance; nothing in this class
     * changes it.
     */
    private int type = 1;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * When true, the navigator is hidden and the recipient bar is collapsed with GONE rather than
     * hidden with INVISIBLE.
     */
    private boolean isIndependent = false;
    /**
     * When false, initViewPage skips the category carrying the magic-expression title.
     */
    private boolean isShowMagic = true;
    /**
     * Category id whose picks are kept in magicInfo instead of being sent at once.
     */
    private static final int MAGIC_ID = 6;
    /**
     * Last magic expression picked on a page; it stays null until then, and the send button
     * refuses to send while it is null.
     */
    private GiftListBean.InfoBean.GiftsBean magicInfo;

    private static final String KEY_IS_INDEPENDENT = "KEY_IS_INDEPENDENT";

    public BroadcastExpressionDialog() {
    }

    /**
     * isIndependent is also kept in the arguments, which onCreateView reads back, so a dialog the
     * system re-creates keeps it.
     */
    public BroadcastExpressionDialog(boolean isIndependent) {
        this.isIndependent = isIndependent;
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_INDEPENDENT, isIndependent);
        setArguments(args);
    }

    /**
     * Makes the window a bottom sheet: anchored to the bottom, full screen width, 50% dim behind
     * it, a transparent window background so only the layout's own shape shows, and a slide
     * animation.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        setCancelable(true);
        if (win != null) {
            win.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            win.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparency)));
            win.setDimAmount(0.5f);
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    display.getMetrics(metrics);
                    WindowManager.LayoutParams params = win.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    win.setAttributes(params);
                }
            }
        }
    }

    /**
     * The order of steps matters: initUI creates the adapter before initEvent registers listeners
     * on it and before showUI notifies it, and isIndependent is read back before initViewPage uses
     * it when the categories arrive.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Android only accepts window features before the dialog's content is added, so this has
        // to come before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_broadcast_expression, container, false);
        binding = DataBindingUtil.bind(view);
        isIndependent = getArguments().getBoolean(KEY_IS_INDEPENDENT);
        initUI();
        initData();
        initEvent();
        showUI();
        return view;
    }

    /**
     * Stores the details before show, because showUI reads them later in onCreateView.
     */
    public void showDialog(FragmentManager fragmentManager, BroadcastDetailsBean broadcastDetailsBean) {
        this.broadcastDetailsBean = broadcastDetailsBean;
        super.show(fragmentManager, "tag");
    }

    /**
     * Also sets isShowMagic, which is read only when the category response arrives.
     */
    public void showDialog(FragmentManager fragmentManager, BroadcastDetailsBean broadcastDetailsBean, boolean isShowMagic) {
        this.broadcastDetailsBean = broadcastDetailsBean;
        this.isShowMagic = isShowMagic;
        super.show(fragmentManager, "tag");
    }

    /**
     * Starts two independent requests; their results are handled in callbacks, after onCreateView
     * has returned.
     */
    private void initData() {
        getMyResource();
        getGiftCast();
    }

    private void initEvent() {
        // Toggles select-all. getSelect gives comma-separated ids, and splitting an empty string
        // yields [""], so an empty split[0] means nothing is selected. With 3 recipients and
        // "12,34" selected, the length 2 is not 3, so everyone is selected; with "12,34,56"
        // selected, everything is cleared.
        binding.tvAllBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] split = adapter.getSelect().split(",");
                if (TextUtils.isEmpty(split[0]) || split.length != giftUserBeanList.size()) {
                    changeAllSel(true);
                    adapter.allSelect();
                } else {
                    changeAllSel(false);
                    adapter.refreshSelect();
                }
            }
        });
        // Keeps the select-all button's look in step with taps on single recipients: it is
        // highlighted only when the selected count equals the list size.
        adapter.setOnItemClickListener(new BroadcastGiftUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String select) {
                if (TextUtils.isEmpty(select)) {
                    changeAllSel(false);
                } else {
                    if (select.split(",").length == giftUserBeanList.size()) {
                        changeAllSel(true);
                    } else {
                        changeAllSel(false);
                    }
                }
            }
        });
        // Top-up is left to the listener, and the dialog stays open.
        binding.tvTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBroadcastGiftListener != null) {
                    onBroadcastGiftListener.onTopUp();
                }

            }
        });
        // Checks run in order: a listener is set, a magic expression is picked (else a toast asks
        // the user to choose an expression), and at least one recipient is selected (else a toast
        // asks for a target).
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBroadcastGiftListener != null) {
                    if (magicInfo == null) {
                        ToastKit.showShort(getContext(), "请选择发送的表情");
                        return;
                    }
                    if (TextUtils.isEmpty(adapter.getSelect())) {
                        ToastKit.showShort(getContext(), "请选择发送目标");
                        return;
                    }
                    // If the expression needs a higher member level than the user has, the user is
                    // offered the member centre and nothing is sent. For example, need_vip 2 with
                    // level 1 shows the level-two message. Levels 1 to 3 have messages; any other
                    // value leaves the message empty.
                    if (magicInfo.getNeed_vip() > UserInfoHelper.getMemberLevel(getContext())) {
                        String msg = "";
                        switch (magicInfo.getNeed_vip()) {
                            case 3:
                                msg = "该表情需要会员三才可以使用";
                                break;
                            case 2:
                                msg = "该表情需要会员二才可以使用";
                                break;
                            case 1:
                                msg = "该表情需要会员一才可以使用";
                                break;
                        }
                        BroadcastYesNoDialog dialog = new BroadcastYesNoDialog();
                        dialog.setPositiveBtnString("成为会员");
                        dialog.show(getContext(), "提示", msg, new BroadcastYesNoDialog.OnClickConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(getContext(), MemberCentreActivity.class);
                                startActivityForResult(intent, 150);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    }

                    // The uids argument is the adapter's comma-separated selection, passed on as
                    // it is; the dialog then closes.
                    onBroadcastGiftListener.onSendMagic(magicInfo, adapter.getSelect());
                    dismiss();
                }
            }
        });
    }

    /**
     * Fills both balance labels only when the response's ret flag is true; a failed request leaves
     * the labels as they were and shows nothing.
     */
    private void getMyResource() {
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean walletBean) {
                if (walletBean.isRet()) {
                    diamondNum = walletBean.getInfo().getDemond();
                    goldNum = walletBean.getInfo().getGold();
                    binding.tvDiamondNum.setText(String.valueOf(diamondNum));
                    binding.tvGoldNum.setText(String.valueOf(goldNum));
                }
            }

            @Override
            public void onFailResponse(String err, int code) {

            }
        });
    }


    /**
     * A filled white background with dark text marks "all selected"; a white outline with white
     * text marks "not all".
     */
    private void changeAllSel(boolean isSel) {
        if (isSel) {
            binding.tvAllBroadcast.setBackgroundResource(R.drawable.layout_circle_white_bg);
            binding.tvAllBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333A4A));
        } else {
            binding.tvAllBroadcast.setBackgroundResource(R.drawable.layout_circle_white_border_bg);
            binding.tvAllBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        }
    }

    /**
     * On success with ret true, replaces the whole category list and rebuilds every page. A false
     * ret or a failed request shows the error text as a toast.
     */
    private void getGiftCast() {
        BroadcastModel.getInstance().getGiftCatList(type, new HttpAPIModel.HttpAPIListener<GiftCatBean>() {
            @Override
            public void onSuccessResponse(GiftCatBean giftCatBean) {
                // A dialog closed before the answer came has no pages to build.
                if (!isAdded()) {
                    return;
                }
                if (giftCatBean.isRet()) {
                    giftCatList.clear();
                    giftCatList.addAll(giftCatBean.getInfo());
                    initViewPage();
                } else {
                    ToastKit.showShort(getContext(), giftCatBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String err, int code) {
                ToastKit.showShort(getContext(), err);
            }
        });
    }

    /**
     * A horizontal list backed by giftUserBeanList, so it stays empty until showUI fills the list
     * and notifies the adapter.
     */
    private void initUI() {
        adapter = new BroadcastGiftUserAdapter(getContext(), giftUserBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvBroadcastList.setLayoutManager(manager);
        binding.rvBroadcastList.setAdapter(adapter);
    }

    /**
     * Puts the room owner first, titled as owner, unless the logged-in user is the owner. Then it
     * adds each seat whose state is 3 and whose user is not the logged-in user, titled with the
     * seat number. For example, with login id 9 and owner 5, seats (1, state 3, user 9), (2, state
     * 3, user 7) and (3, state 1) give the owner 5 and seat "2" with user 7.
     */
    private void showUI() {
        LoginInfoBean.InfoBean loginUserInfo = UserInfoHelper.getLoginUserInfo(getContext());
        giftUserBeanList.clear();
        if (broadcastDetailsBean != null) {
            if (loginUserInfo.getId() != broadcastDetailsBean.getInfo().getUser_id()) {
                BroadcastGiftUserBean bean = new BroadcastGiftUserBean();
                bean.setUserId(broadcastDetailsBean.getInfo().getUser_id());
                bean.setTitle("房主");
                bean.setName(broadcastDetailsBean.getInfo().getUser_nicename());
                bean.setThumb(broadcastDetailsBean.getInfo().getUser_avatar());
                giftUserBeanList.add(bean);
            }
            for (SeatsBean seatsBean : broadcastDetailsBean.getSeats()) {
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
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears titles and pages first, so a repeated category response does not add duplicate pages.
     */
    private void initViewPage() {
        titles.clear();
        fragmentList.clear();
        if (isIndependent) {
            binding.magicIndicator.setVisibility(View.GONE);
        } else {
            binding.magicIndicator.setVisibility(View.VISIBLE);
        }

        // The recipient bar starts hidden. INVISIBLE keeps its space, so the layout does not shift
        // when the magic page shows it; in independent mode it takes no space at all.
        if (isIndependent) {
            binding.llGiveUserSel.setVisibility(View.GONE);
        } else {
            binding.llGiveUserSel.setVisibility(View.INVISIBLE);
        }


        // Each category yields one title and one page at the same index, which MyPageAdapter and
        // the navigator rely on.
        for (GiftCatBean.InfoBean catBean : giftCatList) {
            if (!isShowMagic) {
                if (catBean.getTitle().equals("魔法表情")) {
                    continue;
                }
            }
            titles.add(catBean.getTitle());
            FragmentBroadcastGift selectFragment = new FragmentBroadcastGift().newInstance(type, catBean.getId(), false, isIndependent);
            selectFragment.setOnRefreshListener(new FragmentBroadcastGift.OnRefreshListener() {
                @Override
                public void onRefresh(GiftListBean.InfoBean.GiftsBean bean, int categoryId, int type, int price) {
                    if (onBroadcastGiftListener != null) {
                        if (categoryId != MAGIC_ID) {
                            onBroadcastGiftListener.onSend(bean);
                            dismiss();
                        } else {
                            magicInfo = bean;
                        }
                    }
                }
            });
            fragmentList.add(selectFragment);
        }

        // The child fragment manager makes the pages belong to this dialog rather than to the
        // hosting activity.
        MyPageAdapter mAdapter = new MyPageAdapter(getChildFragmentManager(), fragmentList, titles);
        binding.viewPager.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // One bold title per entry in titles; tapping a title jumps to its page. Returning null
        // from getIndicator draws no underline.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_60));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(getContext(), 15), 0, DensityUtils.dp2px(getContext(), 15), 0);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                if (broadcastDetailsBean != null) {
                    if (giftUserBeanList.size() > 0) {
                        if (giftCatList.get(position).getId() == MAGIC_ID) {
                            binding.llGiveUserSel.setVisibility(View.VISIBLE);
                        } else {
                            if (isIndependent) {
                                binding.llGiveUserSel.setVisibility(View.GONE);
                            } else {
                                binding.llGiveUserSel.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        if (isIndependent) {
                            binding.llGiveUserSel.setVisibility(View.GONE);
                        } else {
                            binding.llGiveUserSel.setVisibility(View.INVISIBLE);
                        }
                    }

                } else {
                    if (isIndependent) {
                        binding.llGiveUserSel.setVisibility(View.GONE);
                    } else {
                        binding.llGiveUserSel.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewPager.setCurrentItem(0);

        binding.magicIndicator.setNavigator(commonNavigator);

        // Links the navigator to the pager's scrolling, so the highlighted title follows swipes as
        // well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Sends a bean that carries only a fixed title through onSend, then closes the dialog.
        binding.tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftListBean.InfoBean.GiftsBean bean = new GiftListBean.InfoBean.GiftsBean();
                bean.setTitle("摇麦");
                onBroadcastGiftListener.onSend(bean);
                dismiss();
            }
        });

    }

    /**
     * Does nothing when the dialog is not visible, so callers may call it without checking first.
     */
    public void close() {
        if (isVisible()) {
            dismiss();
        }
    }

    /**
     * Without a listener, page picks and the send and top-up buttons do nothing.
     */
    public void setOnBroadcastGiftListener(OnBroadcastGiftListener onBroadcastGiftListener) {
        this.onBroadcastGiftListener = onBroadcastGiftListener;
    }


    /**
     * onSend receives ordinary gifts, onSendMagic receives a magic expression plus the
     * comma-separated recipient ids, and onTopUp is a request to add funds.
     */
    public interface OnBroadcastGiftListener {

        void onSend(GiftListBean.InfoBean.GiftsBean bean);

        void onSendMagic(GiftListBean.InfoBean.GiftsBean bean, String uids);

        void onTopUp();
    }
}
