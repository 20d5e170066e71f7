package com.zalvitro.vivi.activity.broadcast;

import com.zalvitro.vivi.base.HttpAPIModel;
import com.zalvitro.vivi.model.bean.base.BaseResponseBean;

class FragmentLiveRoom$34 implements HttpAPIModel.HttpAPIListener<BaseResponseBean> {
    final FragmentLiveRoom this$0;

    FragmentLiveRoom$34(FragmentLiveRoom room) {
        this.this$0 = room;
    }

    public void onSuccessResponse(BaseResponseBean response) {
        // After the server accepts, switches the fragment to mode 2 and announces PK_START to the
        // room. Failures are ignored.
        if (response.isRet()) {
            this.this$0.changeMode(2, 0, 0);
            this.this$0.sendRoomMessage("PK_START", "");
        }
    }

    public void onFailResponse(String errMsg, int failCode) {
    }
}
