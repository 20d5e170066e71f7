/*
 * Edits one text field of a group, chosen by the routed type: 1 edits the announcement (sent as
 * memo, up to 40 characters) and 2 edits the name (sent as title, up to 15). The type sets the
 * screen title, the length filter, the counter label and the field name sent on save. A successful
 * save posts a sticky group config update event and closes the screen.
 */
package com.zalvitro.vivi.activity.chatroom;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvitro.vivi.R;
import com.zalvitro.vivi.aroute.ArouteHelper;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityEditGroupInfoBinding;
import com.zalvitro.vivi.event.UpdateGroupConfigEvent;
import com.zalvitro.vivi.model.ImGroupModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑群信息
 */
@Route(path = ArouteHelper.GO_EDIT_GROUP_INFO)
public class EditGroupInfoActivity extends BaseActivity {

    /**
     * Filled from the intent by the injector; any value other than 1 or 2 gets no title, no length
     * filter and an empty field name.
     */
    @Autowired()
    int type;
    /**
     * Group id sent with the modify request.
     */
    @Autowired()
    String unique_id;
    private ActivityEditGroupInfoBinding mBinding;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_group_info);
        if (type == 1) {//群公告
            mBinding.head.tvCenter.setText("群聊公告");
            mBinding.tvNumber.setText("0/40");
            mBinding.edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        } else if (type == 2) {
            mBinding.head.tvCenter.setText("群聊名称");
            mBinding.tvNumber.setText("0/15");
            mBinding.edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        mBinding.head.barRightBtn.setText("保存");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.barRightBtn.setOnClickListener(v -> {
            String field = "";
            if (type == 1) {
                field = "memo";
            } else if (type == 2) {
                field = "title";
            }
            showLoadingDialog();
            ImGroupModel.getInstance().modifyGroupInfo(unique_id, field, mBinding.edtContent.getText().toString(), new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                @Override
                public void onSuccessResponse(BaseResponseBean responseObject) {
                    hideLoadingDialog();
                    // With ret false the loading dialog is hidden but the screen stays open with
                    // no message.
                    if (responseObject.isRet()) {
                        ToastKit.showShort(EditGroupInfoActivity.this, "修改成功");
                        // Posted sticky, so a subscriber that registers after this screen closes
                        // still receives the update.
                        EventBus.getDefault().postSticky(new UpdateGroupConfigEvent());
                        finish();
                    }
                }

                @Override
                public void onFailResponse(String failMsg, int errorNo) {
                    hideLoadingDialog();
                    ToastKit.showShort(EditGroupInfoActivity.this, failMsg);
                }
            });
        });

        mBinding.head.llLeft.setOnClickListener(v -> finish());

        mBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (type == 1) {
                    mBinding.tvNumber.setText(String.format("%s/40", s.toString().length()));
                } else if (type == 2) {
                    mBinding.tvNumber.setText(String.format("%s/15", s.toString().length()));
                }
            }
        });
    }
}
