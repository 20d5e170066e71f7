package com.zalvitro.vivi.activity.mine.auth;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

/**
 * The face SDK's liveness screen, started for a result by FaceOnlineVerifyActivity.
 */
public class OfflineFaceLivenessActivity extends FaceLivenessActivity {
}
