package com.zalvitro.vivi.activity.chatroom;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.adapter.chatroom.AllMemberAdapter;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityAllGroupMemberBinding;
import com.zalvitro.vivi.event.ChooseMemberEvent;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.im_group.GroupMemberBean;
import com.zalvitro.vivi.util.RecycleViewMangerUtil;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * All members of the group in "unique_id". With mode 0 (from the group gift dialog) a tap picks
 * the member as the gift's target and closes the list; otherwise it opens the member's profile.
 * type is the viewer's role in the group.
 */
public class AllGroupMemberActivity extends BaseActivity {

    @Autowired
    String unique_id;
    @Autowired
    int type;
    @Autowired
    int mode;

    private ActivityAllGroupMemberBinding mBinding;
    private AllMemberAdapter adapter;
    private List<GroupMemberBean.InfoBean> datas;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_all_group_member);
        mBinding.head.tvCenter.setText(mode == 0 ? "选择送礼的人" : "群聊成员");
        datas = new ArrayList<>();
        adapter = new AllMemberAdapter(this, datas);
        RecycleViewMangerUtil.setRecycleViewLl(mBinding.rvMembers, this, 1, adapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // One page large enough for a whole group, as the conversation screen asks for.
        ImGroupModel.getInstance().getMemberList(unique_id, 0, 3000, new HttpAPIModel.HttpAPIListener<GroupMemberBean>() {
            @Override
            public void onSuccessResponse(GroupMemberBean bean) {
                hideLoadingDialog();
                if (bean.isRet()) {
                    datas.clear();
                    datas.addAll(bean.getInfo());
                    adapter.notifyDataSetChanged();
                    if (mode != 0) {
                        mBinding.head.tvCenter.setText("群聊成员(" + datas.size() + ")");
                    }
                } else {
                    ToastKit.showShort(AllGroupMemberActivity.this, bean.getErrMsg());
                }
            }

            @Override
            public void onFailResponse(String message, int code) {
                hideLoadingDialog();
                ToastKit.showShort(AllGroupMemberActivity.this, message);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> finish());
        adapter.setOnClickItemListener(position -> {
            GroupMemberBean.InfoBean member = datas.get(position);
            if (mode == 0) {
                // Sticky, so the conversation screen gets it once it is back on top.
                EventBus.getDefault().postSticky(new ChooseMemberEvent(0, member.getUser_id() + "", member.getUser_nicename()));
                finish();
            } else {
                ArouteHelper.personalInfoDetail(member.getUser_id()).navigation();
            }
        });
    }
}
