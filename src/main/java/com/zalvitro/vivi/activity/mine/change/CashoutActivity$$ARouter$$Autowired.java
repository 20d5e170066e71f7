/*
 * Fills the autowired fields of a CashoutActivity. inject casts the target, fetches ARouter's
 * SerializationService, and reads the "score" int extra from the activity's intent.
 */
package com.zalvitro.vivi.activity.mine.change;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CashoutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CashoutActivity substitute = (CashoutActivity)target;
    // The current field value is the fallback, so a missing "score" extra leaves score unchanged.
    substitute.score = substitute.getIntent().getIntExtra("score", substitute.score);
  }
}
