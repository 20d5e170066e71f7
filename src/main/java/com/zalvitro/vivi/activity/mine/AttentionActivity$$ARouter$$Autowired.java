/*
 * ARouter injector that copies the launching Intent's int extra "type" into
 * AttentionActivity.type, keeping the field's current value when the extra is absent. It also
 * looks up ARouter's SerializationService into a field before casting the target.
 */
package com.zalvitro.vivi.activity.mine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AttentionActivity, or this cast throws ClassCastException.
    AttentionActivity substitute = (AttentionActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
