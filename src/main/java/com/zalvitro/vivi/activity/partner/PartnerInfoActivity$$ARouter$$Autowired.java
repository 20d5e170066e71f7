/*
 * Copies route extras from the launching intent into the PartnerInfoActivity passed to inject. The
 * ints id and userId keep the activity's current field value when their extra is absent.
 */
package com.zalvitro.vivi.activity.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PartnerInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PartnerInfoActivity substitute = (PartnerInfoActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    // getStringExtra returns null when "title" is missing, so title then becomes null instead of
    // keeping its earlier value.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
