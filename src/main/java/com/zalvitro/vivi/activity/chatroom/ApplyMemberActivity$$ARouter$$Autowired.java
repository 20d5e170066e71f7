/*
 * Copies the "unique_id" string extra of the starting intent into ApplyMemberActivity's unique_id
 * field. inject must run before the activity reads that field, and a missing extra leaves it null.
 */
package com.zalvitro.vivi.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyMemberActivity substitute = (ApplyMemberActivity)target;
    substitute.unique_id = substitute.getIntent().getStringExtra("unique_id");
  }
}
