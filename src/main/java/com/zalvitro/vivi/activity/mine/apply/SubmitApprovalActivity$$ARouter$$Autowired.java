/*
 * Reads the id, base64, summary, audioUrl and duration extras into SubmitApprovalActivity's fields
 * as ARouter's injection step. id and duration keep their current values when missing, and the
 * three strings become null.
 */
package com.zalvitro.vivi.activity.mine.apply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitApprovalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitApprovalActivity substitute = (SubmitApprovalActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.base64 = substitute.getIntent().getStringExtra("base64");
    substitute.summary = substitute.getIntent().getStringExtra("summary");
    substitute.audioUrl = substitute.getIntent().getStringExtra("audioUrl");
    // getIntExtra returns the default when the extra is absent or stored as a non-int type.
    substitute.duration = substitute.getIntent().getIntExtra("duration", substitute.duration);
  }
}
