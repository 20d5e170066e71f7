/*
 * Fills fields of an EditNickNameActivity from its launching Intent: inject looks up ARouter's
 * SerializationService, casts the target and copies the int extra "type" into its type field.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditNickNameActivity substitute = (EditNickNameActivity)target;
    // If the extra is absent, the field keeps its current value, which is 0 on a fresh activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
