/*
 * Shows one page of gifts as a four-column grid and passes taps upward. FragmentGroupGift builds
 * each page through newInstance with a gift slice, type, category id, page index and knapsack
 * flag; initData unpacks these, creates the adapter and switches between the grid and an empty
 * hint. A tap goes out through OnRefreshListener, and the parent then calls refreshSelect on every
 * page so each adapter can update which gift is selected.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.GroupGiftAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentBroadcastGiftChildBinding;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播间fragment 的礼物子页面
 */

public class FragmentGroupChildGift extends BaseFragment {

    private Context mContext;
    private FragmentBroadcastGiftChildBinding mBinding;
    private GroupGiftAdapter adapter;

    private static final String KEY_INFO_LIST = "KEY_INFO_LIST";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_CAT_ID = "KEY_CAT_ID";
    private static final String KEY_VIEW_PAGER_POSITION = "KEY_VIEW_PAGER_POSITION";
    private static final String KEY_IS_KNAPSACK = "KEY_IS_KNAPSACK";

    private int cat_id;
    private int type;
    private int view_pager_position;
    private List<GiftListBean.InfoBean.GiftsBean> giftList = new ArrayList<>();
    private OnRefreshListener onRefreshListener;
    private boolean isKnapsack;

    /**
     * Although it is an instance method, it builds and returns a separate new fragment and leaves
     * the receiver unchanged.
     */
    public FragmentGroupChildGift newInstance(GiftListBean.InfoBean listBean, int type, int cat_id, int view_pager_position, boolean isknapsack) {
        FragmentGroupChildGift fragmentGroupGift = new FragmentGroupChildGift();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INFO_LIST, listBean);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_CAT_ID, cat_id);
        bundle.putInt(KEY_VIEW_PAGER_POSITION, view_pager_position);
        bundle.putBoolean(KEY_IS_KNAPSACK, isknapsack);
        fragmentGroupGift.setArguments(bundle);
        return fragmentGroupGift;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_gift_child;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
    }

    /**
     * Has to run after bind, because it uses mBinding, and only once: the arguments bundle is
     * cleared after reading, so a second call would find no gift bean.
     */
    @Override
    protected void initData() {
        mContext = getContext();
        Bundle bundle = getArguments();
        GiftListBean.InfoBean bean = (GiftListBean.InfoBean) bundle.getSerializable(KEY_INFO_LIST);
        type = bundle.getInt(KEY_TYPE);
        cat_id = bundle.getInt(KEY_CAT_ID);
        view_pager_position = bundle.getInt(KEY_VIEW_PAGER_POSITION);
        isKnapsack = bundle.getBoolean(KEY_IS_KNAPSACK);
        //清除参数
        bundle.clear();

        // From here the field refers to the list the bean returns; the empty list it started with
        // is no longer used.
        giftList = bean.getGifts();

        adapter = new GroupGiftAdapter(mContext, giftList, type, cat_id, view_pager_position, isKnapsack);
        // Four columns; with FragmentGroupGift's pages of at most eight gifts, this gives up to
        // two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        mBinding.rvGiftList.setLayoutManager(layoutManager);
        mBinding.rvGiftList.setAdapter(adapter);
        mBinding.rvGiftList.setNestedScrollingEnabled(false);
        // An empty slice hides the grid and shows the hint text instead.
        if(giftList.size() > 0){
            mBinding.rvGiftList.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.GONE);
        }else{
            mBinding.rvGiftList.setVisibility(View.GONE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        }



    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
        /**
         * 礼物点击 监听
         */
        adapter.setOnItemClickListener(new GroupGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GiftListBean.InfoBean.GiftsBean giftsBean, int catId, int viewPagePosition, int giftPosition) {
                // Taps are dropped until a listener has been set.
                if (null != onRefreshListener) {
                    onRefreshListener.onRefresh(giftsBean, catId, viewPagePosition, giftPosition);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Receives the tapped gift, its category, the page index and the gift's position within that
     * page.
     */
    public interface OnRefreshListener {
        void onRefresh(GiftListBean.InfoBean.GiftsBean giftsBean, int catId, int viewPagePosition, int giftPosition);
    }


    /**
     * 刷新选中的礼物
     */
    public void refreshSelect(int catId, int viewPagePosition, int giftPosition) {
        // adapter stays null until initData has run, so a page that has not been initialised skips
        // the call.
        if (null != adapter) {
            adapter.refreshSelect(catId, viewPagePosition, giftPosition);
        }
    }
}
