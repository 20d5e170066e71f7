/*
 * Shows one page of gifts from a GiftListBean.InfoBean in a grid, with a hint view in place of the
 * grid when the page has no gifts. newInstance stores the arguments and initData reads them back.
 * initData then builds a BroadcastGiftAdapter over the gift list and sets the column count and
 * margins from the isIndependent flag. A tap on an item is passed up through OnRefreshListener,
 * and refreshSelect lets the owner push a selection back down into the adapter.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.databinding.FragmentBroadcastGiftChildBinding;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;

import java.util.ArrayList;
import java.util.List;

public class FragmentBroadcastChildGift extends BaseFragment {

    private FragmentBroadcastGiftChildBinding mBinding;
    private Context mContext;
    /**
     * Replaced in initData by the list taken from the arguments; the initial empty list matters
     * only before then.
     */
    private List<GiftListBean.InfoBean.GiftsBean> giftList = new ArrayList<>();

    /**
     * Bundle keys shared by newInstance, which writes them, and initData, which reads them; each
     * value must use the same key in both places.
     */
    private static final String KEY_INFO_LIST = "KEY_INFO_LIST";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_CAT_ID = "KEY_CAT_ID";
    private static final String KEY_VIEW_PAGER_POSITION = "KEY_VIEW_PAGER_POSITION";
    private static final String KEY_IS_KNAPSACK = "KEY_IS_KNAPSACK";
    private static final String KEY_IS_INDEPENDENT = "KEY_IS_INDEPENDENT";

    private BroadcastGiftAdapter adapter;
    private int type, cat_id, view_pager_position;
    private boolean isKnapsack = false, isIndependent = false;

    /**
     * Builds a separate new fragment and packs all six values into its arguments Bundle; the
     * fragment it is called on is left unchanged, so the returned object is the one to add.
     */
    public FragmentBroadcastChildGift newInstance(GiftListBean.InfoBean infoBean, int type, int cat_id, int view_pager_position,
                                                  boolean isKnapsack, boolean isIndependent) {
        FragmentBroadcastChildGift fragment = new FragmentBroadcastChildGift();
        Bundle args = new Bundle();
        // putSerializable requires InfoBean to be Serializable, and initData casts the value back
        // to that type.
        args.putSerializable(KEY_INFO_LIST, infoBean);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_CAT_ID, cat_id);
        args.putInt(KEY_VIEW_PAGER_POSITION, view_pager_position);
        args.putBoolean(KEY_IS_KNAPSACK, isKnapsack);
        args.putBoolean(KEY_IS_INDEPENDENT, isIndependent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_gift_child;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
    }

    @Override
    protected void initData() {
        mContext = getContext();

        // getArguments() must be non-null here, which newInstance ensures; a missing KEY_INFO_LIST
        // entry would leave infoBean null and throw at getGifts below.
        GiftListBean.InfoBean infoBean = (GiftListBean.InfoBean) getArguments().getSerializable(KEY_INFO_LIST);
        type = getArguments().getInt(KEY_TYPE);
        cat_id = getArguments().getInt(KEY_CAT_ID);
        view_pager_position = getArguments().getInt(KEY_VIEW_PAGER_POSITION);
        isKnapsack = getArguments().getBoolean(KEY_IS_KNAPSACK);
        isIndependent = getArguments().getBoolean(KEY_IS_INDEPENDENT);

        giftList = infoBean.getGifts();
        // The adapter gets the same list instance plus type, cat_id, the page position and both
        // flags; the click callback below receives cat_id and a page position back from it.
        adapter = new BroadcastGiftAdapter(mContext, giftList, type, cat_id, view_pager_position, isKnapsack, isIndependent);
        // Independent mode uses 4 columns with the qb_px_12 dimension as left and right margins;
        // otherwise the grid uses 5 columns and keeps the layout's own margins.
        if (isIndependent) {
            mBinding.rvGiftList.setLayoutManager(new GridLayoutManager(mContext, 4));
            // The cast requires the list's parent in the layout to be a LinearLayout; the edited
            // params are set back on the view so the new margins take effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.rvGiftList.getLayoutParams();
            params.leftMargin = (int) getResources().getDimension(R.dimen.qb_px_12);
            params.rightMargin = (int) getResources().getDimension(R.dimen.qb_px_12);
            mBinding.rvGiftList.setLayoutParams(params);
        } else {
            mBinding.rvGiftList.setLayoutManager(new GridLayoutManager(mContext, 5));
        }
        mBinding.rvGiftList.setAdapter(adapter);
        mBinding.rvGiftList.setNestedScrollingEnabled(false);

        // Example: a page with 0 gifts hides the grid and shows tvHint; any positive count does
        // the reverse.
        if (giftList.size() > 0) {
            mBinding.rvGiftList.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.GONE);
        } else {
            mBinding.rvGiftList.setVisibility(View.GONE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
        // Each tap is passed up to the owner with the gift, its cat_id, page and position; the
        // adapter's giftList argument is not forwarded.
        adapter.setOnItemClickListener(new BroadcastGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GiftListBean.InfoBean.GiftsBean giftsBean, int cat_id, int viewPagePosition, int giftPosition, List<GiftListBean.InfoBean.GiftsBean> giftList) {
                // Nothing happens if the owner has set no listener.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh(giftsBean, cat_id, viewPagePosition, giftPosition, new BroadcastGiftAdapter.OnRefreshListener() {
                        @Override
                        public void onRefresh(List<GiftListBean.InfoBean.GiftsBean> giftList) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Set by the owner and may stay null, which the click handler checks for.
     */
    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Callback to the owner for a tapped gift; besides the gift and its positions, it carries an
     * adapter-level listener the owner can use to answer.
     */
    public interface OnRefreshListener {
        void onRefresh(GiftListBean.InfoBean.GiftsBean giftsBean, int cat_id, int viewPagePosition, int giftPosition, BroadcastGiftAdapter.OnRefreshListener onRefreshListener);
    }

    /**
     * Forwards a selection to the adapter; a call made before initData has created the adapter is
     * ignored instead of failing.
     */
    public void refreshSelect(int cat_id, int viewPagePosition, int giftPosition, BroadcastGiftAdapter.OnRefreshListener onRefreshListener) {
        if (adapter != null) {
            adapter.refreshSelect(cat_id, viewPagePosition, giftPosition, onRefreshListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Setting the cache size to zero drops the grid's cached item views on destroy; this
        // relies on mBinding having been set in bind.
        mBinding.rvGiftList.setItemViewCacheSize(0);
    }
}
