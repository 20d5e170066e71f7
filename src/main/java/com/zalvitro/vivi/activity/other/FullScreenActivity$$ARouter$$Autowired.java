/*
 * Copies the "url" string extra of the starting intent into FullScreenActivity's url field. inject
 * has to run before initData plays that address, and a missing extra leaves the field null.
 */
package com.zalvitro.vivi.activity.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FullScreenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FullScreenActivity substitute = (FullScreenActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
