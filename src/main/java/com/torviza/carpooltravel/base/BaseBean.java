/*
 * Base type for persisted beans: LitePalSupport supplies the database save and query calls, and
 * Serializable lets beans be put into Bundles and Intents.
 */
package com.torviza.carpooltravel.base;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BaseBean extends LitePalSupport implements Serializable {

    private long appBeanId;

    public long getAppBeanId() {
        return appBeanId;
    }

    public void setAppBeanId(long appBeanId) {
        this.appBeanId = appBeanId;
    }
}
