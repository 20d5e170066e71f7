package com.zalvitro.vivi.activity.mine.union;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.databinding.ActivityEditUnionNameBinding;
import com.zalvitro.vivi.model.UnionModel;

/**
 * Edits a union's name and submits it through modifyUnion under the field key "name".
 */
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
        // Sends the text exactly as currently typed. The listener closes this screen only after a
        // successful reply.
        mBinding.head.llRight.setOnClickListener(view -> {
            showLoadingDialog();
            UnionModel.getInstance().modifyUnion(union_id,
                    "name", mBinding.editSignature.getText().toString(),
                    new EditUnionNameActivitiy$1(this));
        });
    }
}
