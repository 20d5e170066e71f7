/*
 * Sets TalentAuthActivity's entryType and id from the launch intent's int extras of the same names
 * as ARouter's injection step. Each keeps its current value, 0 for a fresh instance, when missing.
 * A missing entryType therefore selects the application path.
 */
package com.zalvitro.vivi.activity.mine.apply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TalentAuthActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TalentAuthActivity substitute = (TalentAuthActivity)target;
    substitute.entryType = substitute.getIntent().getIntExtra("entryType", substitute.entryType);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
