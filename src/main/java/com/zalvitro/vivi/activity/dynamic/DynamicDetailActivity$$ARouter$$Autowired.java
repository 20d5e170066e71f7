/*
 * Copies the "id" int extra of the launching Intent into the target activity's id field, keeping
 * the field's current value when the extra is absent. The target must be a DynamicDetailActivity.
 */
package com.zalvitro.vivi.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DynamicDetailActivity substitute = (DynamicDetailActivity) target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
