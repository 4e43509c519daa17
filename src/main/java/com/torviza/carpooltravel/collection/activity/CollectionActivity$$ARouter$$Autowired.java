/*
 * Fills CollectionActivity's @Autowired webType from the launching Intent's "webType" string extra
 * when ARouter.inject is called. The field is left null if that extra is absent.
 */
package com.torviza.carpooltravel.collection.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast requires target to be a CollectionActivity; any other object throws
        // ClassCastException.
        CollectionActivity substitute = (CollectionActivity)target;
        substitute.webType = substitute.getIntent().getStringExtra("webType");

    }
}
