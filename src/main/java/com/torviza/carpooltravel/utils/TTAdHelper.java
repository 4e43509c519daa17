/*
 * Initializes the ad SDK once per process with a fixed config and then hands out its ad manager. A
 * static flag records the first init; getAdManager throws until init has run, so init must be
 * called first.
 */
package com.torviza.carpooltravel.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTAdHelper {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Set after TTAdSdk.init returns; later init calls do nothing.
     */
    private static boolean initialized;

    private static TTAdConfig buildAdConfig(Context context){
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject did=new JSONObject();
            did.put("name", "did");
            did.put("value", "4444");

            JSONObject test=new JSONObject();
            test.put("name", "test");
            test.put("value", "bbbb");
            // Both objects go to the SDK as one JSON string through data(); a JSONException leaves
            // the array empty, since both are added only at the end.
            jsonArray.put(did); jsonArray.put(test);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new TTAdConfig.Builder()
                .appId("YOUR_TT_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //开启调试日志
                .directDownloadNetworkType(4) //允许直接下载的网络状态
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .data(jsonArray.toString())
                .build();
    }

    private static void initTTAd(Context context){
        if (!initialized){
            TTAdSdk.init(context, buildAdConfig(context));
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            // Unchecked, so a missing init surfaces as a crash in the first caller.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void init(Context context){
        initTTAd(context);
    }
}
