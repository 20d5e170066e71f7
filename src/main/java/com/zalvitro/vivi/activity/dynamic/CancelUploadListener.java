/*
 * Handles the two buttons of the cancel-upload prompt: confirming sets PublishActivity's cancel
 * flag, which the video upload's cancellation signal reads, then closes the screen; cancelling
 * only dismisses the dialog.
 */
package com.zalvitro.vivi.activity.dynamic;

import com.zalvitro.vivi.dialog.broadcast.BroadcastYesNoDialog;

class CancelUploadListener implements BroadcastYesNoDialog.OnClickConfirmListener {
        final  PublishActivity activity;

        CancelUploadListener(PublishActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.cancle();
            activity.finish();
        }

        @Override
        public void onCancel() {
            activity.dialog.dismiss();
        }

    }
