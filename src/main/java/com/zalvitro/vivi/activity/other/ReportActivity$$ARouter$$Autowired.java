/*
 * Fills a ReportActivity's type and id fields from its launching Intent's int extras when ARouter
 * injects it; an absent extra keeps the field's current value, because that value is passed as the
 * default.
 */
package com.zalvitro.vivi.activity.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target other than a ReportActivity.
    ReportActivity substitute = (ReportActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
