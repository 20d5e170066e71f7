package com.zalvitro.vivi.activity.broadcast;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;
import com.zalvitro.vivi.util.ToastKit;

class FragmentLiveRoom$35$1 implements HttpAPIModel.HttpAPIListener<BaseResponseBean> {
    final FragmentLiveRoom$35 this$1;

    FragmentLiveRoom$35$1(FragmentLiveRoom$35 outer) {
        this.this$1 = outer;
    }

    public void onSuccessResponse(BaseResponseBean response) {
        // After a successful openPK call, returns to mode 1, sends PK_END to the room and
        // refreshes the broadcast UI. A failure only shows the server message.
        if (response.isRet()) {
            this.this$1.this$0.changeMode(1, 0, 0);
            this.this$1.this$0.sendRoomMessage("PK_END", "");
            this.this$1.this$0.refreshBroadcastUI(true);
        }
    }

    public void onFailResponse(String errMsg, int failCode) {
        ToastKit.showShort(this.this$1.this$0.getContext(), errMsg);
    }
}
