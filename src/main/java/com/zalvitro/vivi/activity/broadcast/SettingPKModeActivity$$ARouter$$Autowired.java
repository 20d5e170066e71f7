/*
 * Copies launch extras from the Intent into the fields of a SettingPKModeActivity when inject is
 * called with that activity. room_id becomes null when its extra is absent. The three int fields
 * fall back to the values they already hold.
 */
package com.zalvitro.vivi.activity.broadcast;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingPKModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPKModeActivity substitute = (SettingPKModeActivity)target;
    substitute.room_id = substitute.getIntent().getStringExtra("room_id");
    substitute.pkMode = substitute.getIntent().getIntExtra("pkMode", substitute.pkMode);
    substitute.winMode = substitute.getIntent().getIntExtra("winMode", substitute.winMode);
    substitute.pkRange = substitute.getIntent().getIntExtra("pkRange", substitute.pkRange);
  }
}
