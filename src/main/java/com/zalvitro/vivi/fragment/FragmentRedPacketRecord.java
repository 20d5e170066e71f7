/*
 * Lists red-packet records of one type, loaded from BroadcastModel ten at a time, with
 * pull-to-refresh, load-more and a tap that opens the record's detail screen. initData reads the
 * type, builds the adapter over beanList and fetches the first page. initEvent then wires the
 * refresh layout and the adapter's click listener, so it needs initData to have created the
 * adapter first. Every reply or failure closes the loading dialog and both refresh indicators. On
 * a reply, refreshUI swaps between the list and a hint text depending on whether anything is
 * loaded.
 */
package com.zalvitro.vivi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.activity.broadcast.RedPacketGetDetailsActivity;
import com.zalvitro.vivi.activity.broadcast.adapter.RedPacketRecordListAdapter;
import com.zalvitro.vivi.base.BaseFragment;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.FragmentRedPacketRecordBinding;
import com.zalvitro.vivi.model.BroadcastModel;
import com.zalvitro.vivi.model.bean.broadcast.RedPacketRecordListBean;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class FragmentRedPacketRecord extends BaseFragment {
    private FragmentRedPacketRecordBinding mBinding;
    private static final String KEY_TYPE ="KEY_TYPE";
    /**
     * Page size sent with each request.
     */
    private static final int LIMIT = 10;
    private int type;
    private RedPacketRecordListAdapter adapter;
    private List<RedPacketRecordListBean.InfoBean> beanList =new ArrayList<>();
    private Context mContext;

    /**
     * Packs the record type under KEY_TYPE. initData reads it back through getArguments(), which
     * is null for an instance built without arguments, so the fragment has to be created through
     * this method.
     */
    public FragmentRedPacketRecord newInstance(int type){
        FragmentRedPacketRecord fragment = new FragmentRedPacketRecord();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_red_packet_record;
    }

    @Override
    protected void bind(View view) {
        mBinding = DataBindingUtil.bind(view);

    }

    @Override
    protected void initData() {
        mContext = getContext();
        // The type is passed both to the adapter and to every list request.
        type = getArguments().getInt(KEY_TYPE);
        adapter = new RedPacketRecordListAdapter(mContext, beanList,type);
        mBinding.rvRedPacketRecord.setAdapter(adapter);
        mBinding.rvRedPacketRecord.setLayoutManager(new LinearLayoutManager(mContext));
        getData(true);
    }

    @Override
    protected void initEvent() {
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        adapter.setOnItemClickListener(new RedPacketRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RedPacketRecordListBean.InfoBean bean) {
                Intent intent = new Intent(getContext(), RedPacketGetDetailsActivity.class);
                intent.putExtra("KEY_RED_PACKET_ID",bean.getId());
                intent.putExtra("KEY_RED_PACKET_HASH",bean.getHash());
                // Opens the detail screen for the tapped record with its id and hash, using
                // request code 150.
                startActivityForResult(intent,150);
            }
        });

    }


    private void getData(boolean isRefresh){
        showLoadingDialog();
        // A refresh asks from offset 0 and clears the list when the reply arrives. Load-more asks
        // from the current count. For example, with 20 items loaded it asks from offset 20 for 10
        // more.
        BroadcastModel.getInstance().getRedPacketList(type, isRefresh ? 0 : beanList.size(), LIMIT, new HttpAPIModel.HttpAPIListener<RedPacketRecordListBean>() {
            @Override
            public void onSuccessResponse(RedPacketRecordListBean bean) {
                // Both the refresh and load-more indicators are finished, whichever action started
                // the request.
                hideLoadingDialog();
                mBinding.smartRefresh.finishRefresh();
                mBinding.smartRefresh.finishLoadMore();
                // The list is cleared on a refresh even when ret is false. A rejected refresh
                // therefore empties the screen, and refreshUI then shows the hint.
                if (isRefresh)beanList.clear();
                if (bean.isRet()){
                    beanList.addAll(bean.getInfo());
                }else ToastKit.showShort(mContext, bean.getErrMsg());
                adapter.notifyDataSetChanged();
                refreshUI();
            }

            @Override
            public void onFailResponse(String msg, int code) {
                // On a transport failure the current list is kept and only the message is shown.
                hideLoadingDialog();
                mBinding.smartRefresh.finishRefresh();
                mBinding.smartRefresh.finishLoadMore();
                ToastKit.showShort(mContext,msg);
            }
        });
    }
    /**
     * Decides by the adapter's item count. Zero shows tvHint and hides the list; any other count
     * does the reverse.
     */
    private void refreshUI(){
       if (adapter.getItemCount()>0){
           mBinding.rvRedPacketRecord.setVisibility(View.VISIBLE);
           mBinding.tvHint.setVisibility(View.GONE);
       }else {
           mBinding.rvRedPacketRecord.setVisibility(View.GONE);
           mBinding.tvHint.setVisibility(View.VISIBLE);
       }
    }
}
