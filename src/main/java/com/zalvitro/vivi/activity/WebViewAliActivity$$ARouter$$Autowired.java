/*
 * Copies the router extras into WebViewAliActivity. url is read directly, so it becomes null when
 * the extra is missing. type and isShare fall back to their current field values. This works
 * because the fields are package-private and this class shares the package.
 */
package com.zalvitro.vivi.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewAliActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewAliActivity substitute = (WebViewAliActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isShare = substitute.getIntent().getBooleanExtra("isShare", substitute.isShare);
  }
}
