/*
 * Shows a bottom-anchored gift picker, either for a live room (recipients are the owner and
 * occupied seats) or for a one-to-one conversation (one fixed recipient). The caller sets the
 * target with one of the two showDialog overloads before the fragment is added, and onCreateView
 * then builds the recipient list, starts async loads of wallet balances and gift categories, and
 * wires the buttons. Each category becomes a FragmentBroadcastGift page whose selection callback
 * fills giftsBean, catId, viewPos and pos. The send button reads that state, checks the VIP level
 * and balance, and hands the gift to OnBroadcastGiftListener. After a successful send it updates
 * the local balances and backpack counts through refreshSelect.
 */
package com.zalvitro.vivi.dialog.broadcast;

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

public class BroadcastGiftDialog extends DialogFragment {
    /**
     * Recipients for room mode. The adapter is built on this same list object, so showUI refills
     * it in place and then notifies the adapter instead of replacing it.
     */
    private List<BroadcastGiftUserBean> giftUserBeanList = new ArrayList<>();
    private DialogBroadcastGiftBinding binding;

    /**
     * Receives top-up, give and give-all requests. Every button handler checks it for null before
     * use, so without it those buttons do nothing.
     */
    private OnBroadcastGiftListener onBroadcastGiftListener;

    private BroadcastGiftUserAdapter adapter;

    /**
     * Quantity picker. showUI creates a new one each time the view is created, and tvGiveNumber
     * toggles it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Quantity choices. "全部" is handled as a special case in the popup handler. Every other entry
     * is copied into tvGiveNumber, whose text is later passed to Integer.parseInt as the send
     * count.
     */
    private String[] strings = {"全部", "1314", "520", "99", "66", "10", "1"};

    private BroadcastDetailsBean broadcastDetailsBean;

    /**
     * Target ids and names. Room mode stores them with a trailing comma (user 42 gives "42,");
     * conversation mode stores the bare id "42". tvSendAll removes the commas before use.
     */
    private String selectUserId = "";
    private String selectName = "";

    /**
     * Category list from the server, in page order. The send handler also compares catId with its
     * size to decide whether the chosen gift is flagged as a backpack item.
     */
    private List<GiftCatBean.InfoBean> giftCatList = new ArrayList<>();

    /**
     * Gift list type sent with the category request and to every page fragment. Nothing in this
     * class assigns it, so it stays 0.
     */
    private int type = 0;

    /**
     * Balances loaded by getMyResource and then lowered locally after each paid send. They stay 0
     * until the wallet reply arrives.
     */
    private int goldNum;
    private int diamondNum;

    /**
     * Gift chosen on the current page. It is null until a page reports a selection, and both
     * showDialog overloads reset it so a reopened dialog needs a new choice.
     */
    private GiftListBean.InfoBean.GiftsBean giftsBean;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private boolean isInConversation = false;

    /**
     * Category id of the selected gift. Category 2 locks the count at 1 and disables the quantity
     * popup. Category 4 enables "全部" and has its held count reduced after a send.
     */
    private int catId = 0;

    /**
     * Page index and gift index of the selection as reported by the page fragment. pos also
     * indexes the gifts list passed back to onRefresh after a send.
     */
    private int viewPos = 0;

    private int pos = 0;

    /**
     * Builds the content in a fixed order. initUI must create the adapter before initEvent
     * attaches listeners to it and before showUI notifies it. The binding must exist before
     * initData starts requests whose callbacks write into it. The title feature is removed before
     * any content is set.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_broadcast_gift, container,false);
        binding = DataBindingUtil.bind(view);
        initUI();
        initData();
        initEvent();
        showUI();
        return view;
    }

    /**
     * Styles the window on every start: bottom-anchored, full width, slide animation, transparent
     * background and half-strength dim. If there is no activity or window manager it returns
     * early, and the window keeps its default gravity and width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setCancelable(true);
        if (window != null) {
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.transparency)));
            window.setDimAmount(0.5f);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() == null) return;
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager == null) return;
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }
    }

    /**
     * Room-mode entry. The trailing comma makes the id match the comma-joined form used for
     * multi-select. The room id is logged before the dialog is added, so a log entry is made even
     * when show finds the tag already present and skips the add.
     */
    public void showDialog(FragmentManager manager, int userId, String selectName, int broadcastId, BroadcastDetailsBean broadcastDetailsBean){
        this.broadcastDetailsBean = broadcastDetailsBean;
        this.selectUserId = userId + ",";
        this.selectName = selectName + ",";
        log(broadcastId);
        giftsBean = null;
        show(manager, "tag");
    }

    /**
     * Conversation-mode entry with a single bare id. broadcastDetailsBean is left as it is, and
     * the send handler picks the room or conversation path by whether that field is null.
     */
    public void showDialog(FragmentManager manager, int userId, String selectName){
        this.selectUserId = "" + userId;
        this.selectName = selectName;
        isInConversation = true;
        giftsBean = null;
        show(manager, "tag");
    }

    /**
     * Builds the recipients. The owner goes first, titled "房主", unless the logged-in user is the
     * owner. Next comes each seat with state 3 whose user is not the logged-in user, titled by
     * seat number. Example: self id 5, owner 7, seats {state 3, user 9, no 2}, {state 1}, {state
     * 3, user 5} gives [owner 7, "2" user 9]. The row stays hidden in conversation mode or when no
     * one qualifies.
     */
    private void showUI(){
        LoginInfoBean.InfoBean bean = UserInfoHelper.getLoginUserInfo(getContext());
        giftUserBeanList.clear();
        if(broadcastDetailsBean != null){
            if(bean.getId() != broadcastDetailsBean.getInfo().getUser_id()){
                BroadcastGiftUserBean broadcastGiftUsersBean = new BroadcastGiftUserBean();
                broadcastGiftUsersBean.setUserId(broadcastDetailsBean.getInfo().getUser_id());
                broadcastGiftUsersBean.setTitle("房主");
                broadcastGiftUsersBean.setName(broadcastDetailsBean.getInfo().getUser_nicename());
                broadcastGiftUsersBean.setThumb(broadcastDetailsBean.getInfo().getUser_avatar());
                giftUserBeanList.add(broadcastGiftUsersBean);
            }

            for (SeatsBean seatsBean: broadcastDetailsBean.getSeats()){
                if(seatsBean.getSeat_state() == 3){
                    if(bean.getId() != seatsBean.getUser_id()){
                        BroadcastGiftUserBean broadcastGiftUsersBean = new BroadcastGiftUserBean();
                        broadcastGiftUsersBean.setUserId(seatsBean.getUser_id());
                        broadcastGiftUsersBean.setName(seatsBean.getUser_nicename());
                        broadcastGiftUsersBean.setTitle(String.valueOf(seatsBean.getNo()));
                        broadcastGiftUsersBean.setThumb(seatsBean.getAvatar());
                        giftUserBeanList.add(broadcastGiftUsersBean);
                    }
                }
            }

            if(giftUserBeanList.size() > 0){
                binding.llGiveUserSel.setVisibility(View.VISIBLE);
            }else{
                binding.llGiveUserSel.setVisibility(View.GONE);
            }
        }else{
            binding.llGiveUserSel.setVisibility(View.GONE);
        }

        //刷新用户列表
        adapter.notifyDataSetChanged();

        // The popup is 150 px wide and sized to its content in height. Being focusable and
        // outside-touchable lets a tap outside close it.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.activity_broadcast_gift_number_list, null);
        mPopupWindow = new PopupWindow(popView,  150, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        ActivityBroadcastGiftNumberListBinding popBinding = DataBindingUtil.bind(popView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        popBinding.rvNumberList.setLayoutManager(linearLayoutManager);

        BroadcastGiftNumberListAdapter broadcastGiftNumberListAdapter = new BroadcastGiftNumberListAdapter(getContext(), strings);
        broadcastGiftNumberListAdapter.setOnItemClickListener(new BroadcastGiftNumberListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String string) {
                if(catId != 2){
                    if("全部".equals(string)){
                        if(catId == 4){
                            if(giftsBean == null){
                                ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                            }else{
                                if(adapter.getSelectCount() > 1){
                                    ToastKit.showShort(getContext(), "赠送全部只可以选择一位好友");
                                }else{
                                    binding.tvGiveNumber.setText("" + giftsBean.getTotal_count());
                                }
                            }
                        }
                    }else{
                        binding.tvGiveNumber.setText(string);
                    }
                }
                mPopupWindow.dismiss();
            }
        });
        popBinding.rvNumberList.setAdapter(broadcastGiftNumberListAdapter);
    }

    /**
     * Both loads are async, so balances and pages fill in after onCreateView has returned.
     */
    private void initData(){
        getMyResource();
        getGiftCast();
    }

    /**
     * Horizontal list of recipient avatars, backed by giftUserBeanList.
     */
    private void initUI(){
        adapter = new BroadcastGiftUserAdapter(getContext(), giftUserBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvBroadcastList.setLayoutManager(linearLayoutManager);
        binding.rvBroadcastList.setAdapter(adapter);
    }

    private void initEvent(){
        binding.tvAllBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splitting "" on commas gives one empty piece, so users[0] is tested for
                // emptiness first. Without that test, an empty selection with one recipient would
                // count as "all selected". Example: 3 recipients with selection "1,2,3" clears
                // all; "" or "1" selects all.
                String[] users = adapter.getSelect().split(",");
                if(!TextUtils.isEmpty(users[0]) && users.length == giftUserBeanList.size()){
                    changeAllSel(false);
                    adapter.refreshSelect();
                }else{
                    changeAllSel(true);
                    adapter.allSelect();
                }
            }
        });

        adapter.setOnItemClickListener(new BroadcastGiftUserAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String selectIds) {
                if(TextUtils.isEmpty(selectIds)){
                    changeAllSel(false);
                }else{
                    String[] ids = selectIds.split(",");
                    if(ids.length == giftUserBeanList.size()){
                        changeAllSel(true);
                    }else{
                        changeAllSel(false);
                    }
                }
            }
        });

        binding.tvGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBroadcastGiftListener != null){
                    // Tapping the gold balance asks the listener for a top-up with code -1.
                    onBroadcastGiftListener.onTopUp(-1);
                }
            }
        });

        binding.tvDiamondNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBroadcastGiftListener != null){
                    // Tapping the diamond balance passes code 1, the same code checkResource uses
                    // for a diamond shortfall.
                    onBroadcastGiftListener.onTopUp(1);
                }
            }
        });

        binding.tvGiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBroadcastGiftListener != null){
                    if(giftsBean == null){
                        ToastKit.showShort(getContext(), "请选择要赠送的礼物");
                        return;
                    }
                    // A category id equal to the number of categories is treated as the backpack.
                    // The flag is set on the gift object itself, so it persists for later checks
                    // on the same gift.
                    if(catId == giftCatList.size()){
                        giftsBean.setKnapsack(true);
                    }
                    //如果没有权限使用，则需要前去开通VIP
                    if(giftsBean.getNeed_vip() > UserInfoHelper.getMemberLevel(getContext())){
                        String tip = "";
                        switch (giftsBean.getNeed_vip()){
                            case 1:{
                                tip = "该礼物需要会员一才可以使用";
                                break;
                            }
                            case 2:{
                                tip = "该礼物需要会员二才可以使用";
                                break;
                            }
                            case 3:{
                                tip = "该礼物需要会员三才可以使用";
                                break;
                            }
                        }

                        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
                        broadcastYesNoDialog.setPositiveBtnString("成为会员");
                        broadcastYesNoDialog.show(getContext(), "提示", tip, new BroadcastYesNoDialog.OnClickConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(getContext(), MemberCentreActivity.class);
                                startActivityForResult(intent, 150);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else{
                        // Room mode: recipients come from the adapter's multi-select, not from
                        // selectUserId.
                        if(broadcastDetailsBean != null){
                            //需要检查接收人是否选择
                            if(TextUtils.isEmpty(adapter.getSelect())){
                                ToastKit.showShort(getContext(), "请选择要赠送的人");
                            }else{
                                //如果是背包中的礼物就直接赠送
                                if(!giftsBean.isKnapsack()){
                                    //如果不是赠送背包中的物品，就需要检查余额是否够用
                                    if(!checkResource()){
                                        return;
                                    }
                                }
                                // tvGiveNumber must hold a decimal integer here, because
                                // Integer.parseInt throws on any other text. The listener must
                                // call onGiveSuccess for balances and backpack counts to update.
                                onBroadcastGiftListener.onGiveGift(adapter.getSelect(), adapter.getSelectName(), giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()), new OnGiveSuccessListener() {
                                    @Override
                                    public void onGiveSuccess() {
                                        // Refreshes every page, then adjusts state inside the
                                        // refresh callback using the returned list at index pos.
                                        // Paid gifts cost price × count × recipients: gold 10,
                                        // count 5, three recipients deducts 150.
                                        refreshSelect(catId, viewPos, pos, new BroadcastGiftAdapter.OnRefreshListener() {
                                            @Override
                                            public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> gifts) {
                                                if(!giftsBean.isKnapsack()){
                                                    int giveCount = Integer.parseInt(binding.tvGiveNumber.getText().toString()) * adapter.getSelect().split(",").length;
                                                    goldNum = goldNum - gifts.get(pos).getGold() * giveCount;
                                                    diamondNum = diamondNum - gifts.get(pos).getDemond() * giveCount;
                                                    binding.tvGoldNum.setText("" + goldNum);
                                                    binding.tvDiamondNum.setText("" + diamondNum);
                                                }
                                                // Category 4 holds a limited count. Sending as many
                                                // as held, or more, removes the entry; otherwise the
                                                // count is reduced (12 held, 5 sent leaves 7).
                                                if(catId == 4){
                                                    if(gifts.get(pos).getTotal_count() <= Integer.parseInt(binding.tvGiveNumber.getText().toString())){
                                                        gifts.remove(pos);
                                                    }else{
                                                        gifts.get(pos).setTotal_count(gifts.get(pos).getTotal_count() - Integer.parseInt(binding.tvGiveNumber.getText().toString()));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                    }else{
                            //如果是背包中的礼物就直接赠送
                            if(giftsBean.isKnapsack()){
                                // Conversation backpack path: sends with no balance check. Inside
                                // this branch the gift is a backpack item, so the balance block is
                                // skipped and only the category 4 count changes.
                                onBroadcastGiftListener.onGiveGift(selectUserId, selectName, giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()), new OnGiveSuccessListener() {
                                    @Override
                                    public void onGiveSuccess() {
                                        refreshSelect(catId, viewPos, pos, new BroadcastGiftAdapter.OnRefreshListener() {
                                            @Override
                                            public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> gifts) {
                                                if(!giftsBean.isKnapsack()){
                                                    goldNum = goldNum - gifts.get(pos).getGold();
                                                    diamondNum = diamondNum - gifts.get(pos).getDemond();
                                                    binding.tvGoldNum.setText("" + goldNum);
                                                    binding.tvDiamondNum.setText("" + diamondNum);
                                                }
                                                if(catId == 4){
                                                    if(gifts.get(pos).getTotal_count() <= Integer.parseInt(binding.tvGiveNumber.getText().toString())){
                                                        gifts.remove(pos);
                                                    }else{
                                                        gifts.get(pos).setTotal_count(gifts.get(pos).getTotal_count() - Integer.parseInt(binding.tvGiveNumber.getText().toString()));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }else{
                                // Conversation paid path: the balance must cover the cost first.
                                // The deduction has no recipient multiplier because only one
                                // preset target is used.
                                if(checkResource()){
                                    onBroadcastGiftListener.onGiveGift(selectUserId, selectName, giftsBean, Integer.parseInt(binding.tvGiveNumber.getText().toString()), new OnGiveSuccessListener() {
                                        @Override
                                        public void onGiveSuccess() {
                                            refreshSelect(catId, viewPos, pos, new BroadcastGiftAdapter.OnRefreshListener() {
                                                @Override
                                                public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> gifts) {
                                                    if(!giftsBean.isKnapsack()){
                                                        int giveCount = Integer.parseInt(binding.tvGiveNumber.getText().toString());
                                                        goldNum = goldNum - gifts.get(pos).getGold() * giveCount;
                                                        diamondNum = diamondNum - gifts.get(pos).getDemond() * giveCount;
                                                        binding.tvGoldNum.setText("" + goldNum);
                                                        binding.tvDiamondNum.setText("" + diamondNum);
                                                    }
                                                    if(catId == 4){
                                                        if(gifts.get(pos).getTotal_count() <= Integer.parseInt(binding.tvGiveNumber.getText().toString())){
                                                            gifts.remove(pos);
                                                        }else{
                                                            gifts.get(pos).setTotal_count(gifts.get(pos).getTotal_count() - Integer.parseInt(binding.tvGiveNumber.getText().toString()));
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
        });

        binding.tvGiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 2 disables the popup because its count is fixed at 1. The offsets are
                // pixels from the bottom of the window: a 1080 pager, 300 send bar and 100 count
                // view give xOff (1080 − 400) / 2 = 340. A count view height of 50 gives yOff 2 ×
                // 50 + 40 = 140.
                if(catId != 2){
                    if(mPopupWindow.isShowing()){
                        mPopupWindow.dismiss();
                    }else{
                        int xOff = (binding.viewPager.getWidth() - (binding.llGiveGift.getWidth() + binding.tvGiveNumber.getWidth()))/2;
                        int yOff = (2 * binding.tvGiveNumber.getHeight()) + 40;
                        mPopupWindow.showAtLocation(binding.tvGiveNumber, Gravity.BOTTOM, xOff, yOff);
                    }
                }
            }
        });

        binding.tvSendAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBroadcastGiftListener != null){
                    if(TextUtils.isEmpty(selectName)){
                        ToastKit.showShort(getContext(), "请选择要赠送的人");
                        return;
                    }
                    if(adapter.getSelectCount() > 1){
                        ToastKit.showShort(getContext(), "只能选择一个用户");
                        return;
                    }else if(adapter.getSelectCount() > 0){
                        selectUserId = adapter.getSelect();
                        selectName = adapter.getSelectName();
                    }
                    onBroadcastGiftListener.onGiveAll(selectUserId.replaceAll(",", ""), selectName);
                    dismiss();
                }
            }
        });
    }

    /**
     * Diamond price takes priority: if the gift has a positive diamond price, only diamonds are
     * checked, otherwise gold. The cost is price × recipients × count. An empty selection still
     * splits into one piece, so the recipient factor is at least 1. Example: 20 diamonds × 2 × 10
     * = 400 against 300 held shows the shortage prompt and returns false. Confirming that prompt
     * requests a top-up with code 1 for diamonds or 2 for gold.
     */
    private boolean checkResource(){
        BroadcastYesNoDialog broadcastYesNoDialog = new BroadcastYesNoDialog();
        broadcastYesNoDialog.setPositiveBtnString("去充值");
        String[] users = adapter.getSelect().split(",");
        if(giftsBean.getDemond() > 0){
            if(giftsBean.getDemond() * users.length * Integer.parseInt(binding.tvGiveNumber.getText().toString()) > diamondNum){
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
        }else{
            if(giftsBean.getGold() * users.length * Integer.parseInt(binding.tvGiveNumber.getText().toString()) > goldNum){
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
     * Selected style is a filled white circle with dark text; unselected is a white outline with
     * white text.
     */
    private void changeAllSel(boolean isSel){
        if(isSel){
            binding.tvAllBroadcast.setBackgroundResource(R.drawable.layout_circle_white_bg);
            binding.tvAllBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333A4A));
        }else{
            binding.tvAllBroadcast.setBackgroundResource(R.drawable.layout_circle_white_border_bg);
            binding.tvAllBroadcast.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        }
    }

    /**
     * Loads balances once per view creation. A failed or non-ret reply is ignored, leaving both at
     * 0, so checkResource rejects any gift with a positive price.
     */
    private void getMyResource(){
        UserModel.getInstance().getWallet(new HttpAPIModel.HttpAPIListener<WalletBean>() {
            @Override
            public void onSuccessResponse(WalletBean walletBean) {
                if(walletBean.isRet()){
                    diamondNum = walletBean.getInfo().getDemond();
                    goldNum = walletBean.getInfo().getGold();
                    binding.tvDiamondNum.setText(String.valueOf(diamondNum));
                    binding.tvGoldNum.setText(String.valueOf(goldNum));
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
            }
        });
    }

    /**
     * On success, replaces the categories and rebuilds the pages. A server error message or a
     * transport failure is shown as a toast, and the old pages stay as they were.
     */
    private void getGiftCast(){
        BroadcastModel.getInstance().getGiftCatList(type, new HttpAPIModel.HttpAPIListener<GiftCatBean>() {
            @Override
            public void onSuccessResponse(GiftCatBean giftCatBean) {
                if(giftCatBean.isRet()){
                    giftCatList.clear();
                    giftCatList.addAll(giftCatBean.getInfo());
                    initViewPage();
                }else{
                    ToastKit.showShort(getContext(), giftCatBean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    /**
     * Rebuilds the tabs from scratch so a repeated load does not stack duplicate pages. There is
     * one page per category, and only the last page is created with the flag true.
     */
    private void initViewPage(){
        titles.clear();
        fragmentList.clear();
        binding.magicIndicator.removeAllViews();
        binding.viewPager.removeAllViews();
        for(int i = 0; i < giftCatList.size(); i++){
            GiftCatBean.InfoBean catBean = giftCatList.get(i);
            titles.add(catBean.getTitle());
            FragmentBroadcastGift _new = new FragmentBroadcastGift();
            _new = _new.newInstance(type, catBean.getId(), i == giftCatList.size()-1, false);
            _new.setOnRefreshListener(new FragmentBroadcastGift.OnRefreshListener() {
                @Override
                public void onRefresh(GiftListBean.InfoBean.GiftsBean g, int cat_id, int v_pos, int g_pos) {
                    // All pages are refreshed first with no callback, and only then is the new
                    // selection stored, so the refresh uses the incoming indices. Category 2
                    // forces the count to "1" to match the disabled popup.
                    refreshSelect(cat_id, v_pos, g_pos, null);
                    giftsBean = g;
                    catId = cat_id;
                    viewPos = v_pos;
                    pos = g_pos;
                    if(catId == 2){
                        binding.tvGiveNumber.setText("1");
                    }
                    showQA(g.getUrl());
                }
            });
            fragmentList.add(_new);
        }

        // The category reply can arrive after the dialog is gone. getChildFragmentManager is only
        // valid while the fragment is added, so the page setup stops here in that case.
        if (!isAdded()) {
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        MyPageAdapter myPageAdapter =
                new MyPageAdapter(fm, this.fragmentList, titles);
        binding.viewPager.setAdapter(myPageAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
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
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                        if(index == titles.size() - 1){
                            binding.tvSendAll.setVisibility(View.VISIBLE);
                        }else{
                            binding.tvSendAll.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; only the title colours change.
                return null;
            }
        });
        // The navigator is set before ViewPagerHelper binds it to the pager, so page scrolls drive
        // the title colour changes.
        binding.viewPager.setCurrentItem(0);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * The help icon appears only for gifts with a URL. A URL starting with '/' is treated as a
     * path and prefixed with a fixed host; any other value is opened as given in the web view with
     * request code 150.
     */
    private void showQA(String url){
        if(TextUtils.isEmpty(url)){
            binding.ivWenhao.setVisibility(View.GONE);
        }else{
            binding.ivWenhao.setVisibility(View.VISIBLE);
            binding.ivWenhao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebViewH5Activity.class);
                    if(url.charAt(0) == '/'){
                        intent.putExtra("url", "http://api.gift-app.example" + url);
                    }else{
                        intent.putExtra("url", url);
                    }
                    startActivityForResult(intent, 150);
                }
            });
        }
    }

    /**
     * Safe to call when the dialog is not showing; it only dismisses a visible dialog.
     */
    public void close(){
        if(isVisible()){
            dismiss();
        }
    }

    /**
     * Callbacks to the host. onTopUp receives -1 or 1 from the balance taps and 1 or 2 from a
     * shortfall prompt. onGiveGift receives comma-joined ids and names, the gift, the count, and a
     * callback to call on success. onGiveAll receives one id with commas removed.
     */
    public interface OnBroadcastGiftListener{
        void onTopUp(int type);
        void onGiveGift(String selectUserIds, String selectName, GiftListBean.InfoBean.GiftsBean giftsBean, int number, OnGiveSuccessListener listener);
        void onGiveAll(String selectUserIds, String names);
    }

    /**
     * Called by the host after a send succeeds. It triggers the page refresh and the local balance
     * and backpack updates.
     */
    public interface OnGiveSuccessListener{
        void onGiveSuccess();
    }

    public void setOnBroadcastGiftListener(OnBroadcastGiftListener onBroadcastGiftListener) {
        this.onBroadcastGiftListener = onBroadcastGiftListener;
    }

    /**
     * Forwards the selection to every page, skipping null entries. Every entry must be a
     * FragmentBroadcastGift because of the cast. The callback, when given, receives the gift list
     * for the send handlers to adjust.
     */
    public void refreshSelect(int cat_id, int v_pos, int g_pos, BroadcastGiftAdapter.OnRefreshListener onRefreshListener){
        for (Fragment f: fragmentList) {
            if(f != null){
                ((FragmentBroadcastGift)f).refreshSelect(cat_id, v_pos, g_pos, onRefreshListener);
            }
        }
    }

    /**
     * Fire-and-forget room-id log; both outcomes are ignored, so a failure never blocks the
     * dialog.
     */
    private void log(long broadcastId){
        LogModel.getInstance().log(LogModel.LOG_TYPE, LogModel.LOG_PARAMS_GIFT, broadcastId, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both showDialog overloads use the tag "tag", so any fragment already under that tag blocks
     * this add. commitAllowingStateLoss lets the add go through after the host has saved state, at
     * the cost of the add not being kept in the saved state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //保证不论哪种方式,都只show一次就够了
        //作用是在'当前代码块'把可能之前存在的队列存在的'待添加'或'待移除'等以Transaction为单位的还未处理的修改都立即commit,
        manager.executePendingTransactions();//先处理事务队列中其他事务
        if (manager.findFragmentByTag(tag) == null) {//该页面没有被调用过, 可以调用
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);//添加 事务!!!!! 添加的队列中,而不是直接添加执行
            transaction.commitAllowingStateLoss();//执行事务
        }
    }

    /**
     * Removes the child views of the root before the base teardown runs.
     */
    @Override
    public void onDestroyView() {
        if (getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
