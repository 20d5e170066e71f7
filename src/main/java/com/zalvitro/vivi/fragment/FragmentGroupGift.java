/*
 * Loads the gift list for a category and type, splits it into pages of eight, and shows them in a
 * swipeable pager with a row of dot indicators. initData reads the arguments and calls
 * getGiftList; on success initViewPager builds one FragmentGroupChildGift per page and attaches
 * the pager adapter and a MagicIndicator navigator, and refreshUI switches between content and an
 * empty hint. A gift tap travels from a page to this fragment's OnRefreshListener and back to
 * every page through refreshSelect.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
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

/**
 * 广播间礼物页面
 */

public class FragmentGroupGift extends BaseFragment {

    private Context mContext;
    private FragmentBroadcastGiftBinding mBinding;

    /**
     * Parallel lists holding one page fragment and one dot title per page, in the same page order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_CAT_ID = "KEY_CAT_ID";
    private static final String KEY_IS_KNAPSACK ="KEY_IS_KNAPSACK";

    private int type;
    private int cat_id;
    private OnRefreshListener onRefreshListener;

    /**
     * Number of gifts per pager page.
     */
    private final int LIMIT = 8;
    private List<GiftListBean.InfoBean.GiftsBean> giftList = new ArrayList<>();
    private boolean isKnapsack = false;


    /**
     * Returns a new fragment carrying type, category and knapsack flag in its arguments; the
     * receiver is left unchanged.
     */
    public FragmentGroupGift newInstance(int type, int cat_id,boolean isknapsack) {
        FragmentGroupGift fragmentGroupGift = new FragmentGroupGift();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_CAT_ID, cat_id);
        bundle.putBoolean(KEY_IS_KNAPSACK,isknapsack);
        fragmentGroupGift.setArguments(bundle);
        return fragmentGroupGift;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_gift;
    }

    @Override
    protected void bind(View contentView) {
        mBinding = DataBindingUtil.bind(contentView);
    }

    /**
     * Uses the arguments set by newInstance and starts the gift request; it relies on bind having
     * already set mBinding.
     */
    @Override
    protected void initData() {
        mContext = getContext();
        Bundle bundle = getArguments();
        cat_id = bundle.getInt(KEY_CAT_ID);
        type = bundle.getInt(KEY_TYPE);
        isKnapsack = bundle.getBoolean(KEY_IS_KNAPSACK);
        getGiftList();
    }

    /**
     * 获取礼物
     */
    private void getGiftList() {
        BroadcastModel.getInstance().getGiftList(cat_id, type, new HttpAPIModel.HttpAPIListener<GiftListBean>() {
            @Override
            public void onSuccessResponse(GiftListBean response) {
                if (response.isRet()) {
                    giftList.clear();
                    giftList.addAll(response.getInfo().getGifts());
                    initViewPager();
                } else {
                    ToastKit.showShort(mContext, response.getErrMsg());
                }
                refreshUI();
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                ToastKit.showShort(mContext, msg);
            }
        });

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
    }

    /**
     * 添加礼物之后进行初始化indicator
     */
    private void initViewPager() {
        // start and end bound the slice for the current page and both move forward by LIMIT after
        // each page; end starts at 8, the same as LIMIT.
        int start = 0;
        int end = 8;
        // Page count is the gift count divided by LIMIT, rounded up. Example: 19 gifts gives
        // ceil(2.375) = 3 pages, sliced as 0 to 8, 8 to 16 and 16 to 19.
        for (int i = 0; i < Math.ceil(giftList.size() / (float) LIMIT); i++) {
            GiftListBean.InfoBean bean = new GiftListBean.InfoBean();
            //如果不是不足一个，就满LIMIT 个截取
            if (giftList.size() >= end) {
                // subList returns views backed by giftList, not separate copies.
                bean.setGifts(giftList.subList(start, end));
            } else {
                //如果是不足一个viewPager，就截取相对应的给adapter填充
                bean.setGifts(giftList.subList(start, giftList.size()));
            }
            // One dot title per page; the navigator takes its count from titles.size().
            titles.add("●");
            FragmentGroupChildGift fragmentGroupChildGift = new FragmentGroupChildGift().newInstance(bean, type, cat_id, i, isKnapsack);
            fragmentList.add(fragmentGroupChildGift);
            // Passes a tap on to the outer listener and then pushes the selection to every page;
            // with no outer listener, neither step happens.
            fragmentGroupChildGift.setOnRefreshListener(new FragmentGroupChildGift.OnRefreshListener() {
                @Override
                public void onRefresh(GiftListBean.InfoBean.GiftsBean giftsBean, int catId, int viewPagePosition, int giftPosition) {
                    if (null != onRefreshListener) {
                        onRefreshListener.onRefresh(giftsBean, catId, viewPagePosition, giftPosition);
                        refreshSelect(catId, viewPagePosition, giftPosition);
                    }
                }
            });
            start += LIMIT;
            end += LIMIT;
        }
        // getChildFragmentManager needs the fragment to be attached, so a response arriving after
        // detach stops here, after the pages have been built but before the pager is set up.
        if( !isAdded()){
            return;
        }
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), fragmentList, titles);
        mBinding.viewPager.setAdapter(myPageAdapter);
        //设置CommonNavigator
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Each dot is a small text title that changes between the normal and selected
                // colours as the pager moves; tapping it jumps to that page.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF_50));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(4);
                colorTransitionPagerTitleView.setPadding(DensityUtils.dp2px(mContext, 3), 0, DensityUtils.dp2px(mContext, 3), 0);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator bar is drawn; only the dot colour marks the current page.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Links indicator and pager, so swiping moves the dot highlight along with the page.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);

    }

    /**
     * 刷新UI，如果没有礼物，就显示没有礼物的提示
     */
    private void refreshUI() {
        // Shows the content area when there is at least one gift, otherwise the hint.
        if(giftList.size() > 0){
            mBinding.llContent.setVisibility(View.VISIBLE);
            mBinding.tvHint.setVisibility(View.GONE);
        }else{
            mBinding.llContent.setVisibility(View.GONE);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        }
    }



    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public interface OnRefreshListener {
        void onRefresh(GiftListBean.InfoBean.GiftsBean giftsBean, int catId, int viewPagePosition, int giftPosition);
    }


    /**
     * 刷新选中的礼物
     */
    public void refreshSelect(int catId, int viewPagePosition, int giftPosition) {
        // Every page gets the same values. The cast holds because initViewPager adds only
        // FragmentGroupChildGift instances to fragmentList.
        for (Fragment f : fragmentList){
            if(f != null){
                ((FragmentGroupChildGift)f).refreshSelect(catId,viewPagePosition, giftPosition);
            }
        }

    }
}
