/*
 * Copies the launching Intent's "phoneNumber" string extra into the activity's phoneNumber field
 * when ARouter injection runs for that activity.
 */
package com.torviza.carpooltravel.login.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class LoginVerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginVerificationCodeActivity substitute = (LoginVerificationCodeActivity)target;
    // The extra is read straight from the activity's Intent, so a missing extra leaves phoneNumber
    // null.
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
  }
}
