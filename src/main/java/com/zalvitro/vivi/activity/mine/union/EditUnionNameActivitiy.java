/*
 * Lets the user rename a union, starting from the current name passed in through the Intent. The
 * submit button sends the edited text to the server as the "name" field. On success it posts a
 * ModifyUnionEvent carrying the new name so other EventBus subscribers can update, then closes.
 */
package com.zalvitro.vivi.activity.mine.union;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivityEditUnionNameBinding;
import com.zalvitro.vivi.event.union.ModifyUnionEvent;
import com.zalvitro.vivi.model.UnionModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

public class EditUnionNameActivitiy extends BaseActivity {
    ActivityEditUnionNameBinding mBinding;
    String name;
    int union_id;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_union_name);
        mBinding.head.tvCenter.setText("公会名称");
        mBinding.head.barRightBtn.setVisibility(View.VISIBLE);
        mBinding.head.barRightBtn.setText("提交");
        // Runs after injection, so the field holds the name passed by the caller.
        mBinding.editSignature.setText(name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mBinding.head.llLeft.setOnClickListener(view -> {
            finish();
        });
        mBinding.head.llRight.setOnClickListener(view -> {
            showLoadingDialog();
            // modifyUnion takes the field key separately from its value, so "name" chooses which
            // union property is changed.
            UnionModel.getInstance().modifyUnion(union_id,
                    "name", mBinding.editSignature.getText().toString(),
                    new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
                        @Override
                        public void onSuccessResponse(BaseResponseBean bean) {
                            hideLoadingDialog();
                            // When ret is false the loading dialog is hidden but no message is
                            // shown and the screen stays open for another try.
                            if (bean.isRet()) {
                                ToastKit.showShort(EditUnionNameActivitiy.this, "修改成功");
                                // The text is read again here, at response time, rather than
                                // reused from the request.
                                EventBus.getDefault().post(new ModifyUnionEvent(mBinding.editSignature.getText().toString()));
                                finish();
                            }
                        }

                        @Override
                        public void onFailResponse(String msg, int code) {
                            hideLoadingDialog();
                            ToastKit.showShort(EditUnionNameActivitiy.this, msg);
                        }
                    });
        });
    }
}
