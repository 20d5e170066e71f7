/*
 * When ARouter injects a DynamicCommentsDetailActivity, this reads the "id" int extra into the
 * activity's id field. The field's current value is passed as the default, so a missing extra
 * leaves id unchanged (0 on a new activity).
 */
package com.zalvitro.vivi.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicCommentsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicCommentsDetailActivity substitute = (DynamicCommentsDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
