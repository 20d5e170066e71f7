/*
 * Fetches the gift list for one category and type, splits it into pages of ten, and shows each
 * page as a child gift fragment in a view pager with a row of dot titles. initData reads the
 * arguments and starts getGiftList. On success, initViewPager builds the pages and refreshUI
 * switches between the content and the empty hint. A selection made in any child page is reported
 * to the outer listener and then pushed back to every page through refreshSelect. giftList,
 * fragmentList and titles are shared between the fetch callback and the pager setup.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastGiftAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentBroadcastGiftBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.GiftListBean;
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

public class FragmentBroadcastGift extends BaseFragment {
    private FragmentBroadcastGiftBinding mBinding;
    private Context mContext;

    /**
     * Pages and their dot titles are kept in step: initViewPager appends one of each per page, and
     * MyPageAdapter receives both lists.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Holds the full list from the last successful fetch; refreshUI reads its size to choose
     * between content and hint.
     */
    private List<GiftListBean.InfoBean.GiftsBean> giftList = new ArrayList<>();
    private int cat_id;
    private int type;
    /**
     * Not read here; this flag and isIndependent are passed unchanged to every child page.
     */
    private boolean isKnapsack = false;
    private boolean isIndependent = false;
    /**
     * Set by the host; while it is null, child selections are neither reported upward nor synced
     * across pages.
     */
    private OnRefreshListener onRefreshListener;
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_CAT_ID = "KEY_CAT_ID";
    private static final String KEY_IS_KNAPSACK = "KEY_IS_KNAPSACK";
    private static final String KEY_IS_INDEPENDENT = "KEY_IS_INDEPENDENT";

    /**
     * Builds a new fragment with these values in its arguments, which initData reads back; the
     * instance this is called on is not changed.
     */
    public FragmentBroadcastGift newInstance(int type, int cat_id, boolean isKnapsack, boolean isIndependent) {
        FragmentBroadcastGift fragment = new FragmentBroadcastGift();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_CAT_ID, cat_id);
        bundle.putBoolean(KEY_IS_KNAPSACK, isKnapsack);
        bundle.putBoolean(KEY_IS_INDEPENDENT, isIndependent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_gift;
    }


    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void initData() {
        mContext = getContext();
        Bundle arguments = getArguments();
        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance or otherwise given these keys.
        cat_id = arguments.getInt(KEY_CAT_ID);
        type = arguments.getInt(KEY_TYPE);
        isKnapsack = arguments.getBoolean(KEY_IS_KNAPSACK);
        isIndependent = arguments.getBoolean(KEY_IS_INDEPENDENT);
        // The fetch starts here, so each initData call makes a new request.
        getGiftList();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onLazyLoad() {

    }

    private void getGiftList() {
        BroadcastModel.getInstance()
                .getGiftList(cat_id, type, new HttpAPIModel.HttpAPIListener<GiftListBean>() {
                    @Override
                    public void onSuccessResponse(GiftListBean model) {
                        // When ret is false, giftList keeps its previous contents and the server
                        // message is toasted; refreshUI still runs and shows the hint only if
                        // giftList is empty.
                        if (model.isRet()) {
                            giftList.clear();
                            giftList.addAll(model.getInfo().getGifts());
                            initViewPager();
                        } else {
                            ToastKit.showShort(mContext, model.getErrMsg());
                        }
                        refreshUI();
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        // A transport failure only toasts; visibility stays as it was.
                        ToastKit.showShort(mContext, message);
                    }
                });
    }

    private void initViewPager() {
        // startIndex and endIndex mark a window of ten that moves forward by ten on each page.
        int startIndex = 0, endIndex = 10;
        // one page per ten gifts
        for (int i = 0; i < Math.ceil(giftList.size() / 10.0); i++) {
            GiftListBean.InfoBean model = new GiftListBean.InfoBean();
            // size / endIndex is at least 1 only when a full ten items remain for this page;
            // otherwise the page takes the tail. With 23 gifts there are three pages: 23/10=2 and
            // 23/20=1 give [0,10) and [10,20), and 23/30=0 gives [20,23).
            if (giftList.size() / endIndex > 0) {
                model.setGifts(giftList.subList(startIndex, endIndex));
            } else {
                model.setGifts(giftList.subList(startIndex, giftList.size()));
            }


            titles.add("●");
            // Each child gets its page slice plus type, cat_id, its page index i and both flags.
            FragmentBroadcastChildGift fragmentBroadcastGift = new FragmentBroadcastChildGift()
                    .newInstance(model, type, cat_id, i, isKnapsack, isIndependent);
            fragmentList.add(fragmentBroadcastGift);

            fragmentBroadcastGift
                    .setOnRefreshListener(new FragmentBroadcastChildGift.OnRefreshListener() {

                        @Override
                        public void onRefresh(GiftListBean.InfoBean.GiftsBean model, int cat_id, int viewPagePosition, int giftPosition, BroadcastGiftAdapter.OnRefreshListener onRefreshListener) {
                            // The selection is forwarded upward first and then synced to all
                            // pages, but only when an outer listener is set.
                            if (FragmentBroadcastGift.this.onRefreshListener != null) {
                                FragmentBroadcastGift.this.onRefreshListener.onRefresh(model, cat_id, viewPagePosition, giftPosition);
                                refreshSelect(cat_id, viewPagePosition, giftPosition, onRefreshListener);
                            }
                        }
                    });

            startIndex = startIndex + 10;
            endIndex = endIndex + 10;
        }
        // Pages are built before this check; if the fragment is not added, the adapter and
        // indicator are never attached to the pager.
        if (!isAdded()) {
            return;
        }

        // The child fragment manager ties the pages' lifecycle to this fragment.
        MyPageAdapter fragmentAdapter = new MyPageAdapter(getChildFragmentManager(), fragmentList, titles);
        mBinding.viewPager.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                // Each dot is half-white when idle and full white when its page is selected;
                // ViewPagerHelper.bind feeds pager scrolls so the colour moves between dots.
                title.setNormalColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_50));
                title.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                title.setText(titles.get(index));
                // A text size of 4 with 3dp side padding keeps the dots small and evenly spaced.
                title.setTextSize(4);
                title.setPadding(DensityUtils.dp2px(mContext, 3f), 0,
                        DensityUtils.dp2px(mContext, 3f), 0);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so only the dot colours mark the current page.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    private void refreshUI() {
        // This is decided from giftList, so an empty category shows tvHint instead of the pager.
        if (giftList.size() > 0) {
            mBinding.llContent.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.GONE);
        } else {
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh(GiftListBean.InfoBean.GiftsBean model, int cat_id, int viewPagePosition, int giftPosition);
    }

    /**
     * 刷新选中状态
     */
    public void refreshSelect(int catId, int viewPagePosition, int giftPosition, BroadcastGiftAdapter.OnRefreshListener
            onRefreshListener) {
        // The adapter listener goes only to the page at viewPagePosition, and only when catId equals
        // this fragment's cat_id; every other page gets null. index follows fragmentList order,
        // which is the page order.
        int index = 0;
        for (Fragment fragment : fragmentList) {
            if (fragment != null) {
                ((FragmentBroadcastChildGift) fragment)
                        .refreshSelect(catId, viewPagePosition, giftPosition,
                                catId == cat_id && index == viewPagePosition ? onRefreshListener : null);
            }
            index++;
        }
    }

}
