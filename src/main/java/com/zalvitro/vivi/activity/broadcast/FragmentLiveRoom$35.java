package com.zalvitro.vivi.activity.broadcast;

import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;
import com.zalvitro.vivi.model.BroadcastModel;

class FragmentLiveRoom$35 implements BroadcastYesNoDialog.OnClickConfirmListener {
    final FragmentLiveRoom this$0;

    FragmentLiveRoom$35(FragmentLiveRoom room) {
        this.this$0 = room;
    }

    public void onConfirm() {
        // The room id is sent as a string. The minutes, PK mode type and win type come from the
        // fragment's current fields, and the second numeric argument is fixed at 0.
        BroadcastModel.getInstance().openPK(this.this$0.broadcastBean.getId() + "", this.this$0.minute, 0, this.this$0.pk_mode_type, this.this$0.pk_win_type, new FragmentLiveRoom$35$1(this));
    }

    public void onCancel() {
    }
}
