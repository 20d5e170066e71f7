/*
 * Sends a collected skill application (id, summary, audio URL, photo data and duration) to
 * addSkill as soon as the screen initialises, then shows a success text if the server accepts it.
 * The step indicator marks steps two and three in purple, unlike the grey state set by
 * TalentAuthActivity. Both buttons only close the screen, so no retry is offered here.
 */
package com.zalvitro.vivi.activity.mine.apply;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvitro.vivi.R;
import com.zalvitro.vivi.base.BaseActivity;
import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.databinding.ActivitySubmitApprovalBinding;
import com.zalvitro.vivi.model.PaidanModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

public class SubmitApprovalActivity extends BaseActivity {
    private ActivitySubmitApprovalBinding mBinding;
    int id;
    String base64;
    String summary;
    String audioUrl;
    int duration;

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_submit_approval);
        mBinding.step.ivNo2.setBackgroundResource(R.drawable.bg_solid_circle_purple);
        mBinding.step.ivNo2.setTextColor(Color.WHITE);
        mBinding.step.textNo2.setTextColor(0xFF8835F3);
        mBinding.step.ivNo3.setBackgroundResource(R.drawable.bg_solid_circle_purple);
        mBinding.step.ivNo3.setTextColor(Color.WHITE);
        mBinding.step.textNo3.setTextColor(0xFF8835F3);
    }

    @Override
    protected void initData() {
        // Submission starts without waiting for any tap, using whatever values the injector set.
        submit();
    }

    private void submit() {
        showLoadingDialog();
        // Any string extra missing from the launch intent is passed here as null.
        PaidanModel.getInstance().addSkill(id, summary, audioUrl, base64, 0, 0, duration, new HttpAPIModel.HttpAPIListener<BaseResponseBean>() {
            @Override
            public void onSuccessResponse(BaseResponseBean baseResponseBean) {
                hideLoadingDialog();
                // Both a false ret and a transport failure leave textSuccess hidden and show a
                // toast. The user can then only leave via btnNext or the back header.
                if (baseResponseBean.isRet()) {
                    mBinding.textSuccess.setVisibility(View.VISIBLE);
                } else {
                    ToastKit.showShort(SubmitApprovalActivity.this, "提交失败，请重新提交");
                }
            }

            @Override
            public void onFailResponse(String msg, int showType) {
                hideLoadingDialog();
                ToastKit.showShort(SubmitApprovalActivity.this, msg);
            }
        });
    }

    @Override
    protected void initEvent() {
        mBinding.btnNext.setOnClickListener(view -> finish());
        mBinding.step.head.llLeft.setOnClickListener(view -> finish());
    }
}
