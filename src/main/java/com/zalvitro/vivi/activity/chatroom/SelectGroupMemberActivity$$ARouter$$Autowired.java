/*
 * When ARouter injects a SelectGroupMemberActivity, this copies the launching Intent's "unique_id"
 * string extra into the activity's unique_id field. initData uses that field as the group id. If
 * the extra is missing, the field is left null.
 */
package com.zalvitro.vivi.activity.chatroom;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectGroupMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectGroupMemberActivity substitute = (SelectGroupMemberActivity)target;
    substitute.unique_id = substitute.getIntent().getStringExtra("unique_id");
  }
}
