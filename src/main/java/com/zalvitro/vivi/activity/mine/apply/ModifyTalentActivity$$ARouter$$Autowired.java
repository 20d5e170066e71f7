/*
 * Copies launch extras from the target activity's intent into its package-visible fields as
 * ARouter's ISyringe injection step. Int extras fall back to the field's current value when
 * absent. String extras are read without a default, so a missing key sets the field to null.
 */
package com.zalvitro.vivi.activity.mine.apply;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ModifyTalentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyTalentActivity substitute = (ModifyTalentActivity)target;
    // Passing the field itself as the default leaves it unchanged, which is 0 for a fresh
    // instance, when the extra is absent or not stored as an int.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.summary = substitute.getIntent().getStringExtra("summary");
    substitute.audioUrl = substitute.getIntent().getStringExtra("audioUrl");
    substitute.img64 = substitute.getIntent().getStringExtra("img64");
    substitute.demond = substitute.getIntent().getIntExtra("demond", substitute.demond);
    substitute.price_type = substitute.getIntent().getIntExtra("price_type", substitute.price_type);
    substitute.cat_id = substitute.getIntent().getIntExtra("cat_id", substitute.cat_id);
  }
}
