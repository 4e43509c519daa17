/*
 * Copies the carpoolType string extra and the detailInfo serializable extra from the launching
 * intent into the activity's fields when ARouter injects it.
 */
package com.torviza.carpooltravel.post.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torviza.carpooltravel.find.bean.FindResultBean;

public class PublicCarpoolingInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be this activity, or the cast throws ClassCastException.
    PublicCarpoolingInfoActivity substitute = (PublicCarpoolingInfoActivity)target;
    substitute.carpoolType = substitute.getIntent().getStringExtra("carpoolType");
    // An absent extra leaves the field null.
    substitute.detailInfo = (FindResultBean) substitute.getIntent().getSerializableExtra("detailInfo");
  }
}
