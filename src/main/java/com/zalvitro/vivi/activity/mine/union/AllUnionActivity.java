/*
 * Shows a paged list of unions of one kind and lets the user apply to join one or withdraw an
 * application. The injected type picks the title and is sent with every list request. getData
 * drives paging through the shared data list and the first offset: a pull-to-refresh resets both,
 * and load-more appends from the current offset. Taps on an item come back through onClick, which
 * calls the server first and only then flips that item's applied flag so its row redraws.
 */
package com.zalvitro.vivi.activity.mine.union;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.union.UnionAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAllUnionBinding;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.union.UnionBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class AllUnionActivity extends BaseActivity implements UnionAdapter.OnClickItemListener {
    private ActivityAllUnionBinding mBinding;
    private UnionAdapter adapter;
    private List<UnionBean.InfoBean> data;
    /**
     * Offset of the next page to request, moved forward by LIMIT after each successful page.
     */
    private int first = 0;
    private int LIMIT = 10;

    /**
     * Set from the launching Intent by the ARouter injector; 0 selects the first title below and
     * any other value the second.
     */
    public int type;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_union);
        if (type == 0) {
            mBinding.head.tvCenter.setText("主播公会");
        } else {
            mBinding.head.tvCenter.setText("陪玩公会");
        }
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_sousou);
        mBinding.head.barRightImg.setVisibility(View.VISIBLE);
        // The adapter keeps this same list, so getData changes it in place and notifies instead of
        // replacing it.
        data = new ArrayList<>();
        adapter = new UnionAdapter(this, data, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvUnion, this
                , RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // A refresh starts over: the rows are dropped and the offset goes back to 0, so the next
        // request returns the first page.
        if (isRefresh) {
            data.clear();
            first = 0;
        }
        showLoadingDialog();
        // The type, the offset and LIMIT go to the server; for example, after two successful pages
        // the third request asks for offset 20, size 10.
        UnionModel.getInstance().getUnions(type, first, LIMIT, new HttpAPIModel.HttpAPIListener<UnionBean>() {
            @Override
            public void onSuccessResponse(UnionBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    data.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                    // Both finish calls are made because the same callback serves a
                    // pull-to-refresh and a load-more, and only one of them is running.
                    mBinding.smart.finishLoadMore(true);
                    mBinding.smart.finishRefresh(true);
                    // The offset grows by LIMIT however many items came back, so after a short
                    // last page the next load-more asks beyond it.
                    first += LIMIT;
                } else {
                    ToastKit.showShort(AllUnionActivity.this, bean.getErrMsg());
                    // After a refresh this redraws the now-empty list, since the old rows were
                    // already cleared.
                    adapter.notifyDataSetChanged();
                    mBinding.smart.finishLoadMore(false);
                    mBinding.smart.finishRefresh(false);
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                hideLoadingDialog();
                ToastKit.showShort(AllUnionActivity.this, msg);
                mBinding.smart.finishLoadMore(false);
                mBinding.smart.finishRefresh(false);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });
        mBinding.head.llRight.setOnClickListener(view -> {
            ArouteHelper.goSearchUnion().navigation();
        });
        mBinding.smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mBinding.smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
    }

    // action 1 applies to join the union, any other value withdraws the application
    @Override
    public void onClick(int position, int action) {
        // The loading dialog is shown before either branch, and each callback path that reaches a
        // result hides it again.
        showLoadingDialog();
        // Any action other than UnionAdapter.BUTTON_APPLY takes the withdraw branch.
        if (action == UnionAdapter.BUTTON_APPLY) {
            // The numeric union id is turned into a String by concatenation because apply and
            // cancelApply take it as text.
            UnionModel.getInstance().apply(data.get(position).getId() + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    // When ret is false the dialog is hidden but no message is shown and the flag
                    // stays as it was.
                    if (bean.isRet()) {
                        ToastKit.showShort(AllUnionActivity.this, "申请成功，请等待公会审核");
                        // The row is flipped only after the server confirms, so the button state
                        // follows what the server accepted.
                        data.get(position).setApplied(true);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(AllUnionActivity.this, msg);
                }
            });
        } else {
            UnionModel.getInstance().cancelApply(data.get(position).getId() + "", new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean bean) {
                    hideLoadingDialog();
                    if (bean.isRet()) {
                        ToastKit.showShort(AllUnionActivity.this, "已取消申请");
                        data.get(position).setApplied(false);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailResponse(String msg, int code) {
                    hideLoadingDialog();
                    ToastKit.showShort(AllUnionActivity.this, msg);
                }
            });
        }
    }
}
