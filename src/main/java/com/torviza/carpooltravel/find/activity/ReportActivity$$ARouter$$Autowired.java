/*
 * Copies the info_id, info_type and info_user_id string extras of the launching intent into the
 * matching ReportActivity fields when ARouter injects that activity; an extra that is absent
 * leaves its field null.
 */
package com.torviza.carpooltravel.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.infoId = substitute.getIntent().getStringExtra("info_id");
    substitute.infoType = substitute.getIntent().getStringExtra("info_type");
    substitute.infoUserId = substitute.getIntent().getStringExtra("info_user_id");
  }
}
