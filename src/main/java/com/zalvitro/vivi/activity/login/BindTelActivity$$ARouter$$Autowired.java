/*
 * Copies the serializable intent extras "json" and "wxUserInfoBean" into the matching
 * BindTelActivity fields, so inject must run on that activity before it reads them.
 */
package com.zalvitro.vivi.activity.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvitro.vivi.model.bean.LoginInfoBean;
import com.zalvitro.vivi.model.bean.wx.WxUserInfoBean;

public class BindTelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindTelActivity substitute = (BindTelActivity)target;
    // A missing extra leaves the field null, and a value of another type fails the cast.
    substitute.json = (LoginInfoBean) substitute.getIntent().getSerializableExtra("json");
    substitute.wxUserInfoBean = (WxUserInfoBean) substitute.getIntent().getSerializableExtra("wxUserInfoBean");
  }
}
