/*
 * Copies the launch intent's extras "url", "name", "apply_count" and "union_id" into a
 * UnionSettingActivity's fields; url and name become null when missing.
 */
package com.zalvitro.vivi.activity.mine.union;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnionSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnionSettingActivity substitute = (UnionSettingActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.apply_count = substitute.getIntent().getIntExtra("apply_count", substitute.apply_count);
    // Both int extras fall back to the field's current value, which is 0 on a fresh instance, so a
    // missing apply_count hides the red tip.
    substitute.union_id = substitute.getIntent().getIntExtra("union_id", substitute.union_id);
  }
}
