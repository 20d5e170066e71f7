/*
 * When ARouter injects a DynamicGiftListActivity, this copies the "issue_id" string extra from the
 * launching Intent into the activity's issue_id field. initData sends that field with the gift
 * rank request. If the extra is absent, the field stays null.
 */
package com.zalvitro.vivi.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicGiftListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicGiftListActivity substitute = (DynamicGiftListActivity)target;
    substitute.issue_id = substitute.getIntent().getStringExtra("issue_id");
  }
}
