/*
 * Handles the server reply to a weight update sent from EditNickNameActivity. On success it hides
 * the loading dialog, shows a toast and stores the returned user info and member level through
 * UserInfoHelper. It then posts SignatureEvent(3), matching the weight type, and closes the
 * screen. On failure it hides the dialog and shows the server message, leaving the screen open for
 * another try.
 */
package com.zalvitro.vivi.activity.mine;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.event.SignatureEvent;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

class WeightListener implements HttpAPIModel.HttpAPIListener<LoginInfoBean> {
    final EditNickNameActivity activity;

    WeightListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(LoginInfoBean loginInfoBean) {
        activity.hideLoadingDialog();
        ToastKit.showShort(activity, "修改成功");
        UserInfoHelper.saveLoginUserInfo(activity, loginInfoBean.getInfo());
        UserInfoHelper.saveMemberLevel(activity, loginInfoBean.getLevel());
        EventBus.getDefault().post(new SignatureEvent(3));
        activity.finish();
    }

    @Override
    public void onFailResponse(String message, int type) {
        activity.hideLoadingDialog();
        ToastKit.showShort(activity, message);
    }
}
