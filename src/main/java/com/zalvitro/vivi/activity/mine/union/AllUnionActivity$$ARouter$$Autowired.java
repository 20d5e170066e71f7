/*
 * Copies the "type" int extra from the launching Intent into AllUnionActivity.type when ARouter
 * injects it, keeping the field's current value, 0 by default, if the extra is absent.
 */
package com.zalvitro.vivi.activity.mine.union;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllUnionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllUnionActivity substitute = (AllUnionActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
