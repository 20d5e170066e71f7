/*
 * Fills OrderDetailActivity's id and identity fields from the int extras of the Intent that
 * launched it. When an extra is missing, the field keeps its current value, so an unset field
 * stays 0.
 */
package com.zalvitro.vivi.activity.partner;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.identity = substitute.getIntent().getIntExtra("identity", substitute.identity);
  }
}
