/*
 * Copies the launch intent's extras into a MyUnionActivity: id comes from the string extra "id",
 * which is null when absent, and presidentId comes from the int extra "presidentId".
 */
package com.zalvitro.vivi.activity.mine.union;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyUnionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyUnionActivity substitute = (MyUnionActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    // The field's current value is the fallback, so a missing extra leaves presidentId at 0 on a
    // fresh instance; initView reads it, so it must be set before that runs.
    substitute.presidentId = substitute.getIntent().getIntExtra("presidentId", substitute.presidentId);
  }
}
