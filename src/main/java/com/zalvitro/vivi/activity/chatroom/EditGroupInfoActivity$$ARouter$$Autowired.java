/*
 * Injects routing extras into EditGroupInfoActivity: type from the int extra of that name, and
 * unique_id from its string extra.
 */
package com.zalvitro.vivi.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditGroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditGroupInfoActivity substitute = (EditGroupInfoActivity)target;
    // If the type extra is missing, the field keeps its current value, which defaults to 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.unique_id = substitute.getIntent().getStringExtra("unique_id");
  }
}
