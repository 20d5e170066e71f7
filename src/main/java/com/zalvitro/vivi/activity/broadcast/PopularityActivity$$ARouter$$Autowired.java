/*
 * Copies the "index" int extra from the launching intent into PopularityActivity.index, keeping
 * the field's current value when the extra is absent. The serialization service is fetched through
 * ARouter but not used for this int field.
 */
package com.zalvitro.vivi.activity.broadcast;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PopularityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PopularityActivity substitute = (PopularityActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
