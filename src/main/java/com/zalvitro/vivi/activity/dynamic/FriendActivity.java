/*
 * Lets the user pick friends from an online list and an offline list, then hands the picks back
 * through EventBus. Both adapters report checks through a listener that adds or removes the friend
 * id and text in uidMap. notifyConfirm then greys out and disables the confirm button whenever the
 * map is empty. Confirm posts a FriendEvent carrying the map and closes the screen. initView must
 * run before initEvent and initData, because both use the binding, adapters and lists it creates.
 */
package com.zalvitro.vivi.activity.dynamic;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.FriendOffLineAdapter;
import com.zalvitro.vivi.adapter.publish.FriendOnLineAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFriendBinding;
import com.zalvitro.vivi.event.FriendEvent;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 提及好友
 */
public class FriendActivity extends BaseActivity {

    private ActivityFriendBinding mBinding;
    private List<FriendBean.InfoBean.OfflinesBean> mOfflinesBeans;
    private List<FriendBean.InfoBean.OnlinesBean> mOnlinesBeans;
    private List<RewardGridBean.InfoBean> rewardList;
    private FriendOffLineAdapter mOffLineAdapter;
    private FriendOnLineAdapter mOnLineAdapter;
    /**
     * Selected friends, keyed by friend id, with the adapter-supplied text as the value.
     * Re-selecting an id overwrites its text, so each friend appears at most once.
     */
    private Map<Integer, String> uidMap;

    {
        // Built in the instance initializer so the map is non-null before any view callback or
        // notifyConfirm reads it.
        uidMap = new HashMap<>();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.head.barRightBtn.setOnClickListener(view -> {
            EventBus.getDefault().post(new FriendEvent(uidMap));
            finish();
        });
        // Needed after the setOnClickListener calls above, because setting a click listener makes
        // a view clickable again; with the empty map this returns the button to its disabled
        // state.
        notifyConfirm(uidMap);
        // A true flag adds or overwrites the friend's entry and a false flag removes it; removing
        // an id that is not present changes nothing.
        mOnLineAdapter.setListener((pos, content, friendId) -> {
            if (pos) {
                uidMap.put(friendId, content);
            } else {
                if (uidMap != null) {
                    uidMap.remove(friendId);
                }
            }
            notifyConfirm(uidMap);
        });
        // Both lists write into the same uidMap, so a friend picked in either list counts toward
        // the selection.
        mOffLineAdapter.setListener((pos, content, friendId) -> {
            if (pos) {
                uidMap.put(friendId, content);
            } else {
                if (uidMap != null) {
                    uidMap.remove(friendId);
                }
            }
            notifyConfirm(uidMap);
        });
    }

    /**
     * Only the size is read. For example, checking one friend gives size 1, so the button turns
     * #333333 and clickable. Unchecking that friend gives size 0, so it turns back to #9FA5B1 and
     * stops taking clicks.
     */
    private void notifyConfirm(Map map) {
        if (map.size() == 0) {
            mBinding.head.barRightBtn.setClickable(false);
            mBinding.head.barRightBtn.setTextColor(Color.parseColor("#9FA5B1"));
        } else {
            mBinding.head.barRightBtn.setClickable(true);
            mBinding.head.barRightBtn.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean result) {
                // The loading dialog is hidden on both the success and failure paths.
                hideLoadingDialog();
                if (result.isRet()) {
                    if (result.getInfo() != null) {
                        if (result.getInfo().getRewards() != null) {
                            // Filled in place before the list notifies below, because both
                            // adapters were handed this list in initView.
                            rewardList.clear();
                            rewardList.addAll(result.getInfo().getRewards());
                        }

                        if (result.getInfo().getOfflines() != null) {
                            // Cleared and refilled in place so the list object passed to the
                            // adapter stays the same. A null section in the response leaves that
                            // list's old rows as they were.
                            mOfflinesBeans.clear();
                            mOfflinesBeans.addAll(result.getInfo().getOfflines());
                            mOffLineAdapter.notifyDataSetChanged();
                        }
                        if (result.getInfo().getOnlines() != null) {
                            mOnlinesBeans.clear();
                            mOnlinesBeans.addAll(result.getInfo().getOnlines());
                            mOnLineAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(FriendActivity.this, msg);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
        mBinding.head.tvCenter.setText(getString(R.string.choice_friend));
        mBinding.head.barRightBtn.setTextColor(Color.parseColor("#9FA5B1"));
        mBinding.head.barRightBtn.setText("确定");
        // The confirm button starts disabled and grey to match the empty selection.
        mBinding.head.barRightBtn.setClickable(false);
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mOfflinesBeans = new ArrayList<>();
        mOnlinesBeans = new ArrayList<>();
        rewardList = new ArrayList<>();

        mOnLineAdapter = new FriendOnLineAdapter(this, mOnlinesBeans, rewardList, true);
        mOffLineAdapter = new FriendOffLineAdapter(this, mOfflinesBeans, rewardList, true);
        // Turns off item change animations for the online list only.
        mBinding.rvOnline.setItemAnimator(null);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOnline, FriendActivity.this, LinearLayoutManager.VERTICAL, mOnLineAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOffline, FriendActivity.this, LinearLayoutManager.VERTICAL, mOffLineAdapter);
    }
}
