/*
 * Fills the routed fields of FindResultDetailActivity from the Intent that launched it. It reads
 * the string extras "fromType", "info_id" and "webType" into fromType, infoId and webType, so any
 * missing extra leaves its field null. It also looks up a SerializationService through ARouter.
 */
package com.torviza.carpooltravel.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindResultDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindResultDetailActivity substitute = (FindResultDetailActivity)target;
    substitute.fromType = substitute.getIntent().getStringExtra("fromType");
    substitute.infoId = substitute.getIntent().getStringExtra("info_id");
    substitute.webType = substitute.getIntent().getStringExtra("webType");
  }
}
