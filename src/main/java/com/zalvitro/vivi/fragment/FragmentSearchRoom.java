/*
 * Shows room search results for a keyword, fetched from BroadcastModel ten at a time, with
 * load-more and with pull-to-refresh turned off. A new search through getKeyWords resets the
 * offset and replaces the list, while load-more reuses the stored keyword and appends. onAttach
 * requires the host context to implement ThemeGoneListener, and the host is notified on each
 * accepted reply that carries a result list.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.search.SearchRoomAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentSearchRoomBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastBean;
import com.zalvitro.vivi.model.bean.broadcast.BroadcastListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearchRoom extends BaseFragment {

    private FragmentSearchRoomBinding mBinding;
    /**
     * Offset of the next page, advanced by the number of items actually returned.
     */
    private int first = 0;
    /**
     * Last keyword passed to getKeyWords; load-more requests reuse it.
     */
    private String kessword;
    private SearchRoomAdapter mSearchRoomAdapter;
    private List<BroadcastBean.InfoBean> mInfoBeans;
    private ThemeGoneListener mListener;

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_room;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);
        mInfoBeans = new ArrayList<>();
        mSearchRoomAdapter = new SearchRoomAdapter(getContext(), mInfoBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvRoom.setLayoutManager(linearLayoutManager);
        mBinding.rvRoom.setAdapter(mSearchRoomAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Only load-more is wired; new results come from getKeyWords.
        mBinding.smart.setEnableRefresh(false);
        mBinding.smart.setOnLoadMoreListener(layout -> {
            getData(kessword, false);
        });
    }

    public void getKeyWords(String kessword) {
        first = 0;
        this.kessword = kessword;
        getData(kessword, true);
    }

    /**
     * mInfoBeans stays null until bind has run, so before then the call does nothing.
     */
    public void clearData() {
        if (mInfoBeans != null) {
            mInfoBeans.clear();
            mSearchRoomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current offset with a page size of 10. A first search returning 10 items moves
     * first from 0 to 10, and the next load-more asks from 10. An empty page leaves first
     * unchanged.
     */
    private void getData(String kessword, boolean isRefresh) {
        showLoadingDialog();
        BroadcastModel.getInstance().getBroadcastList(first, 10, kessword, new HttpAPIModel.HttpAPIListener<BroadcastListBean>() {
            @Override
            public void onSuccessResponse(BroadcastListBean bean) {
                hideLoadingDialog();
                // A rejected reply only ends load-more as failed; the list and no-data text are
                // left as they are.
                if (bean.isRet()) {
                    if (bean.getInfo() != null) {
                        if (isRefresh)
                            mInfoBeans.clear();
                        if (mListener!= null){
                            mListener.onThemeGoneListener();
                        }
                        mBinding.smart.finishLoadMore(true);
                        mInfoBeans.addAll(bean.getInfo());
                        mSearchRoomAdapter.notifyDataSetChanged();
                        if (bean.getInfo().size() > 0)
                            first = first + bean.getInfo().size();
                    }
                    if (mInfoBeans.size() == 0) {
                        mBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(getContext(), msg);
                mBinding.smart.finishLoadMore(false);
                if (mInfoBeans.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the fragment attaches if the host does not implement ThemeGoneListener.
        if (context instanceof ThemeGoneListener) {
            mListener = (ThemeGoneListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the success callback stops notifying the host after it detaches.
        mListener = null;
    }

    public interface ThemeGoneListener {
        void onThemeGoneListener();
    }
}
