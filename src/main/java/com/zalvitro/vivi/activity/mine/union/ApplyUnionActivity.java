/*
 * Lists the requests to join one union, whose id is injected, and lets the viewer approve or
 * ignore each one. getData loads a single page, and a successful result replaces the whole list
 * held by both the activity and the adapter. Approving goes through a confirmation dialog, while
 * ignoring sends its request at once. Both call passApply with a different decision value and, on
 * success, set the row's status locally so the adapter redraws it without reloading.
 */
package com.zalvitro.vivi.activity.mine.union;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.union.UnionMemberApplyAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityApplyUnionBinding;
import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.model.bean.union.UnionApplyBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class ApplyUnionActivity extends BaseActivity implements UnionMemberApplyAdapter.OnJudgeListener {
    private ActivityApplyUnionBinding mBinding;
    private UnionMemberApplyAdapter adapter;
    private List<UnionApplyBean.InfoBean> data;
    /**
     * Offset sent with each request; the shown code never changes it, so every load asks for the
     * first LIMIT entries.
     */
    private int first = 0;
    private final int LIMIT = 10;
    /**
     * Filled by the ARouter injector before initData runs, so the request below uses the launching
     * union's id.
     */
    int union_id;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_union);
        mBinding.head.tvCenter.setText("公会申请");
        mBinding.head.barRightImg.setImageResource(R.mipmap.icon_yuliao_search);
        data = new ArrayList<>();
        adapter = new UnionMemberApplyAdapter(this, data, this);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvMember, this,
                RecyclerView.VERTICAL, adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Each success clears and refills the list, so a repeated call shows the current first page,
     * not a growing one.
     */
    private void getData() {
        UnionModel.getInstance().getApplyPresident(union_id, first, LIMIT, new HttpAPIModel.HttpAPIListener<UnionApplyBean>() {
            @Override
            public void onSuccessResponse(UnionApplyBean bean) {
                // When ret is false nothing is shown and the list keeps its earlier contents.
                if (bean.isRet()) {
                    data.clear();
                    data.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String msg, int code) {
                ToastKit.showShort(ApplyUnionActivity.this, msg);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onAccept(int position) {
        // The applicant's nickname is read when the dialog opens, and the position is used again
        // inside the callbacks, so it must still point at the same row when they run.
        new BroadcastYesNoDialog().show(this, "确认", "确认要同意"
                + data.get(position).getUser_nicename() + "进入公会吗？", new BroadcastYesNoDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // Decision value 1 is sent to accept; onIgnore sends 0 through the same call.
                UnionModel.getInstance().passApply(data.get(position).getId() + "", 1,
                        new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                            @Override
                            public void onSuccessResponse(BaseResponseBean bean) {
                                hideLoadingDialog();
                                if (bean.isRet()) {
                                    ToastKit.showShort(ApplyUnionActivity.this, "已批准进入公会");
                                    // Status 1 marks the row as accepted locally, so the adapter
                                    // can show the new state without another request.
                                    data.get(position).setStatus(1);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    ToastKit.showShort(ApplyUnionActivity.this, bean.getErrMsg());
                                }
                            }

                            @Override
                            public void onFailResponse(String msg, int code) {
                                hideLoadingDialog();
                                ToastKit.showShort(ApplyUnionActivity.this, msg);
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onIgnore(int position) {
        // Ignoring needs no confirmation and sends the request as soon as the adapter reports the
        // tap.
        UnionModel.getInstance().passApply(data.get(position).getId() + "", 0,
                new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                    @Override
                    public void onSuccessResponse(BaseResponseBean bean) {
                        hideLoadingDialog();
                        if (bean.isRet()) {
                            ToastKit.showShort(ApplyUnionActivity.this, "已忽略");
                            // Status 2 marks the row as ignored, separate from the accepted status
                            // 1 set in onAccept.
                            data.get(position).setStatus(2);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastKit.showShort(ApplyUnionActivity.this, bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFailResponse(String msg, int code) {
                        hideLoadingDialog();
                        ToastKit.showShort(ApplyUnionActivity.this, msg);
                    }
                });
    }
}
