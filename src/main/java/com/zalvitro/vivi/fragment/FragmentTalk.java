/*
 * Top-level page that hosts two child pages, FragmentParty and FragmentOrder, in a view pager with
 * a styled tab strip. Above them sit a rounded banner carousel and buttons for creating a room,
 * searching and opening the ranking. bind builds the child pages and tabs, initData rounds and
 * loads the banner, and initEvent wires the buttons. Pull-to-refresh reloads the banner and
 * forwards the refresh to whichever child page is showing, which relies on the child order set in
 * initFragment.
 */
package com.zalvitro.vivi.fragment;

import android.graphics.Outline;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.ImageAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentTalkBinding;
import com.zalvitro.vivi.help.CommonViewPagerHelper;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.bean.BannerBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.agutil.BroadcastUtil;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class FragmentTalk extends BaseLazyXFragment {
    private FragmentTalkBinding mBinding;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void initData() {
        // View outlines and setClipToOutline need API 21. On older versions the banner keeps
        // square corners. The radius of 10 pixels is applied to the view's current size each time
        // the outline is queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
                }
            });
            mBinding.banner.setClipToOutline(true);
        }
        getBanner();
    }

    @Override
    protected void initEvent() {
        // Entering one's own room requires a login; without one, the ShanYanLoginUtil flow starts
        // instead.
        DoubleClickHelper.click(mBinding.ivCreate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppClient.getInstance().isLogin()) {
                    BroadcastUtil.getInstance().enterMyRoom(getContext());
                } else {
                    ShanYanLoginUtil.getInstance().shanyan(getContext());
                }


            }
        });
        mBinding.btnSearch.setOnClickListener(v -> {
            ArouteHelper.search().navigation();

        });
        mBinding.ivRank.setOnClickListener(v -> {
            ArouteHelper.popularity(0).navigation();
        });
        mBinding.smart.setOnRefreshListener(refreshLayout -> {
            getBanner();
            fragmentRrefresh(mBinding.viewpager.getCurrentItem());
            // The refresh indicator closes after 2000 ms, regardless of when the banner or the
            // child page finishes.
            mBinding.smart.finishRefresh(2000);
        });
    }

    /**
     * Casts by position: index 0 is taken as FragmentParty and every other index as FragmentOrder.
     * This matches only the order in which initFragment adds them; with a third page added, index
     * 2 would also be cast to FragmentOrder.
     */
    private void fragmentRrefresh(int position) {
        if (position == 0) {
            FragmentParty fragment = (FragmentParty) fragmentList.get(position);
            fragment.onRefresh();
        } else {
            FragmentOrder fragment = (FragmentOrder) fragmentList.get(position);
            fragment.onRefresh();
        }
    }

    /**
     * Uses the same position-to-type rule as fragmentRrefresh, but forwards load-more instead of
     * refresh.
     */
    private void fragmentLoadMore(int position) {
        if (position == 0) {
            FragmentParty fragment = (FragmentParty) fragmentList.get(position);
            fragment.onLoadMore();
        } else {
            FragmentOrder fragment = (FragmentOrder) fragmentList.get(position);
            fragment.onLoadMore();
        }
    }
    /**
     * Does the same banner loading and click routing as FragmentSupport, except that site-relative
     * targets open with sharing disabled.
     */
    private void getBanner() {
        TakeModel.getInstance().getBanner(0, 3, new HttpAPIModel.HttpAPIListener<BannerBean>() {
            @Override
            public void onSuccessResponse(BannerBean responseObject) {
                if (responseObject.isRet()) {
                    mBinding.banner.setAdapter(new ImageAdapter(responseObject.getInfo().getBanners(), getContext()));
                    mBinding.banner.setIndicator(new CircleIndicator(getContext()));
                    mBinding.banner.setIndicatorWidth(20, 20);
                    mBinding.banner.setIndicatorGravity(1);
                    mBinding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            String goto_url = responseObject.getInfo().getBanners().get(position).getGoto_url();
                            if (goto_url.startsWith("http:") || goto_url.startsWith("https:")) {
                                ArouteHelper.h5Ali(goto_url).navigation();
                            } else if (goto_url.startsWith("room")) {
                                // Uses the same room:uid parsing as FragmentSupport; only the room
                                // number is used to open the room.
                                String roomAndUid = goto_url.substring(5);
                                String roomText = roomAndUid.substring(0, roomAndUid.indexOf(":"));
                                String uidText = roomAndUid.split(":")[1];
                                int room = Integer.parseInt(roomText);
                                int uid = Integer.parseInt(uidText);
                                Log.e("TAG", "OnBannerClick: user" + uid + "room" + room);
                                BroadcastUtil.getInstance().getRoomInfo(getContext(), room);
                            } else if (goto_url.startsWith("recharge")) {
                                ArouteHelper.resource(1).navigation();
                            }else if (goto_url.startsWith("/")) {
                                String url = "http://api.partyhall.example" + goto_url;
                                ArouteHelper.h5AliHasShare(url, false).navigation();
                            }
                        }
                    });
                    mBinding.banner.start();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {

            }
        });
    }


    @Override
    protected void bind(View inflate) {
        mBinding = DataBindingUtil.bind(inflate);
        // fragmentList and the tab strip are built as soon as the view is bound, so both exist
        // from bind on.
        initFragment();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initFragment() {
        // Insertion order fixes each page's position in the pager: index 0 is FragmentParty and
        // index 1 is FragmentOrder. The titles list below must match this order and length one to
        // one.
        fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentParty());
        fragmentList.add(new FragmentOrder());
        titles = new ArrayList<>();
        titles.add("派对大厅");
        titles.add("陪练");
        initHelper();

    }


    private void initHelper() {
        CommonViewPagerHelper viewPagerHelper = new CommonViewPagerHelper();
        // Selected tabs are white, size 20 and bold; unselected tabs are white, size 16 and
        // regular. Both states use background resource 0.
        viewPagerHelper.setSelectedTextColor("#FFFFFF");
        viewPagerHelper.setSelectTextSize(20);
        viewPagerHelper.setSelectFakeBoldText(true);
        viewPagerHelper.setSelectedBackgroundRes(0);
        viewPagerHelper.setDeselectedTextColor("#FFFFFF");
        viewPagerHelper.setDeselectTextSize(16);
        viewPagerHelper.setDeselectFakeBoldText(false);
        viewPagerHelper.setDeselectedBackgroundRes(0);
        viewPagerHelper.setIndicatorRes(R.mipmap.icno_dongtaisy_biaoti);
        viewPagerHelper.init(getContext(), mBinding.magic, mBinding.viewpager, titles, fragmentList, false, true);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_talk;
    }


}
