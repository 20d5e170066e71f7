/*
 * Shows a four-column grid of support anchors above tabbed talk pages, which TalkHelper builds
 * from a fetched list of category names and ids. lazyLoad creates the grid's list and adapter,
 * then requests both the anchors and the categories. Each time the fragment becomes visible, the
 * categories are fetched again and the tabs are rebuilt with refresh set to false. onRefresh and
 * onLoadMore forward to TalkHelper and do nothing before bind has created it.
 */
package com.zalvitro.vivi.fragment;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.HQSupportAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseLazyXFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentPartyBinding;
import com.zalvitro.vivi.help.TalkHelp.TalkHelper;
import com.zalvitro.vivi.model.TakeModel;
import com.zalvitro.vivi.model.VideoModel;
import com.zalvitro.vivi.model.bean.SupportAnchorBean;
import com.zalvitro.vivi.model.bean.talk.TalkListCatsBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentParty extends BaseLazyXFragment {

    private FragmentPartyBinding mBinding;
    private List<SupportAnchorBean.InfoBean> data;
    private HQSupportAdapter adapter;
    /**
     * Created in bind through initViewPager, so it is null before then, which the null checks
     * below guard against.
     */
    private TalkHelper talkHelper;

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        initViewPager();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to visible, so the categories and tabs are requested again each
        // time, in addition to the request from lazyLoad.
        if (isVisibleToUser) {
            getFragment(false);
        }
    }

    private void initViewPager() {
        talkHelper = new TalkHelper();
    }

    private void getFragment(boolean refresh) {
        TakeModel.getInstance().getListCats(new HttpAPIModel.HttpAPIListener<TalkListCatsBean>() {
            @Override
            public void onSuccessResponse(TalkListCatsBean talkListCatsBean) {
                // Builds two parallel lists in which title i and id i belong to the same category,
                // in server order.
                if (talkListCatsBean.isRet() == true) {
                    ArrayList<String> title = new ArrayList<>();
                    ArrayList<Integer> id = new ArrayList<>();
                    for (int i = 0; i < talkListCatsBean.getInfo().size(); i++) {
                        title.add(talkListCatsBean.getInfo().get(i).getName());
                        id.add(talkListCatsBean.getInfo().get(i).getId());
                    }
                    // The refresh flag is passed through unchanged, and both callers in this file
                    // pass false.
                    talkHelper.getTalk(getContext(), mBinding.magic, mBinding.viewPager, title, id, refresh);
                }
            }

            // Failures are ignored, so the existing tabs stay as they were.
            @Override
            public void onFailResponse(String msg, int statusCode) {

            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.btnMore.setOnClickListener(view -> {
            ArouteHelper.goMoreHQSupport().navigation();
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_party;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // The list and adapter are created here rather than in bind, so getSupportAnchor must only
        // run after this point.
        data = new ArrayList<>();
        adapter = new HQSupportAdapter(getContext(), data);
        RecycleViewMangerUtil.setRecycleViewGrid(mBinding.rvSupport, getContext(), 4, adapter);
        getSupportAnchor();
        getFragment(false);
    }


    private void getSupportAnchor() {
        VideoModel.getInstance().getCommentList(new HttpAPIModel.HttpAPIListener<SupportAnchorBean>() {
            @Override
            public void onSuccessResponse(SupportAnchorBean supportAnchorBean) {
                if (supportAnchorBean.isRet()) {
                    data.clear();
                    data.addAll(supportAnchorBean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed anchor request leaves the grid as it was, with no message shown.
            @Override
            public void onFailResponse(String msg, int statusCode) {

            }
        });
    }

    /**
     * Refresh and load-more act only on the current talk page through TalkHelper, and the anchor
     * grid is not reloaded.
     */
    public void onRefresh() {
        if (talkHelper != null) {
            talkHelper.refreshFragment();
        }
    }

    public void onLoadMore() {
        if (talkHelper != null) {
            talkHelper.loadMoreFragment();
        }
    }
}
