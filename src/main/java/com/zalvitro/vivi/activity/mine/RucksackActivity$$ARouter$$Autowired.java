/*
 * Copies the int extra "type" from the launching intent into a RucksackActivity's field. If the
 * extra is absent, the field keeps its current value, which defaults to 0.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RucksackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RucksackActivity substitute = (RucksackActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
