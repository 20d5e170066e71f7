/*
 * Copies the int extra "title_id" from the launching intent into a DynamicTopicActivity's title_id
 * field after getting ARouter's SerializationService; when the extra is absent, the field keeps
 * its current value, which is 0 if nothing set it earlier.
 */
package com.zalvitro.vivi.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicTopicActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DynamicTopicActivity, or this cast throws ClassCastException.
    DynamicTopicActivity substitute = (DynamicTopicActivity)target;
    substitute.title_id = substitute.getIntent().getIntExtra("title_id", substitute.title_id);
  }
}
