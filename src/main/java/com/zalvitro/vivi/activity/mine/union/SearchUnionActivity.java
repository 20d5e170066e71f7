/*
 * Searches unions by the text in the edit box and shows them in a paged list. The offset in first
 * is reset and the list replaced on a refresh, while each load-more appends results and advances
 * the offset by at most LIMIT. A search starts from the keyboard's search or enter action, from a
 * pull-to-refresh, or once from initData. A tap on an item either applies to join that union or
 * cancels a pending application, and on success flips the item's applied flag locally instead of
 * reloading.
 */
package com.zalvitro.vivi.activity.mine.union;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.union.UnionAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySearchUnionBinding;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.union.UnionBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索工会
 */
public class SearchUnionActivity extends BaseActivity implements UnionAdapter.OnClickItemListener {

    private ActivitySearchUnionBinding mBinding;

    private UnionAdapter adapter;
    private List<UnionBean.InfoBean> data;
    /**
     * Page size sent with every request, and also the cap on how far one response moves the
     * offset.
     */
    private final int LIMIT = 10;
    /**
     * Offset of the next page to request; refreshes set it to 0 and each successful response
     * advances it.
     */
    private int first = 0;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_union);
        data = new ArrayList<>();
        adapter = new UnionAdapter(this, data, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvUnion, this, RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
        // The first load runs with whatever text the search box holds at that moment.
        getData(true);
    }

    @Override
    protected void initEvent() {
        mBinding.btnCancel.setOnClickListener(v -> finish());

        mBinding.edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id passed when the enter key is pressed, so hardware
                // enter also triggers a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    getData(true);
                    return true;
                }
                return false;
            }
        });

        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false);
            }
        });
    }

    private void getData(final boolean isRefresh) {
        String s = mBinding.edit.getText().toString();
        if (s == null) {
            s = "";
        }
        if (isRefresh) {
            // The offset is reset before the request, so a refresh always asks for the first page.
            first = 0;
        }
        UnionModel.getInstance().searchUnion(s, first, LIMIT, new HttpAPIModel.HttpAPIListener<UnionBean>() {
            @Override
            public void onSuccessResponse(UnionBean bean) {
                if (isRefresh) {
                    // The list is cleared only on success, so a failed refresh keeps the old
                    // results on screen.
                    data.clear();
                }
                data.addAll(bean.getInfo());
                adapter.notifyDataSetChanged();

                // For example, a refresh returning 10 items gives first = 10, and a following
                // load-more returning 4 gives 14. Any response larger than LIMIT still advances by
                // only 10.
                first += Math.min(bean.getInfo().size(), LIMIT);
                mBinding.smart.finishRefresh();
                // Both finish calls run because either a refresh or a load-more may have started
                // this request.
                mBinding.smart.finishLoadMore();
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(SearchUnionActivity.this, msg);
                mBinding.smart.finishRefresh();
                mBinding.smart.finishLoadMore();
            }
        });
    }

    /**
     * Type 1 sends an application; every other type cancels one. Both branches use the item at
     * position when the tap happens and again when the response arrives.
     */
    @Override
    public void onClick(final int position, int type) {
        showLoadingDialog();
        if (type == 1) {
            UnionModel.getInstance().apply("" + data.get(position).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        ToastKit.showShort(SearchUnionActivity.this, "申请成功，请等待公会审核");
                        // Only the local flag changes; the list is not reloaded from the server.
                        data.get(position).setApplied(true);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(SearchUnionActivity.this, msg);
                }
            });
        } else {
            UnionModel.getInstance().cancelApply("" + data.get(position).getId(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        ToastKit.showShort(SearchUnionActivity.this, "已取消申请");
                        data.get(position).setApplied(false);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(SearchUnionActivity.this, msg);
                }
            });
        }
    }
}
