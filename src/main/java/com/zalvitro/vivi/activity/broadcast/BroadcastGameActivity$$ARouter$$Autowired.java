/*
 * When ARouter calls inject, copies the launching intent's "url" string extra into the url field
 * of a BroadcastGameActivity. The target passed in must be that activity, or the cast fails.
 */
package com.zalvitro.vivi.activity.broadcast;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BroadcastGameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BroadcastGameActivity substitute = (BroadcastGameActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
