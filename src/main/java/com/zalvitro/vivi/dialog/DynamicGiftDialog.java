/*
 * Shows a bottom-anchored dialog where the user picks recipients, a gift and a quantity, then
 * hands the gift off to a host listener. onCreateView builds the recipient list and the quantity
 * popup, wires the click handlers and starts two network requests: one loads the wallet balances
 * and one loads the gift categories, which become one FragmentBroadcastGift page each. When a page
 * reports a selection, the gift, catId, viewPos and pos are stored here, and the give and quantity
 * handlers read them. After a successful give the host calls back, and the dialog re-runs
 * refreshSelect on every page and updates its local balances. Callers use a showDialog variant so
 * the room details and default recipient are set before onCreateView reads them.
 */
package com.zalvitro.vivi.dialog;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftNumberListAdapter;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftUserAdapter;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.activity.other.WebViewH5Activity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityBroadcastGiftNumberListBinding;
import com.zalvitro.vivi.databinding.DialogBroadcastGiftBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.fragment.FragmentBroadcastGift;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.LogModel;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.SeatsBean;
import com.zalvitro.vivi.model.bean.WalletBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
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

import org.jetbrains.annotations.NotNull;

public class DynamicGiftDialog extends DialogFragment {
    private DialogBroadcastGiftBinding binding;
    /**
     * Shared by reference with the recipient adapter created in initUI. showUI clears and refills
     * it in place, then notifies the adapter.
     */
    private List<BroadcastGiftUserBean> giftUserBeanList = new ArrayList<>();
    private BroadcastGiftUserAdapter adapter;
    /**
     * Quantity options for the popup list. The first entry is handled specially in the popup's
     * item click and only acts when catId is 4.
     */
    private String[] strings = new String[]{"全部", "1314", "520", "99", "66", "10", "1"};
    private OnBroadcastGiftListener onBroadcastGiftListener;
    private BroadcastDetailsBean broadcastDetailsBean;
    /**
     * Default recipient id and name. The room variant of showDialog stores them with a trailing
     * comma, and tvSendAll strips the commas before passing them to the host.
     */
    private String selectUserId = "", selectName = "";
    /**
     * Categories from the server. Each one becomes a page in initViewPage, and the give handler
     * compares catId with this list's size.
     */
    private List<GiftCatBean.InfoBean> giftCatList = new ArrayList<>();
    /**
     * Passed to getGiftCatList and to each page's newInstance. Nothing in this class changes it
     * from 0.
     */
    private int type = 0;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private boolean isInConversation = false;
    /**
     * catId, viewPos and pos hold the last selection reported by a page's onRefresh. They are
     * replayed into refreshSelect after a successful give, and pos indexes the gift list that
     * refreshSelect hands back.
     */
    private int catId = 0;
    private int viewPos = 0;
    private int pos = 0;
    /**
     * Currently chosen gift. It stays null until a page reports a selection, and each showDialog
     * resets it so an earlier choice does not carry over.
     */
    private GiftListBean.InfoBean.GiftsBean giftsBean;
    /**
     * Balances loaded by getMyResource, then lowered locally by deductCost after each paid give
     * without reloading the wallet.
     */
    private int diamondNum;
    private int goldNum;
    private PopupWindow mPopupWindow;

    /**
     * Host callbacks. This class calls onTopUp with -1 or 1 from the balance labels and with 1 or
     * 2 from checkResource. onGiveGift receives a listener that the host must fire before the
     * local refresh and deduction run.
     */
    public interface OnBroadcastGiftListener {
        void onTopUp(int type);

        void onGiveGift(GiftListBean.InfoBean.GiftsBean giftsBean, int giveNumber, OnGiveSuccessListener onGiveSuccessListener);

        void onGiveAll(String userId, String userName);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Window features have to be requested before DialogFragment installs the returned view as
        // the dialog's content, and that happens after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_broadcast_gift, container, false);
        binding = DataBindingUtil.bind(view);
        // initUI must run first because it creates the adapter that initEvent attaches listeners
        // to and that showUI notifies. initData's requests are asynchronous, and their callbacks
        // write to binding, which is already set at that point.
        initUI();
        initData();
        initEvent();
        showUI();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Lets the back key and taps outside the window dismiss the dialog.
        setCancelable(true);
        if (window != null) {
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparency)));
            window.setDimAmount(0.5f);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    // Pins the window to the bottom of the screen at full width. Together with the
                    // slide animation set above, this gives the action-sheet look.
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * Room entry point. It keeps the room details for showUI's recipient list and writes the id
     * and name in comma-terminated form. It also logs the chat id and clears any earlier gift
     * choice before the overridden show runs.
     */
    public void showDialog(FragmentManager fragmentManager, int userId, String name, int chat_id, BroadcastDetailsBean broadcastDetailsBean) {
        this.broadcastDetailsBean = broadcastDetailsBean;
        this.selectUserId = userId + ",";
        this.selectName = name + ",";
        log(chat_id);
        giftsBean = null;
        show(fragmentManager, "tag");
    }


    /**
     * Conversation entry point. It stores the id and name without a comma and leaves
     * broadcastDetailsBean as it was. On an instance that was never given room details, that field
     * stays null, so showUI hides the recipient row and the give handler skips the recipient
     * check.
     */
    public void showDialog(FragmentManager fragmentManager, int userId, String name) {
        this.selectUserId = "" + userId;
        this.selectName = name;
        isInConversation = true;
        giftsBean = null;
        show(fragmentManager, "tag");
    }

    /**
     * Builds the recipients: the room owner first, then the user in each seat whose state is 3,
     * leaving out the logged-in user every time. For example, with owner 10, self 20 and seats {3,
     * user 20}, {3, user 30} and {1, user 40}, the list is owner 10 and then user 30, titled by
     * seat number.
     */
    private void showUI() {
        LoginInfoBean.InfoBean infoBean = UserInfoHelper.getLoginUserInfo(getContext());
        giftUserBeanList.clear();
        if (broadcastDetailsBean != null) {
            if (infoBean.getId() != broadcastDetailsBean.getInfo().getUser_id()) {
                BroadcastGiftUserBean broadcastGiftUserBean = new BroadcastGiftUserBean();
                broadcastGiftUserBean.setUserId(broadcastDetailsBean.getInfo().getUser_id());
                broadcastGiftUserBean.setTitle("房主");
                broadcastGiftUserBean.setName(broadcastDetailsBean.getInfo().getUser_nicename());
                broadcastGiftUserBean.setThumb(broadcastDetailsBean.getInfo().getUser_avatar());
                giftUserBeanList.add(broadcastGiftUserBean);
            }
            for (SeatsBean seatsBean : broadcastDetailsBean.getSeats()) {
                if (seatsBean.getSeat_state() == 3) {
                    if (infoBean.getId() != seatsBean.getUser_id()) {
                        BroadcastGiftUserBean broadcastGiftUserBean = new BroadcastGiftUserBean();
                        broadcastGiftUserBean.setUserId(seatsBean.getUser_id());
                        broadcastGiftUserBean.setName(seatsBean.getUser_nicename());
                        broadcastGiftUserBean.setTitle(String.valueOf(seatsBean.getNo()));
                        broadcastGiftUserBean.setThumb(seatsBean.getAvatar());
                        giftUserBeanList.add(broadcastGiftUserBean);
                    }
                }
            }
            // The recipient row is shown only when at least one other user qualifies, for example
            // when the logged-in user is the owner and no other seat is in state 3.
            if (giftUserBeanList.size() > 0) {
                binding.llGiveUserSel.setVisibility(View.VISIBLE);
            } else {
                binding.llGiveUserSel.setVisibility(View.GONE);
            }


        } else {
            binding.llGiveUserSel.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        // The quantity popup is 150 px wide. Being focusable and touchable outside means a tap
        // elsewhere closes it. It is rebuilt each time onCreateView runs.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_broadcast_gift_number_list, null);
        mPopupWindow = new PopupWindow(v, 150, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        ActivityBroadcastGiftNumberListBinding numberBinding = DataBindingUtil.bind(v);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        numberBinding.rvNumberList.setLayoutManager(linearLayoutManager);
        BroadcastGiftNumberListAdapter broadcastGiftAdapter = new BroadcastGiftNumberListAdapter(getContext(), strings);
        broadcastGiftAdapter.setOnItemClickListener(new BroadcastGiftNumberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String number) {
                // When catId is 2, picking an entry never changes the quantity, which onRefresh
                // has set to "1". The first entry only acts when catId is 4, and it needs a chosen
                // gift and at most one selected recipient; the quantity then becomes the gift's
                // total_count. Every other entry is copied as is, and the popup closes in all
                // cases.
                if (catId != 2) {
                    if (number.equals("全部")) {
                        if (catId == 4) {
                            if (giftsBean == null) {
                                ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                            } else if (adapter.getSelectCount() > 1) {
                                ToastKit.showShort(getContext(), "赠送全部只可以选择一位好友");
                            } else {
                                binding.tvGiveNumber.setText("" + giftsBean.getTotal_count());
                            }
                        }
                    } else {
                        binding.tvGiveNumber.setText(number);
                    }
                }
                mPopupWindow.dismiss();
            }
        });

        numberBinding.rvNumberList.setAdapter(broadcastGiftAdapter);
    }

    /**
     * The wallet and category requests are independent, and neither callback depends on the other
     * having finished.
     */
    private void initData() {
        getMyResource();
        getGiftCast();
    }


    private void initUI() {
        adapter = new BroadcastGiftUserAdapter(getContext(), giftUserBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvBroadcastList.setLayoutManager(linearLayoutManager);
        binding.rvBroadcastList.setAdapter(adapter);
    }

    private void initEvent() {
        // Toggles select-all. An empty selection splits to a single empty element, so select[0] is
        // empty. Anything other than a full selection selects everyone; for example, "5,7" with 3
        // recipients gives a length of 2, not 3, so all get selected. A full selection clears.
        binding.tvAllBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] select = adapter.getSelect().split(",");
                if (TextUtils.isEmpty(select[0]) || select.length != giftUserBeanList.size()) {
                    changeAllSel(true);
                    adapter.allSelect();
                } else {
                    changeAllSel(false);
                    adapter.refreshSelect();
                }
            }
        });
        // Keeps the select-all button's style matching whether every recipient is now selected.
        adapter.setOnItemClickListener(new BroadcastGiftUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String select) {
                if (TextUtils.isEmpty(select)) {
                    changeAllSel(false);
                } else {
                    String[] idArr = select.split(",");
                    if (idArr.length == giftUserBeanList.size()) {
                        changeAllSel(true);
                    } else {
                        changeAllSel(false);
                    }
                }
            }
        });
        binding.tvGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the gold label asks the host for a top-up with -1, and the diamond label
                // below uses 1.
                if (onBroadcastGiftListener != null) {
                    onBroadcastGiftListener.onTopUp(-1);
                }
            }
        });
        binding.tvDiamondNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBroadcastGiftListener != null) {
                    onBroadcastGiftListener.onTopUp(1);
                }
            }
        });
        binding.tvGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards run in order: a host listener exists, a gift is chosen, then the VIP
                // level. Recipient and balance checks come only after the VIP check passes.
                if (onBroadcastGiftListener != null) {
                    if (giftsBean == null) {
                        ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                        return;
                    }

                    // When catId equals the number of categories, the gift is marked as knapsack.
                    // The knapsack flag makes the give path skip checkResource and deductCost.
                    if (catId == giftCatList.size()) {
                        giftsBean.setKnapsack(true);
                    }
                    // Compares the gift's required level with the member level. Only levels 1 to 3
                    // get a message text; any other level leaves the text empty. Confirming opens
                    // the member centre.
                    if (giftsBean.getNeed_vip() > UserInfoHelper.getMemberLevel(getContext())) {
                        int need_vip = giftsBean.getNeed_vip();
                        String text = "";
                        switch (need_vip) {
                            case 1:
                                text = "该礼物需要会员一才可以使用";
                                break;
                            case 2:
                                text = "该礼物需要会员二才可以使用";
                                break;
                            case 3:
                                text = "该礼物需要会员三才可以使用";
                                break;
                        }
                        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
                        broadcastYesNoDialog.setPositiveBtnString("成为会员");
                        broadcastYesNoDialog.show(getContext(), "提示", text, new BroadcastYesNoDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(getContext(), MemberCentreActivity.class);
                                        startActivityForResult(intent, 150);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }

                        );

                    } else {
                        if (broadcastDetailsBean != null) {
                            // In a room, at least one recipient must be selected in the adapter;
                            // the default id from showDialog does not count here.
                            if (TextUtils.isEmpty(adapter.getSelect())) {
                                ToastKit.showShort(getContext(), "请选择要赠送的人");
                                return;
                            }
                            // The quantity is parsed from tvGiveNumber each time, so the number
                            // shown is the number sent, charged and deducted.
                            if (giftsBean.isKnapsack() || checkResource()) {
                                onBroadcastGiftListener.onGiveGift(giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()), new OnGiveSuccessListener() {
                                    @Override
                                    public void onGiveSuccess() {

                                        // Runs only when the host reports success. It re-applies
                                        // the stored selection on every page, and the page passes
                                        // its gift list back to this callback.
                                        refreshSelect(catId, viewPos, pos, new BroadcastGiftAdapter.OnRefreshListener() {
                                            @Override
                                            public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> giftsBeanList) {
                                                if (!giftsBean.isKnapsack()) {
                                                    // The price is read from the page's list entry at
                                                    // pos rather than from giftsBean, and then both
                                                    // labels are refreshed from the lowered local
                                                    // balances.
                                                    deductCost(giftsBeanList.get(pos));
                                                    binding.tvGoldNum.setText(goldNum + "");
                                                    binding.tvDiamondNum.setText(diamondNum + "");
                                                }
                                                // When catId is 4, the entry's count shrinks by the
                                                // quantity, or the entry is removed once the
                                                // quantity reaches it. For example, 5 minus 2 leaves
                                                // 3, while a count of 2 with a quantity of 2 removes
                                                // the entry.
                                                if (catId == 4) {
                                                    if (giftsBeanList.get(pos).getTotal_count() <= Integer.parseInt(binding.tvGiveNumber.getText().toString())) {
                                                        giftsBeanList.remove(pos);
                                                    } else {
                                                        giftsBeanList.get(pos).setTotal_count(giftsBeanList.get(pos).getTotal_count() - Integer.parseInt(binding.tvGiveNumber.getText().toString()));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            // Conversation path, which has no room details. It runs the same flow
                            // as the room path but skips the recipient check, and an empty adapter
                            // selection counts as one recipient in the cost math.
                            if (giftsBean.isKnapsack() || checkResource()) {

                                onBroadcastGiftListener.onGiveGift(giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()), new OnGiveSuccessListener() {
                                    @Override
                                    public void onGiveSuccess() {
                                        refreshSelect(catId, viewPos, pos, new BroadcastGiftAdapter.OnRefreshListener() {
                                            @Override
                                            public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> giftsBeanList) {
                                                if (!giftsBean.isKnapsack()) {
                                                    deductCost(giftsBeanList.get(pos));
                                                    binding.tvGoldNum.setText(goldNum + "");
                                                    binding.tvDiamondNum.setText(diamondNum + "");
                                                }
                                                if (catId == 4) {
                                                    if (giftsBeanList.get(pos).getTotal_count() <= Integer.parseInt(binding.tvGiveNumber.getText().toString())) {
                                                        giftsBeanList.remove(pos);
                                                    } else {
                                                        giftsBeanList.get(pos).setTotal_count(giftsBeanList.get(pos).getTotal_count() - Integer.parseInt(binding.tvGiveNumber.getText().toString()));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }

                    }
                }
            }
        }

        );
        binding.tvGiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (catId != 2) {
                    // The same tap toggles the popup. Nothing opens when catId is 2, so that
                    // quantity stays locked.
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        // Centres the popup over the gap left by llGiveGift and tvGiveNumber. For
                        // example, a 1080 px pager with widths 400 and 120 gives (1080 − 520) / 2
                        // = 280. A 60 px label puts the popup 2·60 + 40 = 160 px up from the
                        // bottom.
                        int xOff = (binding.viewPager.getWidth() - (binding.llGiveGift.getWidth() + binding.tvGiveNumber.getWidth())) / 2;
                        int yOff = binding.tvGiveNumber.getHeight() * 2 + 40;
                        mPopupWindow.showAtLocation(binding.tvGiveNumber, Gravity.BOTTOM, xOff, yOff);

                    }
                }
            }
        });
        binding.tvSendAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a name. A selection of two or more is rejected, and exactly one selection
                // replaces the defaults from showDialog. The id loses every comma, while the name
                // loses only a trailing one, so "Ann," becomes "Ann".
                if (onBroadcastGiftListener != null) {
                    if (TextUtils.isEmpty(selectName)) {
                        ToastKit.showShort(getContext(), "请选择要赠送的人");
                        return;
                    }
                    if (adapter.getSelectCount() > 1) {
                        ToastKit.showShort(getContext(), "只能选择一个用户");
                        return;
                    } else if (adapter.getSelectCount() > 0) {
                        selectUserId = adapter.getSelect();
                        selectName = adapter.getSelectName();
                    }
                    onBroadcastGiftListener.onGiveAll(selectUserId.replaceAll(",", ""), selectName.replaceAll(",$", ""));
                    dismiss();

                }
            }
        });
    }

    /**
     * Cost is unit price × recipients × quantity, charged in diamonds when the diamond price is
     * positive and in gold otherwise. For example, a price of 10 with 3 recipients and a quantity
     * of 2 gives 60, which is compared with diamondNum. On a shortfall it shows a prompt whose
     * confirm asks the host for a top-up and returns false.
     */
    private boolean checkResource() {
        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
        broadcastYesNoDialog.setPositiveBtnString("去充值");
        // An empty selection still splits into one element, so the recipient multiplier is never
        // below 1.
        String[] select = adapter.getSelect().split(",");

        int cost;
        if (giftsBean.getDemond() > 0) {
            cost = giftsBean.getDemond() * select.length * Integer.parseInt(binding.tvGiveNumber.getText().toString());
            if (cost > diamondNum) {
                broadcastYesNoDialog.show(getContext(), "提示", "钻石不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onBroadcastGiftListener.onTopUp(1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return false;
            }
        } else {
            cost = giftsBean.getGold() * select.length * Integer.parseInt(binding.tvGiveNumber.getText().toString());
            if (cost > goldNum) {
                broadcastYesNoDialog.show(getContext(), "提示", "金币不足", new BroadcastYesNoDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onBroadcastGiftListener.onTopUp(2);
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
     * Uses the same recipients × quantity count as checkResource and subtracts both prices. A gift
     * with gold 5 and demond 0 sent to 2 users × 2 takes 20 gold and no diamonds.
     */
    private void deductCost(GiftListBean.InfoBean.GiftsBean gift) {
        int count = adapter.getSelect().split(",").length * Integer.parseInt(binding.tvGiveNumber.getText().toString());
        goldNum = goldNum - gift.getGold() * count;
        diamondNum = diamondNum - gift.getDemond() * count;
    }

    private void getMyResource() {
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean walletBean) {
                // Balances and labels change only when the response's ret flag is true, and a
                // failed request leaves them as they were.
                if (walletBean.isRet()) {
                    diamondNum = walletBean.getInfo().getDemond();
                    goldNum = walletBean.getInfo().getGold();
                    binding.tvDiamondNum.setText(String.valueOf(diamondNum));
                    binding.tvGoldNum.setText(String.valueOf(goldNum));
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {

            }
        });
    }

    private void getGiftCast() {
        BroadcastModel.getInstance().getGiftCatList(type, new HttpAPIModel.HttpAPIListener<GiftCatBean>() {
            @Override
            public void onSuccessResponse(GiftCatBean giftCatBean) {
                // A successful response replaces the category list and rebuilds every page. A ret
                // of false or a failed request shows the server's message instead.
                if (giftCatBean.isRet()) {
                    giftCatList.clear();
                    giftCatList.addAll(giftCatBean.getInfo());
                    initViewPage();
                } else {
                    ToastKit.showShort(getContext(), giftCatBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int errorCode) {
                ToastKit.showShort(getContext(), message);
            }
        });
    }

    /**
     * Rebuilds from scratch, so a repeated category response does not duplicate titles, pages or
     * indicator views.
     */
    private void initViewPage() {
        titles.clear();
        fragmentList.clear();
        binding.magicIndicator.removeAllViews();
        binding.viewPager.removeAllViews();
        for (int i = 0; i < giftCatList.size(); i++) {
            GiftCatBean.InfoBean infoBean = giftCatList.get(i);
            titles.add(infoBean.getTitle());
            FragmentBroadcastGift fragmentBroadcastGift = new FragmentBroadcastGift();
            // Each page gets type, its category id and a flag that is true only for the last
            // category.
            fragmentBroadcastGift = fragmentBroadcastGift.newInstance(type, infoBean.getId(), i == giftCatList.size() - 1, false);
            fragmentBroadcastGift.setOnRefreshListener(new FragmentBroadcastGift.OnRefreshListener() {
                @Override
                public void onRefresh(GiftListBean.InfoBean.GiftsBean giftsBean, int catId, int viewPos, int pos) {
                    // Pushes the new selection to every page first, before storing it. A catId of
                    // 2 forces the quantity to 1, which the quantity popup cannot change.
                    refreshSelect(catId, viewPos, pos, null);
                    DynamicGiftDialog.this.giftsBean = giftsBean;
                    DynamicGiftDialog.this.catId = catId;
                    DynamicGiftDialog.this.viewPos = viewPos;
                    DynamicGiftDialog.this.pos = pos;
                    if (catId == 2) {
                        binding.tvGiveNumber.setText("1");
                    }
                    showQA(giftsBean.getUrl());
                }
            });
            fragmentList.add(fragmentBroadcastGift);
        }
        // The pages are built, but the pager is attached only while the dialog is still added,
        // because getChildFragmentManager throws on a detached fragment.
        if (!isAdded()) {
            return;
        }
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragmentList, titles);

        binding.viewPager.setAdapter(myPageAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF_60));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setPadding(DensityUtils.dp2px(getContext(), 15), 0, DensityUtils.dp2px(getContext(), 15), 0);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Clicking a title switches the page, and tvSendAll is shown only while the last
                // title is the one clicked.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        if (index == titles.size() - 1) {
                            binding.tvSendAll.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvSendAll.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        // Starts on the first category, then binds the indicator so title colours follow swipes.
        binding.viewPager.setCurrentItem(0);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void showQA(String url) {
        // Hides the help icon for gifts without a URL. The non-empty check also keeps the
        // charAt(0) below in range.
        if (TextUtils.isEmpty(url)) {
            binding.ivWenhao.setVisibility(View.GONE);
        } else {
            binding.ivWenhao.setVisibility(View.VISIBLE);
            binding.ivWenhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewH5Activity.class);
                    // relative paths are resolved against the API host
                    if (url.charAt(0) == '/') {
                        intent.putExtra("url", "http://api.service.example" + url);
                    } else {
                        intent.putExtra("url", url);
                    }
                    startActivityForResult(intent, 150);
                }
            });
        }

    }

    /**
     * Filled white style when every recipient is selected, and outline style otherwise.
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
     * Dismisses only while the dialog is visible, so calling it when the dialog is not showing
     * does nothing.
     */
    public void close() {
        if (isVisible()) {
            dismiss();
        }
    }

    public void setOnBroadcastGiftListener(OnBroadcastGiftListener onBroadcastGiftListener) {
        this.onBroadcastGiftListener = onBroadcastGiftListener;
    }

    /**
     * Sends the selection and the optional callback to every page. Each page is cast to
     * FragmentBroadcastGift, which is the only type initViewPage adds.
     */
    public void refreshSelect(int catId, int viewPos, int pos, BroadcastGiftAdapter.OnRefreshListener onRefreshListener) {
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                FragmentBroadcastGift fragmentBroadcastGift = (FragmentBroadcastGift) fragment;
                fragmentBroadcastGift.refreshSelect(catId, viewPos, pos, onRefreshListener);
            }
        }
    }

    /**
     * The host fires this after a successful give, and that triggers the page refresh and local
     * balance update.
     */
    public interface OnGiveSuccessListener {
        void onGiveSuccess();
    }

    /**
     * Sends a gift log entry for the chat without waiting for it; both success and failure are
     * ignored.
     */
    private void log(long chat_id) {
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_GIFT, chat_id, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String message, int errorCode) {

            }
        });
    }

    /**
     * Pass-through lifecycle override that keeps the DialogFragment default.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void show(@NonNull @NotNull FragmentManager manager, @Nullable @org.jetbrains.annotations.Nullable String tag) {
        // Flushes pending transactions so that an add from a quick earlier call is visible to
        // findFragmentByTag. That makes a second show with the same tag do nothing instead of
        // adding the dialog twice.
        manager.executePendingTransactions();
        if (manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // Allows the add to commit even after the host's state has been saved, instead of
            // throwing.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the inflated children from the root view before the default teardown.
        if (getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).removeAllViews();
        }
        super.onDestroyView();
    }


    /**
     * These remaining overrides only call the superclass and add no behaviour.
     */
    @Override
    public void onCancel(@NonNull @NotNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull @NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
