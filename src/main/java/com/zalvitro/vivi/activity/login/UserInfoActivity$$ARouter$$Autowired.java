/*
 * Copies the "username", "sex" and "avatar" intent extras into the matching fields of the
 * UserInfoActivity passed in as the target.
 */
package com.zalvitro.vivi.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.username = substitute.getIntent().getStringExtra("username");
    // A missing "sex" extra keeps the field's current value, which is 0 for an int field that was
    // never set, so the activity then preselects the first option.
    substitute.sex = substitute.getIntent().getIntExtra("sex", substitute.sex);
    substitute.avatar = substitute.getIntent().getStringExtra("avatar");
  }
}
