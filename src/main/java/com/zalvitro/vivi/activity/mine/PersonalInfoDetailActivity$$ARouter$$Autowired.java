/*
 * Copies the launching intent's "id" int extra into the target activity's id field, keeping the
 * field's current value when the extra is absent.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalInfoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PersonalInfoDetailActivity, or this cast throws.
    PersonalInfoDetailActivity substitute = (PersonalInfoDetailActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
