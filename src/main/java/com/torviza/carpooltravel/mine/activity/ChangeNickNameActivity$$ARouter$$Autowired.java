/*
 * Copies the string extras named fromType and fromContent from the activity's launch intent into
 * its fields when the activity calls ARouter's inject. A missing extra leaves the field null, and
 * a target of any other type fails the cast.
 */
package com.torviza.carpooltravel.mine.activity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ChangeNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangeNickNameActivity substitute = (ChangeNickNameActivity)target;
    substitute.fromType = substitute.getIntent().getStringExtra("fromType");
    substitute.fromContent = substitute.getIntent().getStringExtra("fromContent");
  }
}
