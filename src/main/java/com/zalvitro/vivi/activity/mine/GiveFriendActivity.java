/*
 * Lets the user pick a friend from online and offline lists fetched together from
 * DynamicModel.getFriend. initView creates the two lists plus a rewards list and shares that
 * rewards list with both adapters. initData fills all three. Tapping a row posts a
 * "GIVE_FRIEND_GIFT" EventBus event with the friend id and closes the screen. Checking or
 * unchecking a row updates the mMap selection, and notifyConfirm enables the header's right button
 * only while the selection is non-empty.
 */
package com.zalvitro.vivi.activity.mine;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.FriendOffLineAdapter;
import com.zalvitro.vivi.adapter.publish.FriendOnLineAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFriendBinding;
import com.zalvitro.vivi.event.base.BaseEventBusEvent;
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

public class GiveFriendActivity extends BaseActivity {

    private ActivityFriendBinding mBinding;
    private List<FriendBean.InfoBean.OnlinesBean> mOnlinesBeans;
    private List<FriendBean.InfoBean.OfflinesBean> mOfflinesBeans;
    /**
     * One list instance is given to both adapters, so both see the same rewards after it is
     * refilled.
     */
    private List<RewardGridBean.InfoBean> rewardList;
    private FriendOnLineAdapter mOnLineAdapter;
    private FriendOffLineAdapter mOffLineAdapter;
    /**
     * Maps checked friend ids to names across both lists. Checking an id that is already present
     * overwrites its name, so each id counts once toward the size.
     */
    private Map<Integer, String> mMap = new HashMap<>();

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> onBackPressed());
        mOnLineAdapter.setListener((checked, name, id) -> {
            if (checked) {
                mMap.put(id, name);
            } else {
                if (mMap != null) {
                    mMap.remove(id);
                }
            }
            // Re-evaluates the right button after every toggle from either list.
            notifyConfirm(mMap);
        });

        mOffLineAdapter.setListener((checked, name, id) -> {
            if (checked) {
                mMap.put(id, name);
            } else {
                if (mMap != null) {
                    mMap.remove(id);
                }
            }
            notifyConfirm(mMap);
        });

        mOnLineAdapter.setOnItemClickListener(new FriendOnLineAdapter.onItemClickListener() {
            @Override
            public void onItemClicked(String name, int id) {
                // The friend id travels only through this event. Whoever subscribes to
                // "GIVE_FRIEND_GIFT" receives it after this screen finishes.
                EventBus.getDefault().post(new BaseEventBusEvent<>("GIVE_FRIEND_GIFT", id));
                finish();
            }
        });
        mOffLineAdapter.setOnItemClickListener(new FriendOffLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, int id) {
                EventBus.getDefault().post(new BaseEventBusEvent<>("GIVE_FRIEND_GIFT", id));
                finish();
            }
        });
    }

    /**
     * With an empty map the button is made unclickable and gets the unpublish background. With one
     * or more entries it becomes clickable with the publish background.
     */
    private void notifyConfirm(Map map) {
        if (map.size() == 0) {
            mBinding.head.barRightBtn.setClickable(false);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_unpublish);
        } else {
            mBinding.head.barRightBtn.setClickable(true);
            mBinding.head.barRightBtn.setBackgroundResource(R.drawable.bg_publish);
        }
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean bean) {
                hideLoadingDialog();
                // Nothing is updated unless ret is true and info is present. Each list is then
                // filled only when its part of the reply is non-null.
                if (bean.isRet() && bean.getInfo() != null) {
                    if (bean.getInfo().getRewards() != null) {
                        // Refilled in place rather than replaced, because the adapters hold this
                        // exact list instance.
                        rewardList.clear();
                        rewardList.addAll(bean.getInfo().getRewards());
                    }

                    if (bean.getInfo().getOfflines() != null) {
                        // Online and offline entries are appended to the adapter-backed lists, and
                        // each adapter is notified only if its own list changed.
                        mOfflinesBeans.addAll(bean.getInfo().getOfflines());
                        mOffLineAdapter.notifyDataSetChanged();
                    }

                    if (bean.getInfo().getOnlines() != null) {
                        mOnlinesBeans.addAll(bean.getInfo().getOnlines());
                        mOnLineAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(GiveFriendActivity.this, message);
            }
        });
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
        mBinding.head.tvCenter.setText(getString(R.string.choice_friend));

        mOfflinesBeans = new ArrayList<>();
        mOnlinesBeans = new ArrayList<>();
        rewardList = new ArrayList<>();
        mOnLineAdapter = new FriendOnLineAdapter(this, mOnlinesBeans, rewardList, false);
        mOffLineAdapter = new FriendOffLineAdapter(this, mOfflinesBeans, rewardList, false);

        mBinding.rvOnline.setItemAnimator(null);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOnline, this, RecyclerView.VERTICAL, mOnLineAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOffline, this, RecyclerView.VERTICAL, mOffLineAdapter);
    }
}
