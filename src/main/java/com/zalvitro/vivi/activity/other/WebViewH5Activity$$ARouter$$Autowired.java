/*
 * Copies the "url" and "title" string extras and the int "type" extra into WebViewH5Activity. For
 * type, the field's current value is the default, so a missing extra leaves it at 0 unless set
 * earlier. Missing strings become null.
 */
package com.zalvitro.vivi.activity.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewH5Activity substitute = (WebViewH5Activity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
