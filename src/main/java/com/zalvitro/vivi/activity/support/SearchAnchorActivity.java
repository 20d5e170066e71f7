/*
 * Searches anchors by the text in the input box and lists them, with paging through a refresh
 * layout that stays disabled until the first search. The search button and pull-to-refresh both
 * reload from offset 0, and load-more continues from the saved offset. Tapping chat on a row opens
 * a private conversation with that anchor, using the anchor's nickname as the title.
 */
package com.zalvitro.vivi.activity.support;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.support.SearchAnchorAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySearchAnchorBinding;
import com.zalvitro.vivi.model.SupportModel;
import com.zalvitro.vivi.model.bean.AnchorBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchAnchorActivity extends BaseActivity {
    private ActivitySearchAnchorBinding mBinding;
    private SearchAnchorAdapter adapter;
    private List<AnchorBean.InfoBean> data;
    private int first = 0;
    private static final int LIMIT = 10;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_anchor);
        // Refresh and load-more stay off until a search has run, since there is no query to page
        // through yet.
        mBinding.smart.setEnableRefresh(false);
        mBinding.smart.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        data = new ArrayList<>();
        adapter = new SearchAnchorAdapter(this, data);
        mBinding.rvList.setAdapter(adapter);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvList, SearchAnchorActivity.this, RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initEvent() {
        //开始搜索
        mBinding.btnSearch.setOnClickListener(v -> {
            showLoadingDialog();
            //调整刷新和加载更多为可用
            mBinding.smart.setEnableRefresh(true);
            mBinding.smart.setEnableLoadMore(true);
            // Each search starts a fresh first page with the current input text.
            loadAnchorList(false);
        });
        //清除输入框
        mBinding.ivClear.setOnClickListener(v -> {
            mBinding.edit.setText("");
        });

        mBinding.btnLeft.setOnClickListener(v -> finish());
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAnchorList(false);
            }
        });

        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAnchorList(true);
            }
        });

        adapter.setOnChatListener(new SearchAnchorAdapter.OnChatListener() {
            @Override
            public void onChat(int i) {
                // The row index maps straight into data, the same list the adapter shows, so it
                // picks the anchor on the tapped row.
                goConversationView(data.get(i).getUser_nicename(),String.valueOf(data.get(i).getId()));
            }
        });
    }
    //跳转融云单聊界面
    private void goConversationView(String title,String targetId) {
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, targetId, title, null);
    }
    /**
     * 加载主播列表
     *
     * @param isLoadMore 是否是加载更多
     */
    private void loadAnchorList(boolean isLoadMore) {
        // Only a new search or a refresh resets the offset; the query itself is read from the
        // input box on every call, load-more included.
        if (!isLoadMore) {
            first = 0;
        }
        SupportModel.getInstance().getNearAnchorList(mBinding.edit.getText().toString(), first, LIMIT, new HttpAPIModel.HttpAPIListener<AnchorBean>() {
            @Override
            public void onSuccessResponse(AnchorBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                        // A first-page result clears the old rows before new ones are added, and
                        // the matching refresh or load-more indicator is stopped as successful.
                        if (!isLoadMore) {
                            data.clear();
                            mBinding.smart.finishRefresh(true);
                        } else {
                            mBinding.smart.finishLoadMore(true);
                        }
                    if (bean.getInfo() != null) {
                        // Only a full page moves the offset and keeps load-more on: 10 rows move
                        // first from 0 to 10, while 6 rows leave it unchanged and turn load-more
                        // off as the end of the results.
                        if (bean.getInfo().size() == LIMIT) {
                            first += LIMIT;
                            mBinding.smart.setEnableLoadMore(true);
                        } else {
                            mBinding.smart.setEnableLoadMore(false);
                        }
                        data.addAll(bean.getInfo());
                    }
                    adapter.notifyDataSetChanged();
                } else if (!isLoadMore) {
                    mBinding.smart.finishRefresh(false);
                } else {
                    mBinding.smart.finishLoadMore(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int errorCode) {
                // The loading dialog is hidden on failure too, because the search button shows it
                // before every search.
                hideLoadingDialog();
                ToastKit.showShort(SearchAnchorActivity.this, msg);
                if (!isLoadMore) {
                    mBinding.smart.finishRefresh(false);
                } else {
                    mBinding.smart.finishLoadMore(false);
                }
            }
        });
    }
}
