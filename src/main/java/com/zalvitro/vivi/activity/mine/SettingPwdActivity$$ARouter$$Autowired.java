/*
 * Copies the string extra "phone" from the launching intent into SettingPwdActivity. Unlike the
 * int fields, there is no fallback: an absent extra sets the field to null.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPwdActivity substitute = (SettingPwdActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
