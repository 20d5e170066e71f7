/*
 * Reads the int extras "type", "id" and "user_id" into VideoPlayerActivity's fields. Each defaults
 * to the field's current value, which is 0 unless set earlier. inject must run before initData
 * uses id and type to request the list.
 */
package com.zalvitro.vivi.activity.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayerActivity substitute = (VideoPlayerActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
    substitute.user_id = substitute.getIntent().getIntExtra("user_id", substitute.user_id);
  }
}
