/*
 * Copies the "name" String extra and the "union_id" int extra from the launching Intent into
 * EditUnionNameActivitiy when ARouter injects it. name becomes null when its extra is absent,
 * while union_id keeps its current value.
 */
package com.zalvitro.vivi.activity.mine.union;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditUnionNameActivitiy$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditUnionNameActivitiy substitute = (EditUnionNameActivitiy)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.union_id = substitute.getIntent().getIntExtra("union_id", substitute.union_id);
  }
}
