/*
 * Copies the int extra named "teenager" from the launching Intent into
 * SettingTeenagerActivity.teenager when ARouter injects the target, keeping the field's current
 * value when the extra is absent.
 */
package com.zalvitro.vivi.activity.teenager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingTeenagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingTeenagerActivity substitute = (SettingTeenagerActivity)target;
    substitute.teenager = substitute.getIntent().getIntExtra("teenager", substitute.teenager);
  }
}
