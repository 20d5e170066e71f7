/*
 * Sets DynamicTopicActivity's title field from the "title" string extra of the intent that started
 * it, whenever inject is called with that activity as the target.
 */
package com.zalvitro.vivi.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicTopicActivity substitute = (DynamicTopicActivity)target;
    // When the intent has no "title" extra, title becomes null, and DynamicTopicActivity passes
    // that value unchanged into its list query.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
