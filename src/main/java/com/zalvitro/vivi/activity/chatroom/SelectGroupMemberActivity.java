/*
 * Lists the members of one IM group in a vertical RecyclerView. initView creates the binding, the
 * shared datas list and the adapter built on that list. initData then requests the group by
 * unique_id and, on a successful response, refills the same list and notifies the adapter, so
 * initView has to run first. The title starts as a gift-recipient prompt and is replaced by the
 * member count once the data arrives.
 */
package com.zalvitro.vivi.activity.chatroom;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.AllMemberAdapter;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAllGroupMemberBinding;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.im_group.GroupBean;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupMemberActivity extends BaseActivity {

    /**
     * Package-private so the ARouter injector can assign it from the Intent before initData reads
     * it.
     */
    String unique_id;
    private ActivityAllGroupMemberBinding mBinding;
    private AllMemberAdapter adapter;
    private List<GroupMemberBean.InfoBean> datas;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_group_member);
        mBinding.head.tvCenter.setText("选择送礼的人");
        datas = new ArrayList<>();
        adapter = new AllMemberAdapter(this, datas);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvMembers, this, 1, adapter);

    }

    @Override
    protected void initData() {
        showLoadingDialog();
        ImGroupModel.getInstance().getInfo(unique_id, new HttpAPIModel.HttpAPIListener<GroupBean>() {
            @Override
            public void onSuccessResponse(GroupBean bean) {
                hideLoadingDialog();
                // A response with ret false hides the dialog but leaves the title and list
                // untouched, and shows no toast.
                if (bean.isRet()) {
                    // For example, a group of 8 members gives the title 群聊成员(8).
                    mBinding.head.tvCenter.setText("群聊成员(" + bean.getInfo().getMembers().size() + ")");
                    datas.clear();
                    datas.addAll(bean.getInfo().getMembers());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(SelectGroupMemberActivity.this, message);
            }
        });

    }

    @Override
    protected void initEvent() {

    }
}
