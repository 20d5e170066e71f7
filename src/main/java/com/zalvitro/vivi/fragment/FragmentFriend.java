/*
 * Shows the signed-in user's friends in two vertical lists, online and offline, inside a
 * pull-to-refresh layout, and opens a private RongIM chat when a row is tapped. bind creates the
 * lists and adapters, initEvent wires row clicks, refresh and the section headers, and onResume
 * calls getList whenever the user is logged in. getList replaces both displayed lists and their
 * backup copies from the server response, then saves the lists as JSON in shared preferences.
 * Tapping a section header collapses it by emptying its displayed list and expands it by refilling
 * that list from the backup copy.
 */
package com.zalvitro.vivi.fragment;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.publish.FriendOffLineAdapter;
import com.zalvitro.vivi.adapter.publish.FriendOnLineAdapter;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentFriendBinding;
import com.zalvitro.vivi.model.MessageModel;
import com.zalvitro.vivi.model.bean.FriendBean;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.SharedPreferencesUtils;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 : 朋友Fragment
 */
public class FragmentFriend extends BaseFragment {

    private FragmentFriendBinding mBinding;
    private static final String TAG = "FragmentFriend";

    private List<FriendBean.InfoBean.OnlinesBean> mOnlinesBeans;
    private List<FriendBean.InfoBean.OfflinesBean> mOfflinesBeans;
    private FriendOnLineAdapter mOnLineAdapter;
    private FriendOffLineAdapter mOffLineAdapter;
    /**
     * Full server lists kept apart from the displayed ones, so a collapsed section, whose
     * displayed list is emptied, can be refilled on expand without another request.
     */
    private List<FriendBean.InfoBean.OnlinesBean> bakOnlineBeans; //同步数据的时候用
    private List<FriendBean.InfoBean.OfflinesBean> bakOfflineBeans; //同步数据的时候用
    /**
     * Reward entries shared by both adapters; filled from the first successful response only and
     * kept across later refreshes.
     */
    private List<RewardGridBean.InfoBean> rewardList;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_friend;
    }

    /**
     * Expanded state of each section header; both start true, so the first load shows every row.
     */
    private boolean isExpandOnline = true; //在线
    private boolean isExpandOffline = true;//离线


    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
        rewardList = new ArrayList<>();
        mOfflinesBeans = new ArrayList<>();
        mOnlinesBeans = new ArrayList<>();
        bakOnlineBeans = new ArrayList<>();
        bakOfflineBeans = new ArrayList<>();
        // The adapters hold the same list objects that getList and the header handlers change in
        // place, so every change has to be followed by notifyDataSetChanged to reach the screen.
        mOnLineAdapter = new FriendOnLineAdapter(getContext(), mOnlinesBeans, rewardList, false);
        mOffLineAdapter = new FriendOffLineAdapter(getContext(), mOfflinesBeans, rewardList, false);

        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOnline, getContext(), RecyclerView.VERTICAL, mOnLineAdapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvOffline, getContext(), RecyclerView.VERTICAL, mOffLineAdapter);
        mBinding.rvOnline.setNestedScrollingEnabled(false);//设置禁止滑动
        mBinding.rvOffline.setNestedScrollingEnabled(false);//设置禁止滑动
        // Only pull-to-refresh is used because the friend list is fetched whole, with no paging.
        mBinding.smart.setEnableLoadMore(false);

    }

    @Override
    protected void initData() {

    }

    private Map<Integer, String> mMap = new HashMap<>();

    /**
     * Fetches the full friend list and rebuilds both sections. On success all four lists are
     * cleared first, so repeated refreshes never pile up duplicate rows. A response with ret
     * false, or a network failure, only ends the refresh as failed (the failure also shows a
     * toast), and the rows already shown stay as they were.
     */
    private void getList() {
        MessageModel.getInstance().getFriend(new HttpAPIModel.HttpAPIListener<FriendBean>() {
            @Override
            public void onSuccessResponse(FriendBean response) {
                if (response.isRet()) {
                    mBinding.smart.finishRefresh(true);
                    mOfflinesBeans.clear();
                    mOnlinesBeans.clear();
                    bakOnlineBeans.clear();
                    bakOfflineBeans.clear();
                    // Rewards are copied only while rewardList is still empty, so later refreshes
                    // keep the first set the adapters received.
                    if (0 == rewardList.size() && null != response.getInfo()) {
                        rewardList.addAll(response.getInfo().getRewards());
                    }
                    if (null != response.getInfo()) {
                        mBinding.tvOnlineAmount.setText(String.valueOf(response.getInfo().getOnlines().size()) + "人");
                        mBinding.tvOfflineAmount.setText(String.valueOf(response.getInfo().getOfflines().size()) + "人");
                        if (null != response.getInfo().getOfflines()) {
                            // Displayed and backup lists get the same entries, so a later expand
                            // restores exactly what the server sent.
                            mOfflinesBeans.addAll(response.getInfo().getOfflines());
                            bakOfflineBeans.addAll(response.getInfo().getOfflines());
                            mOffLineAdapter.notifyDataSetChanged();
                        }
                        if (null != response.getInfo().getOnlines()) {
                            mOnlinesBeans.addAll(response.getInfo().getOnlines());
                            bakOnlineBeans.addAll(response.getInfo().getOnlines());
                            mOnLineAdapter.notifyDataSetChanged();
                        }

                        // Stores the newly filled lists as JSON under the key friend_info.
                        saveFriendBean();
                    }
                } else {
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                mBinding.smart.finishRefresh(false);
                ToastKit.showShort(getContext(), msg);
            }
        });
    }

    @Override
    protected void initEvent() {

        // Both sections open the same kind of chat, turning the friend's numeric id into the
        // string target id.
        mOnLineAdapter.setOnItemClickListener(new FriendOnLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String title, int id) {
                goConversationView(title, id + "");
            }
        });
        mOffLineAdapter.setOnItemClickListener(new FriendOffLineAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String title, int id) {
                goConversationView(title, id + "");
            }
        });

        // Pull-to-refresh re-runs the full fetch; it can only fire while onResume has left refresh
        // enabled.
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });

        // Each tap flips the flag: collapsed empties the displayed list, expanded copies the
        // backup list back in. Clearing before addAll keeps the expand path from doubling rows.
        mBinding.clOnlineHead.setOnClickListener(v -> {
            isExpandOnline = !isExpandOnline;
            if (!isExpandOnline) {
                //隐藏
                mOnlinesBeans.clear();
            } else {
                mOnlinesBeans.clear();
                mOnlinesBeans.addAll(bakOnlineBeans);
            }
            mOnLineAdapter.notifyDataSetChanged();
        });

        mBinding.clOfflineHead.setOnClickListener(v -> {
            isExpandOffline = !isExpandOffline;
            if (!isExpandOffline) {
                //隐藏
                mOfflinesBeans.clear();
            } else {
                mOfflinesBeans.clear();
                mOfflinesBeans.addAll(bakOfflineBeans);
            }
            mOffLineAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Starts a RongIM private conversation with the given user id, showing title as the
     * conversation title.
     */
    private void goConversationView(String title, String id) {
        /**
         * PRIVATE    //私聊
         * DISCUSSION  //讨论组
         * GROUP      //群组
         * CHATROOM    //聊天室
         * CUSTOMER_SERVICE     //客服
         * SYSTEM        //系统
         */
        RongIM.getInstance().startConversation(getContext(), io.rong.imlib.model.Conversation.ConversationType.PRIVATE, id, title, null);
    }


    /**
     * Wraps the current displayed online and offline lists in a new InfoBean, with no rewards set,
     * and saves its Gson JSON.
     */
    private void saveFriendBean() {
        FriendBean.InfoBean bean = new FriendBean.InfoBean();
        bean.setOnlines(mOnlinesBeans);
        bean.setOfflines(mOfflinesBeans);
        SharedPreferencesUtils.getInstance().saveString("friend_info", new Gson().toJson(bean));
    }

    /**
     * Reloads on every resume while logged in; a logged-out user gets no request and
     * pull-to-refresh is turned off.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        if (AppClient.getInstance().isLogin()) {
            getList();
            mBinding.smart.setEnableRefresh(true);
        } else {
            mBinding.smart.setEnableRefresh(false);
        }
    }

    @Override
    protected void onLazyLoad() {

    }
}
