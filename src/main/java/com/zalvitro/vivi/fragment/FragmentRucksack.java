/*
 * Shows the user's bag items of one type in a three-column grid and lets the user preview each
 * item or toggle it between used and removed. The type, read from the arguments, picks both the
 * list fetched from RucksackModel and how the preview dialog is filled. Discount items skip both
 * and open the member centre instead. use sends the toggle, stores the new head frame or bubble
 * locally through updateEquipState on success, and reloads the list on every reply. initData
 * creates the dialog that initEvent attaches a listener to, so initData must run first.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.adapter.rucksack.RucksackAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.Constant;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentRucksackBinding;
import com.zalvitro.vivi.dialog.ShowAnimationDialog;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesDialog;
import com.zalvitro.vivi.model.RucksackModel;
import com.zalvitro.vivi.model.bean.RucksackBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentRucksack extends BaseFragment {
    private List<RucksackBean.InfoBean> mInfoBeans;
    private RucksackAdapter mRusksackAdapter;
    private FragmentRucksackBinding mBinding;

    public static FragmentRucksack newInstance(int type) {
        FragmentRucksack fragment = new FragmentRucksack();
        Bundle bundle = new Bundle();
        bundle.putInt(RUCK_SACK_GIFT_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initData once the type is known, and shared by every preview and by its use
     * button.
     */
    private ShowAnimationDialog dialog;
    private static final String RUCK_SACK_GIFT_TYPE = "ruck_sack_gift_type";

    int type;

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_rucksack;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mInfoBeans = new ArrayList<>();
        mRusksackAdapter = new RucksackAdapter(getContext(), mInfoBeans);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvGift, getContext(), 3, mRusksackAdapter);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(RUCK_SACK_GIFT_TYPE, 0);
        }
        initEquipmentList();
        // Float-screen and car items get dialog mode 1; every other type gets mode 0.
        if (type == Constant.BAG_TYPE_FLOATSCREEN || type == Constant.BAG_TYPE_CAR) {
            dialog = new ShowAnimationDialog(getContext(), 1);
        } else {
            dialog = new ShowAnimationDialog(getContext(), 0);
        }
        dialog.setRucksack(true);
    }

    @Override
    protected void initEvent() {
        mRusksackAdapter.setOnCLickItemListener(new RucksackAdapter.OnCLickItemListener() {
            @Override
            public void onClick(RucksackBean.InfoBean bean) {
                use(bean);
            }

            @Override
            public void onShow(RucksackBean.InfoBean bean) {
                // Discount items have no preview; tapping one opens the member centre.
                if (type == Constant.BAG_TYPE_DISCOUNTS) {
                    MemberCentreActivity.actionStart(getContext());
                    return;
                }
                dialog.setRucksackInfo(bean);
                // Each type fills the dialog differently before showing it. Head frames play the
                // effect over the logged-in user's avatar, bubbles show the thumbnail, cars use
                // effect, background and title, and any other type plays the effect alone.
                if (type == Constant.BAG_TYPE_HEAD) {
                    dialog.setHead(true);
                    dialog.setImgUrl(UserInfoHelper.getLoginUserInfo(getContext()).getAvatar());
                    dialog.setAnimationFileName(bean.getEffect());
                    dialog.show();
                } else if (type == Constant.BAG_TYPE_BUBBLE) {
                    dialog.setImgUrl(bean.getThumb());
                    dialog.show();
                } else if (type == Constant.BAG_TYPE_CAR) {
                    dialog.setVehicle(bean.getEffect(), bean.getBackground(), bean.getTitle(), true);
                    dialog.show();
                } else {
                    dialog.setAnimationFileName(bean.getEffect());
                    dialog.show();
                }

            }
        });
        // The dialog's use action goes through the same path as a direct tap.
        dialog.setOnShawAnimationListener(new ShowAnimationDialog.OnShawAnimationListener() {
            @Override
            public void onUse(RucksackBean.InfoBean bean) {
                use(bean);
            }
        });
    }


    /**
     * Discount items open the member centre, and state 2 only shows an expired notice. Any other
     * state is sent to the server as a toggle. item is not changed locally, so inside the
     * callbacks item.getState() still holds the old state: 0 picks the use message and 1 the
     * remove message.
     */
    private void use(RucksackBean.InfoBean item) {
        if (type == Constant.BAG_TYPE_DISCOUNTS) {
            MemberCentreActivity.actionStart(getContext());
        } else if (item.getState() == 2) {
            BroadcastYesDialog dialog = new BroadcastYesDialog();
            dialog.show(getContext(), "提示", "商品已过期", new BroadcastYesDialog.OnClickConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
        } else {
            showLoadingDialog();
            // Toggle: state 0 equips, state 1 unequips
            RucksackModel.getInstance().equipEquipment(type, item.getId(),1-item.getState(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()){
                        // Local settings are updated before the reload, so they follow the
                        // accepted change while the list fetches fresh states.
                        ToastKit.showShort(getContext(),item.getState() == 0 ? "使用成功":"卸载成功");
                        updateEquipState(item);
                        initEquipmentList();
                    } else {
                        ToastKit.showShort(getContext(),item.getState() == 0 ? "使用失败":"卸载失败");
                        initEquipmentList();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(getContext(),item.getState() == 0 ? "使用失败":"卸载失败");
                    initEquipmentList();
                }
            });
        }
    }

    /**
     * Works from the state before the toggle: 1 - state equals 1 only when the state was 0,
     * meaning the item was just equipped. A head frame then saves its effect under the user's id,
     * and a bubble saves its title. Removing saves an empty string instead, and other types store
     * nothing.
     */
    private void updateEquipState(RucksackBean.InfoBean bean){
        if (type == Constant.BAG_TYPE_HEAD) {
            if (1-bean.getState() == 1){
                UserInfoHelper.saveSVGAHeadFrame(getContext(),String.valueOf(UserInfoHelper.getLoginUserInfo(getContext()) .getId()), bean.getEffect());
            }else {
                UserInfoHelper.saveSVGAHeadFrame(getContext(),String.valueOf(UserInfoHelper.getLoginUserInfo(getContext()) .getId()), "");
            }
        }
        if (type == Constant.BAG_TYPE_BUBBLE){
            if (1-bean.getState()==1){
                UserInfoHelper.saveBubbleDrawableName(getContext(),String.valueOf(UserInfoHelper.getLoginUserInfo(getContext()) .getId()),bean.getTitle());
            }else {
                UserInfoHelper.saveBubbleDrawableName(getContext(),String.valueOf(UserInfoHelper.getLoginUserInfo(getContext()) .getId()), "");
            }
        }
    }

    private void changeBubble() {
    }

    /**
     * Replaces the whole list on an accepted reply and toggles the empty view. A rejected reply or
     * a failure leaves the grid as it was.
     */
    private void initEquipmentList() {
       RucksackModel.getInstance().getEquipList(type, new HttpAPIModel.HttpAPIListener<RucksackBean>() {
           @Override
           public void onSuccessResponse(RucksackBean bean) {
               if (bean.isRet()){
                   mInfoBeans.clear();
                   mInfoBeans.addAll(bean.getInfo());
                   mRusksackAdapter.notifyDataSetChanged();
                   if (mInfoBeans.size()>0){
                       mBinding.rvNothing.setVisibility(View.GONE);
                   }else {
                       mBinding.rvNothing.setVisibility(View.VISIBLE);

                   }
               }
           }

           @Override
           public void onFailResponse(String msg, int code) {

           }
       });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialog is still null if initData never ran.
        if (dialog != null)
            dialog.dismiss();
    }
}
