package com.torviza.carpooltravel.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Run by ARouter.inject. It reads the intent extra "fromType" into the field of that name, which is
 * null when the extra is absent.
 */
public class FindSelectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindSelectionActivity substitute = (FindSelectionActivity)target;
    substitute.fromType = substitute.getIntent().getStringExtra("fromType");
  }
}
