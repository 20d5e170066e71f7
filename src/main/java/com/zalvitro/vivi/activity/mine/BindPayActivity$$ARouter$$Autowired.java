/*
 * Sets BindPayActivity.type from the Intent's int extra "type"; with no extra the field keeps its
 * initial 0, which opens the first page.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPayActivity substitute = (BindPayActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
