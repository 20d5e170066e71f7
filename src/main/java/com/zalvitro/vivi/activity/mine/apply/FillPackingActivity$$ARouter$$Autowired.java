/*
 * Copies launch extras from the target FillPackingActivity's intent onto its package-private
 * fields. id and entryType fall back to their current values when the extra is missing, while
 * base64 is always overwritten with the result of getStringExtra.
 */
package com.zalvitro.vivi.activity.mine.apply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FillPackingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FillPackingActivity substitute = (FillPackingActivity)target;
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.entryType = substitute.getIntent().getIntExtra("entryType", substitute.entryType);
    substitute.base64 = substitute.getIntent().getStringExtra("base64");
  }
}
