package com.zalvitro.vivi.activity.mine.union;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.event.union.ModifyUnionEvent;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the modifyUnion reply for the name screen. It keeps the activity so it can reach the
 * dialog and the text box.
 */
class EditUnionNameActivitiy$1 implements HttpAPIModel.HttpAPIListener<BaseResponseBean> {
    final EditUnionNameActivitiy activity;

    EditUnionNameActivitiy$1(EditUnionNameActivitiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(BaseResponseBean bean) {
        activity.hideLoadingDialog();
        // When ret is false, the dialog closes but the screen stays open with the typed text kept.
        if (bean.isRet()) {
            ToastKit.showShort(activity, "修改成功");
            // Reads the text box again and posts the new name on the default EventBus before the
            // screen finishes.
            EventBus.getDefault().post(new ModifyUnionEvent(activity.mBinding.editSignature.getText().toString()));
            activity.finish();
        }
    }

    @Override
    public void onFailResponse(String msg, int code) {
        activity.hideLoadingDialog();
        ToastKit.showShort(activity, msg);
    }
}
