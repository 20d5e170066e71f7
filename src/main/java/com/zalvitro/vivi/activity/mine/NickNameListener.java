/*
 * Handles the server reply to a nickname update sent from EditNickNameActivity. On success it
 * hides the loading dialog, shows a toast, stores the returned user info and member level, posts a
 * ModifyEvent rather than a SignatureEvent and closes the screen. On failure it only hides the
 * dialog and shows the server message, so the user can edit and save again.
 */
package com.zalvitro.vivi.activity.mine;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.event.ModifyEvent;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.user.UserInfoHelper;
import com.zalvitro.vivi.util.ToastKit;

import org.greenrobot.eventbus.EventBus;

class NickNameListener implements HttpAPIModel.HttpAPIListener<LoginInfoBean> {
    final EditNickNameActivity activity;

    NickNameListener(EditNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessResponse(LoginInfoBean loginInfoBean) {
        activity.hideLoadingDialog();
        ToastKit.showShort(activity, "修改成功");
        UserInfoHelper.saveLoginUserInfo(activity, loginInfoBean.getInfo());
        UserInfoHelper.saveMemberLevel(activity, loginInfoBean.getLevel());
        EventBus.getDefault().post(new ModifyEvent());
        activity.finish();
    }

    @Override
    public void onFailResponse(String message, int type) {
        activity.hideLoadingDialog();
        ToastKit.showShort(activity, message);
    }
}
