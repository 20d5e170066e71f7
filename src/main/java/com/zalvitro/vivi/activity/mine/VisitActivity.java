/*
 * Shows the recent visitors returned by UserModel.recenter. A user with the member access-record
 * right sees every visitor. Anyone else sees at most five in the list, and the remainder are
 * summarized in a bottom bar with up to four avatars and a count. Reward entries from the same
 * response go to the adapter alongside the visitors, and tvOpenMember opens the member centre.
 */
package com.zalvitro.vivi.activity.mine;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.mine.member.MemberCentreActivity;
import com.zalvitro.vivi.adapter.attention.VisitAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityVisitBinding;
import com.zalvitro.vivi.model.UserModel;
import com.zalvitro.vivi.model.bean.RewardGridBean;
import com.zalvitro.vivi.model.bean.VisitBean;
import com.zalvitro.vivi.util.GlideUtil;
import com.zalvitro.vivi.util.MemberRightsUtil;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.StyleConfig;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class VisitActivity extends BaseActivity {
    /**
     * Set in initData before getData, since the member check and the avatar loading both read it.
     */
    private Context mContext;
    private ActivityVisitBinding mBinding;
    private VisitAdapter mVisitAdapter;
    private List<VisitBean.InfoBean> mInfoBeans;
    /**
     * Initialized at declaration because initView hands it to the adapter before any data arrives;
     * it is refilled in place on each load.
     */
    private List<RewardGridBean.InfoBean> rewardList = new ArrayList<>();

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_visit);
        mBinding.head.tvCenter.setText("最近来访");
        StyleConfig.setAndroidNativeLightStatusBar(this, false);
        mInfoBeans = new ArrayList<>();
        mVisitAdapter = new VisitAdapter(this, mInfoBeans, rewardList);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvVisit, this, LinearLayoutManager.VERTICAL, mVisitAdapter);
    }

    @Override
    protected void initData() {
        mContext = this;
        getData();
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        mBinding.tvOpenMember.setOnClickListener(view -> MemberCentreActivity.actionStart(mContext));
    }

    private void getData() {
        showLoadingDialog();
        UserModel.getInstance().recenter(new HttpAPIModel.HttpAPIListener<VisitBean>() {
            @Override
            public void onSuccessResponse(VisitBean visitBean) {
                hideLoadingDialog();
                if (visitBean.isRet()) {
                    // Both lists are cleared first, so a reload replaces the rows rather than
                    // appending to them.
                    mInfoBeans.clear();
                    rewardList.clear();
                    rewardList.addAll(visitBean.getRewards());
                    // Example for a user without the right who has 8 visitors: indices 0–4 go to
                    // the list and the 3 others go to showBottom. With 5 or fewer visitors, all
                    // are listed and the bottom bar stays hidden.
                    if (MemberRightsUtil.hasMemberAccessRecord(mContext)) {
                        mInfoBeans.addAll(visitBean.getInfo());
                        mBinding.llBottom.setVisibility(View.GONE);
                    } else {
                        if (visitBean.getInfo().size() > 5) {
                            mInfoBeans.addAll(visitBean.getInfo().subList(0, 5));
                            showBottom(visitBean.getInfo().subList(5, visitBean.getInfo().size()));
                        } else {
                            mInfoBeans.addAll(visitBean.getInfo());
                            mBinding.llBottom.setVisibility(View.GONE);
                        }
                    }

                    mVisitAdapter.notifyDataSetChanged();
                    // The empty-state text replaces the list when no row is shown, which depends
                    // only on mInfoBeans.
                    if (mInfoBeans.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                        mBinding.rvVisit.setVisibility(View.GONE);
                    } else {
                        mBinding.tvNoData.setVisibility(View.GONE);
                        mBinding.rvVisit.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(VisitActivity.this, msg);
            }
        });

    }

    /**
     * Always receives at least one visitor, because getData passes only the visitors beyond the
     * first five. The count text shows how many were held back.
     */
    private void showBottom(List<VisitBean.InfoBean> subList) {
        mBinding.llBottom.setVisibility(View.VISIBLE);
        mBinding.tvBottomText.setText(String.valueOf(subList.size()));
        // Four or more: all four avatars show the first four visitors, and tvMore is made visible
        // only above four. Its text is the size minus 3, so 6 held-back visitors give "+3".
        if (subList.size() >= 4) {
            mBinding.ivAvatar1.setVisibility(View.VISIBLE);
            mBinding.ivAvatar2.setVisibility(View.VISIBLE);
            mBinding.ivAvatar3.setVisibility(View.VISIBLE);
            mBinding.ivAvatar4.setVisibility(View.VISIBLE);
            if (subList.size() > 4) {
                mBinding.tvMore.setVisibility(View.VISIBLE);
            }
            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar1, subList.get(0).getAvatar());
            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar2, subList.get(1).getAvatar());
            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar3, subList.get(2).getAvatar());
            GlideUtil.getInstance().load(mContext, mBinding.ivAvatar4, subList.get(3).getAvatar());
            mBinding.tvMore.setText(String.format("+%s", (subList.size() - 3)));
        } else {
            // One to three: exactly that many avatars are shown, and the other avatars and tvMore
            // are hidden.
            if (subList.size() == 1) {
                mBinding.ivAvatar1.setVisibility(View.VISIBLE);
                mBinding.ivAvatar2.setVisibility(View.GONE);
                mBinding.ivAvatar3.setVisibility(View.GONE);
                mBinding.ivAvatar4.setVisibility(View.GONE);
                mBinding.tvMore.setVisibility(View.GONE);
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar1, subList.get(0).getAvatar());
            } else if (subList.size() == 2) {
                mBinding.ivAvatar1.setVisibility(View.VISIBLE);
                mBinding.ivAvatar2.setVisibility(View.VISIBLE);
                mBinding.ivAvatar3.setVisibility(View.GONE);
                mBinding.ivAvatar4.setVisibility(View.GONE);
                mBinding.tvMore.setVisibility(View.GONE);
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar1, subList.get(0).getAvatar());
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar2, subList.get(1).getAvatar());
            } else if (subList.size() == 3) {
                mBinding.ivAvatar1.setVisibility(View.VISIBLE);
                mBinding.ivAvatar2.setVisibility(View.VISIBLE);
                mBinding.ivAvatar3.setVisibility(View.VISIBLE);
                mBinding.ivAvatar4.setVisibility(View.GONE);
                mBinding.tvMore.setVisibility(View.GONE);
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar1, subList.get(0).getAvatar());
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar2, subList.get(1).getAvatar());
                GlideUtil.getInstance().load(mContext, mBinding.ivAvatar3, subList.get(2).getAvatar());
            }
        }


    }
}
