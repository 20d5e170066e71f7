/*
 * Shows one popularity ranking, chosen by a type and a time range, as a list with a separate
 * header for the top three. bind builds the adapter over datas and inflates the header. initEvent
 * makes pull-to-refresh reload and turns off load-more, and setUserVisibleHint fetches whenever
 * the page becomes visible. getData fills the header through setHeadViewData from the top ranks
 * and replaces datas with the remaining ranks. Tapping a list row or a header slot opens that
 * user's profile when logged in, and otherwise starts the login flow from ShanYanLoginUtil.
 */
package com.zalvitro.vivi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.popularity.PopularityAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.AppClient;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentPopularityRangeBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.util.DoubleClickHelper;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ShanYanLoginUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;

public class FragmentPopularityRange extends BaseFragment {

    private int type;
    /**
     * Time range of the ranking; like type, it is read again from the arguments on each visible
     * call.
     */
    private int time_type;
    private FragmentPopularityRangeBinding mBinding;

    private PopularityAdapter popularityAdapter;
    private ArrayList<RanklistBean.Ranks> datas;
    /**
     * Header for the top three; addHeadlayout looks up its fifteen child views once, and every
     * later load reuses them.
     */
    private View headView;
    private TextView tv_name_no1, tv_name_no2, tv_name_no3;
    private TextView tv_label_no1, tv_label_no2, tv_label_no3;
    private TextView tv_amount_no1, tv_amount_no2, tv_amount_no3;
    private ImageView iv_no1, iv_no2, iv_no3;
    private ConstraintLayout layout_no1, layout_no2, layout_no3;


    /**
     * Both values go into the arguments bundle; setUserVisibleHint reads them back, with 0 for any
     * missing key.
     */
    public static FragmentPopularityRange newInstance(int type, int time_type) {
        FragmentPopularityRange fragment = new FragmentPopularityRange();
        Bundle bundle = new Bundle();
        bundle.putInt("PopuarityRangeType", type);
        bundle.putInt("PopuarityRangeTimeType", time_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_popularity_range;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        datas = new ArrayList<>();
        popularityAdapter = new PopularityAdapter(getContext(), datas);
        // The header is added to the adapter here, before any data arrives, so each later load
        // only fills it.
        addHeadlayout();
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvTopList, getContext(), 1, popularityAdapter);
    }

    private void addHeadlayout() {

        // Inflated without a parent and kept hidden until a load returns at least one top rank.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.item_popularity_top_three, null);
        headView.setVisibility(View.GONE);

        tv_name_no1 = headView.findViewById(R.id.tv_name_no1);
        tv_name_no2 = headView.findViewById(R.id.tv_name_no2);
        tv_name_no3 = headView.findViewById(R.id.tv_name_no3);

        tv_label_no1 = headView.findViewById(R.id.tv_label_no1);
        tv_label_no2 = headView.findViewById(R.id.tv_label_no2);
        tv_label_no3 = headView.findViewById(R.id.tv_label_no3);

        tv_amount_no1 = headView.findViewById(R.id.tv_amount_no1);
        tv_amount_no2 = headView.findViewById(R.id.tv_amount_no2);
        tv_amount_no3 = headView.findViewById(R.id.tv_amount_no3);

        iv_no1 = headView.findViewById(R.id.iv_img_no1);
        iv_no2 = headView.findViewById(R.id.iv_img_no2);
        iv_no3 = headView.findViewById(R.id.iv_img_no3);

        layout_no1 = headView.findViewById(R.id.layout_no1);
        layout_no2 = headView.findViewById(R.id.layout_no2);
        layout_no3 = headView.findViewById(R.id.layout_no3);

        popularityAdapter.addHeaderView(headView);

    }

    @Override
    protected void initData() {

    }



    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initEvent() {
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        // Pull-to-refresh reloads the same type and time range; load-more is off because getData
        // always replaces datas instead of appending to it.
        mBinding.smart.setOnRefreshListener(refreshLayout -> getData(type, time_type));
        mBinding.smart.setEnableLoadMore(false);
        popularityAdapter.setOnClickItemListener(new PopularityAdapter.OnClickItemListener() {
            @Override
            public void onClick(RanklistBean.Ranks ranks) {
                // List rows route by login state: a logged-in user goes to the tapped user's
                // profile, and anyone else gets the login flow.
                if (AppClient.getInstance().isLogin()){
                    ArouteHelper.personalInfoDetail(ranks.getUser_id()).navigation();
                }else {
                    ShanYanLoginUtil.getInstance().shanyan(getContext());
                }
            }
        });
    }

    private void getData(int type, int time_type) {
        UserModel.getInstance().getRankList(type, time_type, new HttpAPIModel.HttpAPIListener<RanklistBean>() {
            @Override
            public void onSuccessResponse(RanklistBean baseMainResult) {
                // A response can arrive after the fragment has been detached; returning early
                // avoids touching views and color resources without a context.
                if (getContext() == null) {
                    return;
                }
                // Both finish calls run whichever gesture started the request; with load-more
                // disabled, only the refresh one has an effect.
                mBinding.smart.finishLoadMore();
                mBinding.smart.finishRefresh();
                if (baseMainResult.isRet()) {
                    // An empty top list hides the header and shows the hint text instead, but
                    // setHeadViewData still runs and marks each slot invisible.
                    if (baseMainResult.getInfo().getTop_ranks().size() > 0) {
                        headView.setVisibility(View.VISIBLE);
                        mBinding.tvHint.setVisibility(View.GONE);
                    } else {
                        headView.setVisibility(View.GONE);
                        mBinding.tvHint.setVisibility(View.VISIBLE);
                    }
                    setHeadViewData(baseMainResult);
                    // datas is replaced, not appended to, so repeated visible calls or refreshes
                    // never duplicate rows.
                    datas.clear();
                    datas.addAll(baseMainResult.getInfo().getRanks());
                    popularityAdapter.notifyDataSetChanged();
                }else {
                    // ret false keeps the previous rows and header and only shows the server
                    // message.
                    ToastKit.showShort(getContext(),baseMainResult.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String failMsg, int errCode) {
                ToastKit.showShort(getContext(), failMsg);
                mBinding.smart.finishLoadMore();
                mBinding.smart.finishRefresh();
            }
        });
    }

    /**
     * Attaches the click handler for one header slot through DoubleClickHelper; it is called again
     * on every load with that slot's current user id.
     */
    private void jumpToDetailInfo(ConstraintLayout clayout, int id){
        DoubleClickHelper.click(clayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppClient.getInstance().isLogin()){
                    ArouteHelper.personalInfoDetail(id).navigation();
                }else {
                    ShanYanLoginUtil.getInstance().shanyan(getContext());
                }
            }
        });
    }


    private void setHeadViewData(RanklistBean baseMainResult) {
        RanklistBean.Ranks ranks_no1, ranks_no2, ranks_no3;

        // Each slot takes the matching top rank, or null when the list is shorter; e.g. two top
        // ranks fill slots one and two and leave ranks_no3 null.
        if (baseMainResult.getInfo().getTop_ranks().size() > 0) {
            ranks_no1 = baseMainResult.getInfo().getTop_ranks().get(0);
        } else {
            ranks_no1 = null;
        }

        if (baseMainResult.getInfo().getTop_ranks().size() > 1) {
            ranks_no2 = baseMainResult.getInfo().getTop_ranks().get(1);
        } else {
            ranks_no2 = null;
        }

        if (baseMainResult.getInfo().getTop_ranks().size() > 2) {
            ranks_no3 = baseMainResult.getInfo().getTop_ranks().get(2);
        } else {
            ranks_no3 = null;
        }

        // A filled slot shows the name, the memo text as the amount, the avatar and an optional
        // label. An empty slot turns INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        if (ranks_no1 != null) {
            layout_no1.setVisibility(View.VISIBLE);
            jumpToDetailInfo(layout_no1,baseMainResult.getInfo().getTop_ranks().get(0).getUser_id());
            tv_name_no1.setText(ranks_no1.getUser_nicename());
            tv_amount_no1.setText(ranks_no1.getMemo());
            // Users whose rights pass MemberRightsUtil.hasMemberName get the member name color,
            // and all others get color_FFFFFF.
            if (MemberRightsUtil.hasMemberName(ranks_no1.getRights())) {
                tv_name_no1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_member_name));
            } else {
                tv_name_no1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            }
            GlideUtil.getInstance().load(getContext(), iv_no1, ranks_no1.getAvatar());
            // A null tag hides the label. Otherwise sex 0 gets the male symbol and background and
            // any other value gets the female ones, with the symbol placed before the tag text.
            if (ranks_no1.getTags() == null) {
                tv_label_no1.setVisibility(View.GONE);
            } else {
                tv_label_no1.setVisibility(View.VISIBLE);
                if (ranks_no1.getSex() == 0) {
                    tv_label_no1.setBackgroundResource(R.drawable.bg_samll_sex_man);
                    tv_label_no1.setText("♂" + ranks_no1.getTags());
                } else {
                    tv_label_no1.setBackgroundResource(R.drawable.bg_samll_sex);
                    tv_label_no1.setText("♀" + ranks_no1.getTags());
                }
            }
        } else {
            layout_no1.setVisibility(View.INVISIBLE);
        }

        // Slot two follows the same rules as slot one, using the second top rank.
        if (ranks_no2 != null) {
            layout_no2.setVisibility(View.VISIBLE);
            jumpToDetailInfo(layout_no2,baseMainResult.getInfo().getTop_ranks().get(1).getUser_id());
            tv_name_no2.setText(ranks_no2.getUser_nicename());
            tv_amount_no2.setText(ranks_no2.getMemo());
            if (MemberRightsUtil.hasMemberName(ranks_no2.getRights())) {
                tv_name_no2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_member_name));
            } else {
                tv_name_no2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            }
            GlideUtil.getInstance().load(getContext(), iv_no2, ranks_no2.getAvatar());
            if (ranks_no2.getTags() == null) {
                tv_label_no2.setVisibility(View.GONE);
            } else {
                tv_label_no2.setVisibility(View.VISIBLE);
                if (ranks_no2.getSex() == 0) {
                    tv_label_no2.setBackgroundResource(R.drawable.bg_samll_sex_man);
                    tv_label_no2.setText("♂" + ranks_no2.getTags());
                } else {
                    tv_label_no2.setBackgroundResource(R.drawable.bg_samll_sex);
                    tv_label_no2.setText("♀" + ranks_no2.getTags());
                }
            }
        } else {
            layout_no2.setVisibility(View.INVISIBLE);
        }

        // Slot three likewise uses the third top rank.
        if (ranks_no3 != null) {
            layout_no3.setVisibility(View.VISIBLE);
            jumpToDetailInfo(layout_no3,baseMainResult.getInfo().getTop_ranks().get(2).getUser_id());
            tv_name_no3.setText(ranks_no3.getUser_nicename());
            tv_amount_no3.setText(ranks_no3.getMemo());
            if (MemberRightsUtil.hasMemberName(ranks_no3.getRights())) {
                tv_name_no3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_member_name));
            } else {
                tv_name_no3.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            }
            GlideUtil.getInstance().load(getContext(), iv_no3, ranks_no3.getAvatar());
            if (ranks_no3.getTags() == null) {
                tv_label_no3.setVisibility(View.GONE);
            } else {
                tv_label_no3.setVisibility(View.VISIBLE);
                if (ranks_no3.getSex() == 0) {
                    tv_label_no3.setBackgroundResource(R.drawable.bg_samll_sex_man);
                    tv_label_no3.setText("♂" + ranks_no3.getTags());
                } else {
                    tv_label_no3.setBackgroundResource(R.drawable.bg_samll_sex);
                    tv_label_no3.setText("♀" + ranks_no3.getTags());
                }
            }
        } else {
            layout_no3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The arguments are read again on every visible call before the ranking is fetched; this
        // and pull-to-refresh are the only paths that load data, since onLazyLoad does nothing.
        if (isVisibleToUser) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                type = bundle.getInt("PopuarityRangeType");
                time_type = bundle.getInt("PopuarityRangeTimeType");
            }
            getData(type, time_type);
        }
    }

}
