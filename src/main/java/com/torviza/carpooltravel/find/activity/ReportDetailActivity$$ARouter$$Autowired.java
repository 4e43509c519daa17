/*
 * Copies the info_id and info_type string extras of the launching intent into
 * ReportDetailActivity's infoId and infoType when ARouter injects that activity; an absent extra
 * leaves its field null.
 */
package com.torviza.carpooltravel.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportDetailActivity substitute = (ReportDetailActivity)target;
    substitute.infoId = substitute.getIntent().getStringExtra("info_id");
    substitute.infoType = substitute.getIntent().getStringExtra("info_type");
  }
}
