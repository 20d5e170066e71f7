/*
 * Injects route arguments into ResetPasswordTwoActivity: inject fetches the serialization service,
 * then copies the intent's "phone" string extra into the activity's phone field, which stays null
 * when the extra is absent.
 */
package com.zalvitro.vivi.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPasswordTwoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPasswordTwoActivity substitute = (ResetPasswordTwoActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
