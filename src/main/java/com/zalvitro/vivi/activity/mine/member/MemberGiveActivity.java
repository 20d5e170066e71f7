/*
 * A friend picker: it loads the user's online and offline friends along with a reward list into
 * two vertical lists, and tapping any friend returns that friend's uid to the caller. The result
 * travels back in the launching intent under KEY_TARGET_ID with result code RESULT_CODE (300), and
 * the screen finishes at once. Friends are fetched once, when the data is first initialized.
 */
package com.zalvitro.vivi.activity.mine.member;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.FriendOffLineAdapter;
import com.zalvitro.vivi.adapter.publish.FriendOnLineAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityFriendBinding;
import com.zalvitro.vivi.model.DynamicModel;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class MemberGiveActivity extends BaseActivity {
    private Context mContext;
    private ActivityFriendBinding mBinding;
    private FriendOffLineAdapter mOffLineAdapter;
    private FriendOnLineAdapter mOnLineAdapter;
    private List<FriendBean.InfoBean.OnlinesBean> mOnlinesBeans = new ArrayList<>();
    private List<FriendBean.InfoBean.OfflinesBean> mOfflinesBeans = new ArrayList<>();
    /**
     * Passed to both adapters and filled in place, so rewards loaded later are seen by both lists.
     */
    private List<RewardGridBean.InfoBean> rewardList = new ArrayList<>();
    /**
     * Custom result code; callers must check for 300 rather than RESULT_OK.
     */
    public final static int RESULT_CODE = 300;
    public final static String KEY_TARGET_ID = "KEY_TARGET_ID";


    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
        mBinding.head.tvCenter.setText("选择好友");
    }

    @Override
    protected void initData() {
        mContext = this;
        mOnLineAdapter = new FriendOnLineAdapter(this, mOnlinesBeans, rewardList, false);
        mOffLineAdapter = new FriendOffLineAdapter(this, mOfflinesBeans, rewardList, false);
        // Removing the item animator on the online list turns off its change animations when
        // notifyDataSetChanged refreshes it.
        mBinding.rvOnline.setItemAnimator(null);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOnline, this, RecyclerView.VERTICAL, mOnLineAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOffline, this, RecyclerView.VERTICAL, mOffLineAdapter);
        getData();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(v -> onBackPressed());


        mOnLineAdapter.setOnItemClickListener(new FriendOnLineAdapter.onItemClickListener() {
            @Override
            public void onItemClicked(String nickname, int uid) {
                // The intent that started this screen is reused as the result, so any extras it
                // carried are returned along with the uid.
                Intent intent = getIntent();
                intent.putExtra(KEY_TARGET_ID, uid);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        mOffLineAdapter.setOnItemClickListener(new FriendOffLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String nickname, int uid) {
                Intent intent = getIntent();
                intent.putExtra(KEY_TARGET_ID, uid);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    private void getData() {
        showLoadingDialog();
        DynamicModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean response) {
                hideLoadingDialog();
                if (response.isRet()) {
                    if (response.getInfo() != null) {
                        // Rewards are filled before either friends list is refreshed, so the
                        // adapters render with the reward data already present.
                        if (response.getInfo().getRewards() != null) {
                            rewardList.clear();
                            rewardList.addAll(response.getInfo().getRewards());
                        }
                        if (response.getInfo().getOfflines() != null) {
                            // Friends are appended without clearing, which holds only because
                            // getData runs once per screen.
                            mOfflinesBeans.addAll(response.getInfo().getOfflines());
                            mOffLineAdapter.notifyDataSetChanged();

                        }
                        if (response.getInfo().getOnlines() != null) {
                            mOnlinesBeans.addAll(response.getInfo().getOnlines());
                            mOnLineAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // A false ret only shows the server message and leaves both lists empty.
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String errorMsg, int statusCode) {
                hideLoadingDialog();
                ToastKit.showShort(mContext, errorMsg);
            }
        });

    }
}
