/*
 * Sends the user to an app store page for this app, always through AppMarketHelper.
 */
package com.torviza.carpooltravel.utils;

import android.app.Activity;

/**
 * 去应用商店评分
 */
public class AppRater {

    /** 按手机品牌打开对应商店 */
    public static void rateApp(Activity activity) {
        // Uses the helper's shared instance, while the other two methods call its static
        // openMarket.
        AppMarketHelper.getInstance().openAppStore(activity);
    }

    /** 在指定商店中打开本应用 */
    public static void launchStore(Activity activity, String marketPkg) {
        // activity.getPackageName() names this app, so the store opens on its own page.
        AppMarketHelper.openMarket(activity, activity.getPackageName(), marketPkg);
    }

    /** 由系统选择商店 */
    public static void openDefaultStore(Activity activity) {
        AppMarketHelper.openMarket(activity, activity.getPackageName(), "");
    }
}
