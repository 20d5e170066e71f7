/*
 * Loads a group's pending join requests into a list and records an accept or reject decision on
 * the server for each row. initView builds the list over the shared datas list, and initData fills
 * it with one request. The adapter's accept and reject callbacks both go through judge, which
 * posts the decision and refreshes only the row it touched. Every request shows a loading dialog
 * that each response path hides again. Server and network errors appear as short toasts, and the
 * rows already on screen stay as they were.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.GroupApplianceAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityApplyMemberBinding;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.im_group.ApplianceListBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Join requests of the group in "unique_id", for its owner and admins: each can be accepted
 * (status 1) or rejected (status 0); the row then shows the decision.
 */
public class ApplyMemberActivity extends BaseActivity implements GroupApplianceAdapter.OnApplyListener {

    /**
     * Set from the "unique_id" intent extra by ApplyMemberActivity$$ARouter$$Autowired.inject. It
     * is null if the extra is absent.
     */
    @Autowired
    String unique_id;

    private ActivityApplyMemberBinding mBinding;
    private GroupApplianceAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced. A new list would leave the adapter showing the old rows.
     */
    private List<ApplianceListBean.InfoBean> datas;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_member);
        mBinding.head.tvCenter.setText("入群申请");
        datas = new ArrayList<>();
        adapter = new GroupApplianceAdapter(this, datas);
        // Set before the first bind, since the adapter wires its buttons only when bound.
        adapter.setOnApplyListener(this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvApply, this, RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        ImGroupModel.getInstance().getAppliesList(unique_id, 0, 100, new HttpAPIModel.HttpAPIListener<ApplianceListBean>() {
            @Override
            public void onSuccessResponse(ApplianceListBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // A successful response replaces every row. A null info counts as no requests,
                    // which reveals the empty hint below.
                    datas.clear();
                    if (bean.getInfo() != null) {
                        datas.addAll(bean.getInfo());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty hint shows only when the refreshed list has no rows, for example
                    // when info was null.
                    mBinding.tvEmpty.setVisibility(datas.size() > 0 ? View.GONE : View.VISIBLE);
                } else {
                    ToastKit.showShort(ApplyMemberActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(ApplyMemberActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void onAccept(GroupApplianceAdapter.ViewHolder holder, int position) {
        judge(position, 1);
    }

    @Override
    public void onReject(GroupApplianceAdapter.ViewHolder holder, int position) {
        judge(position, 0);
    }

    /**
     * Sends the decision for the row at position: status 1 accepts and status 0 rejects. The bean
     * is captured before the call, so the callback marks that same object when the response
     * arrives.
     */
    private void judge(int position, int status) {
        ApplianceListBean.InfoBean item = datas.get(position);
        showLoadingDialog();
        ImGroupModel.getInstance().judgeAppliance(unique_id, item.getUser_id(), status, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    // Exactly one flag ends up true. For example, status 0 gives agree false and
                    // reject true. notifyItemChanged then rebinds just that row so it shows the
                    // decision.
                    item.setAgree(status == 1);
                    item.setReject(status == 0);
                    adapter.notifyItemChanged(position);
                } else {
                    ToastKit.showShort(ApplyMemberActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(ApplyMemberActivity.this, message);
            }
        });
    }
}
