/*
 * Shows one ranking list, with the first three top ranks in a header and the remaining ranks in a
 * RecyclerView below. type, timeType and roomId come from the arguments and go unchanged into
 * every getRankList call. A fetch starts each time the page becomes visible to the user and on
 * each load-more pull. Each successful answer refills the header, replaces datas and chooses
 * between the list and the empty hint. Tapping a header slot or a list item opens that user's
 * profile.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.adapter.BroadcastRankingAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentBroadcastRankingBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.RanklistBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.ArrayList;

/**
 * 排行榜
 */
public class FragmentBroadcastRanking extends BaseFragment {

    private FragmentBroadcastRankingBinding mBinding;
    private Context mContext;
    private BroadcastRankingAdapter adapter;
    /**
     * Rows shown under the header; this list is passed to the adapter in initData and refilled in
     * place on each answer, followed by notifyDataSetChanged.
     */
    private ArrayList<RanklistBean.Ranks> datas = new ArrayList<>();
    private int timeType;
    private int type;
    private int roomId;

    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TIME_TYPE = "KEY_TIME_TYPE";
    private static final String KEY_ROOM_ID = "KEY_ROOM_ID";

    /**
     * The framework re-creates fragments through this no-argument constructor, so the values then
     * come only from the saved arguments.
     */
    public FragmentBroadcastRanking() {
    }

    /**
     * These three values are sent unchanged to getRankList on every fetch. They are also kept in
     * the arguments, which initData reads back, so a page the system re-creates keeps them.
     */
    public FragmentBroadcastRanking(int type, int timeType,int roomId) {
        this.type = type;
        this.timeType = timeType;
        this.roomId = roomId;
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_TIME_TYPE, timeType);
        args.putInt(KEY_ROOM_ID, roomId);
        setArguments(args);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_broadcast_ranking;
    }


    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {
        mContext = getContext();
        type = getArguments().getInt(KEY_TYPE);
        timeType = getArguments().getInt(KEY_TIME_TYPE);
        roomId = getArguments().getInt(KEY_ROOM_ID);
        // The adapter has to exist before addHeadlayout attaches the header to it and before the
        // RecyclerView is set up with it.
        adapter = new BroadcastRankingAdapter(mContext, datas);
        addHeadlayout();
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvTopList, mContext, RecyclerView.VERTICAL, adapter);

    }

    @Override
    protected void initEvent() {
        // Pull-down refresh is off, so load-more is the only manual reload. It calls getData with
        // the same parameters, so the answer replaces the list rather than adding a page.
        mBinding.smart.setEnableRefresh(false);
        mBinding.smart.setEnableLoadMore(true);
        mBinding.smart.setOnLoadMoreListener(refreshLayout -> {
            getData();
        });
        // Uses the adapter created in initData; a tapped row opens the profile of that row's
        // user_id.
        adapter.setOnClickItemListener(model -> {
            ArouteHelper.personalInfoDetail(model.getUser_id()).navigation();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fetch starts each time the page turns visible, even if it is already loaded; hiding
        // the page does nothing.
        if (isVisibleToUser) {
            getData();
        }
    }

    /**
     * Header views for positions one to three are looked up once in addHeadlayout and refilled by
     * setHeadViewData.
     */
    private ConstraintLayout cl_no1, cl_no2, cl_no3;
    private TextView tv_name_no1, tv_name_no2, tv_name_no3, tv_label_no1, tv_label_no2, tv_label_no3, tv_amount_no1,
            tv_amount_no2, tv_amount_no3;
    private ImageView iv_no1, iv_no2, iv_no3;

    private void addHeadlayout() {
        // Inflated without a parent and handed to the adapter as its header, so it scrolls
        // together with the rows.
        View topview = LayoutInflater.from(getContext()).inflate(R.layout.item_popularity_top_three, null);

        cl_no1 = topview.findViewById(R.id.layout_no1);//第一名布局
        cl_no2 = topview.findViewById(R.id.layout_no2);
        cl_no3 = topview.findViewById(R.id.layout_no3);

        tv_name_no1 = topview.findViewById(R.id.tv_name_no1);
        tv_name_no2 = topview.findViewById(R.id.tv_name_no2);
        tv_name_no3 = topview.findViewById(R.id.tv_name_no3);

        tv_label_no1 = topview.findViewById(R.id.tv_label_no1);
        tv_label_no2 = topview.findViewById(R.id.tv_label_no2);
        tv_label_no3 = topview.findViewById(R.id.tv_label_no3);

        tv_amount_no1 = topview.findViewById(R.id.tv_amount_no1);
        tv_amount_no2 = topview.findViewById(R.id.tv_amount_no2);
        tv_amount_no3 = topview.findViewById(R.id.tv_amount_no3);

        iv_no1 = topview.findViewById(R.id.iv_img_no1);
        iv_no2 = topview.findViewById(R.id.iv_img_no2);
        iv_no3 = topview.findViewById(R.id.iv_img_no3);

        adapter.addHeaderView(topview);
    }


    private void getData() {
        BroadcastModel.getInstance()
                .getRankList(type, timeType, roomId,new HttpAPIModel.HttpAPIListener<RanklistBean>() {
                    @Override
                    public void onSuccessResponse(RanklistBean model) {
                        // A page that never got its view drops the answer: after a restore the
                        // pager shows the restored page, not the new one the visibility reached.
                        if (mBinding == null) {
                            return;
                        }
                        // Load-more is finished as successful for any answer that arrives, even
                        // when ret is false; in that case nothing else changes.
                        mBinding.smart.finishLoadMore(true);
                        if (model.isRet()) {
                            // Visibility follows top_ranks only: with no top ranks the list is
                            // hidden behind the hint even if ranks has rows.
                            if (model.getInfo().getTop_ranks().size() > 0) {
                                mBinding.smart.setVisibility(View.VISIBLE);
                                mBinding.tvHint.setVisibility(View.GONE);
                            } else {
                                mBinding.smart.setVisibility(View.GONE);
                                mBinding.tvHint.setVisibility(View.VISIBLE);
                            }
                            setHeadViewData(model);
                            datas.clear();
                            datas.addAll(model.getInfo().getRanks());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailResponse(String message, int code) {
                        if (mBinding == null) {
                            return;
                        }
                        // A failed request finishes load-more as failed and leaves the current
                        // rows and header as they are.
                        mBinding.smart.finishLoadMore(false);
                    }
                });
    }

    private void jumpToDetailInfo(ConstraintLayout constraintLayout, int id) {
        // A new click listener is set on each call, replacing the one from the previous answer, so
        // the slot always opens the profile of the current occupant.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArouteHelper.personalInfoDetail(id).navigation();
            }
        });
    }

    private void setHeadViewData(RanklistBean model) {
        // Each slot is filled only when top_ranks has that many entries; otherwise it turns
        // INVISIBLE and keeps its space. With two top ranks, slots one and two are filled and slot
        // three is hidden.
        if (model.getInfo().getTop_ranks().size() >= 1) {
            tv_name_no1.setText(model.getInfo().getTop_ranks().get(0).getUser_nicename());
            tv_amount_no1.setText(model.getInfo().getTop_ranks().get(0).getMemo());
            // Names with member rights get the member colour and others get white; sex 0 shows the
            // boy icon, and any other value shows the girl icon.
            if (MemberRightsUtil.hasMemberName(model.getInfo().getTop_ranks().get(0).getRights())) {
                tv_name_no1.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                tv_name_no1.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            }
            if (model.getInfo().getTop_ranks().get(0).getSex() == 0) {
                tv_name_no1.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_boy), null);
            } else {
                tv_name_no1.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_girl), null);
            }
            GlideUtil.getInstance().load(getContext(), iv_no1, model.getInfo().getTop_ranks().get(0).getAvatar());
            cl_no1.setVisibility(View.VISIBLE);
            jumpToDetailInfo(cl_no1, model.getInfo().getTop_ranks().get(0).getUser_id());
        } else {
            cl_no1.setVisibility(View.INVISIBLE);
        }
        if (model.getInfo().getTop_ranks().size() >= 2) {
            tv_name_no2.setText(model.getInfo().getTop_ranks().get(1).getUser_nicename());
            tv_amount_no2.setText(model.getInfo().getTop_ranks().get(1).getMemo());
            if (MemberRightsUtil.hasMemberName(model.getInfo().getTop_ranks().get(1).getRights())) {
                tv_name_no2.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                tv_name_no2.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            }
            if (model.getInfo().getTop_ranks().get(1).getSex() == 0) {
                tv_name_no2.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_boy), null);
            } else {
                tv_name_no2.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_girl), null);
            }
            GlideUtil.getInstance().load(getContext(), iv_no2, model.getInfo().getTop_ranks().get(1).getAvatar());
            cl_no2.setVisibility(View.VISIBLE);
            jumpToDetailInfo(cl_no2, model.getInfo().getTop_ranks().get(1).getUser_id());
        } else {
            cl_no2.setVisibility(View.INVISIBLE);
        }
        // Slot three repeats the same steps with index 2, the third top rank.
        if (model.getInfo().getTop_ranks().size() >= 3) {
            tv_name_no3.setText(model.getInfo().getTop_ranks().get(2).getUser_nicename());
            tv_amount_no3.setText(model.getInfo().getTop_ranks().get(2).getMemo());
            if (MemberRightsUtil.hasMemberName(model.getInfo().getTop_ranks().get(2).getRights())) {
                tv_name_no3.setTextColor(ContextCompat.getColor(mContext, R.color.color_member_name));
            } else {
                tv_name_no3.setTextColor(ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            }
            if (model.getInfo().getTop_ranks().get(2).getSex() == 0) {
                tv_name_no3.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_boy), null);
            } else {
                tv_name_no3.setCompoundDrawables(null, null, getImgDrawable(R.mipmap.icon_girl), null);
            }
            GlideUtil.getInstance().load(getContext(), iv_no3, model.getInfo().getTop_ranks().get(2).getAvatar());
            cl_no3.setVisibility(View.VISIBLE);
            jumpToDetailInfo(cl_no3, model.getInfo().getTop_ranks().get(2).getUser_id());
        } else {
            cl_no3.setVisibility(View.INVISIBLE);
        }

    }

    private Drawable getImgDrawable(int drawableId) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here; without that the icon would have zero size.
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }
}
