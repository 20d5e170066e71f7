/*
 * Screen that loads the user's friends, splits them into an online and an offline list, and lets
 * the user tick friends before sending an invite for the broadcast whose id arrives in the
 * launching intent. initView must run before the other setup methods: it builds the binding, the
 * three backing lists and both adapters, and it reads the id. initEvent and initData both use
 * these. Both adapters report ticks into mMap, keyed by user id, and both are built with the same
 * reward list. After a successful invite, the selection map is posted on EventBus under the
 * SEND_INVITE_FRIENDS tag and the screen closes.
 */
package com.zalvitro.vivi.activity.broadcast;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.FriendOffLineAdapter;
import com.zalvitro.vivi.adapter.publish.FriendOnLineAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFriendBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendsActivity extends BaseActivity {
    private ActivityFriendBinding mBinding;
    private FriendOnLineAdapter mOnLineAdapter;
    private FriendOffLineAdapter mOffLineAdapter;
    private List<FriendBean.InfoBean.OnlinesBean> mOnlinesBeans;
    private List<FriendBean.InfoBean.OfflinesBean> mOfflinesBeans;
    /**
     * Selected friends, from user id to the key the adapter passed. Ticking the same id twice
     * keeps only the latest key, and unticking an id that was never selected leaves the map
     * unchanged.
     */
    Map<Integer,String> mMap = new HashMap<>();
    /**
     * Broadcast id from the intent extra "id", or 0 when the extra is absent.
     */
    private int id;
    private List<RewardGridBean.InfoBean> rewardList;
    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> {
            finish();
        });
        // The right bar button sends the invite. Only the id goes into the request; the selection
        // is handed on afterwards through the EventBus event.
        mBinding.head.barRightBtn.setOnClickListener(v -> {
                showLoadingDialog();
            BroadcastModel.getInstance().afterInvite(id,new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        // A response with ret false shows the server message and keeps the screen
                        // open, so no event is posted.
                        if (!bean.isRet()){
                            ToastKit.showShort(InviteFriendsActivity.this, bean.getErrMsg());
                            return;
                        }
                        EventBus.getDefault().post(new BaseEventBusEvent<>("SEND_INVITE_FRIENDS", mMap));
                        finish();
                    }

                    @Override
                    public void onFailResponse(String errMsg, int errCode) {
                        hideLoadingDialog();
                        ToastKit.showShort(InviteFriendsActivity.this, errMsg);
                    }
                });
        });
        // Both adapters write into the same map, so a user can be selected from either list.
        mOnLineAdapter.setListener((isSelect, key, userId) -> {
                if (isSelect){
                    mMap.put(userId,key);
                }else{
                    if (mMap != null){
                        mMap.remove(userId);
                    }
                }
        });
        mOffLineAdapter.setListener((isSelect, key, userId) -> {
            if (isSelect){
                mMap.put(userId,key);
            }else{
                if (mMap != null){
                    mMap.remove(userId);
                }
            }
        });
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean bean) {
                hideLoadingDialog();
                // When ret is false, the loading dialog closes but no message is shown.
                if (bean.isRet()){
                    if (bean.getInfo() != null){
                        // The reward list is replaced in place rather than appended. rewardList is
                        // the list object both adapters were constructed with, and neither adapter
                        // is notified about it here.
                        if (bean.getInfo().getRewards() != null){
                            rewardList.clear();
                            rewardList.addAll(bean.getInfo().getRewards());
                        }
                        if (bean.getInfo().getOfflines() != null){
                            // Friends are appended to whatever the list already holds, and only
                            // that adapter is notified.
                            mOfflinesBeans.addAll(bean.getInfo().getOfflines());
                            mOffLineAdapter.notifyDataSetChanged();
                        }
                        if (bean.getInfo().getOnlines() != null){
                            mOnlinesBeans.addAll(bean.getInfo().getOnlines());
                            mOnLineAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailResponse(String errMsg, int errCode) {
                hideLoadingDialog();
                ToastKit.showShort(InviteFriendsActivity.this,errMsg);
            }
        });


    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
            this.mBinding.head.tvCenter.setText(getResources().getString(R.string.convene_friend));
            this.mBinding.head.barRightBtn.setTextColor(Color.parseColor("#333333"));
            this.mBinding.head.barRightBtn.setText(getResources().getString(R.string.convene_str));
            this.mBinding.head.barRightBtn.setTextSize(15);
            this.mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
            mOfflinesBeans = new ArrayList<>();
        mOnlinesBeans = new ArrayList<>();
        rewardList = new ArrayList<>();
        mOnLineAdapter = new FriendOnLineAdapter(this,mOnlinesBeans,rewardList,true);
            mOffLineAdapter = new FriendOffLineAdapter(this,mOfflinesBeans,rewardList,true);
            // Item animations are switched off on the online list only.
            mBinding.rvOnline.setItemAnimator(null);
            RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOnline,this, RecyclerView.VERTICAL, mOnLineAdapter);
            RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOffline,this,RecyclerView.VERTICAL,mOffLineAdapter);
        // The click handler reads id only when tapped, so reading it last in initView still sets
        // it before any invite can be sent.
        id = getIntent().getIntExtra("id",0);
    }
}
