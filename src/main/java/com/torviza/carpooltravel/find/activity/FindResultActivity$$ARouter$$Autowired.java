/*
 * Copies the string extras of the launching intent into the @Autowired fields of a
 * FindResultActivity, one key per field. The activity triggers it through
 * ARouter.getInstance().inject(this) in initView, before it reads those fields.
 */
package com.torviza.carpooltravel.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindResultActivity substitute = (FindResultActivity)target;
    // Each key is read with getStringExtra, which returns null for a missing key, so an absent
    // extra leaves its field null; for date, initView then shows "-".
    substitute.fromType = substitute.getIntent().getStringExtra("fromType");
    substitute.fromProvince = substitute.getIntent().getStringExtra("from_province");
    substitute.fromCity = substitute.getIntent().getStringExtra("from_city");
    substitute.fromCounty = substitute.getIntent().getStringExtra("from_county");
    substitute.toProvince = substitute.getIntent().getStringExtra("to_province");
    substitute.toCity = substitute.getIntent().getStringExtra("to_city");
    substitute.toCounty = substitute.getIntent().getStringExtra("to_county");
    substitute.date = substitute.getIntent().getStringExtra("date");
  }
}
