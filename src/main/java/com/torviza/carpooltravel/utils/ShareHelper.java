/*
 * Shares a link or a video through the Umeng social SDK to QQ, Qzone, WeChat or WeChat Moments.
 * Each of the four share methods follows the same steps: cast the context to an Activity, check
 * that the target app is installed (showing a toast and stopping if not), and build a thumbnail
 * from either the thumb URL or the thumbRes resource. It then wraps url in a UMVideo when type is
 * "video", or in a UMWeb otherwise, and hands it to a ShareAction for that platform. Results come
 * back only through the supplied UMShareListener. One instance is kept lazily in a static field.
 */
package com.torviza.carpooltravel.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * 友盟分享工具类
 */
public class ShareHelper {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ShareHelper instance;

    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }


    /**
     * Asks the Umeng share API whether the client app for shareMedia is on the device.
     */
    public static boolean isAppInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        return shareAPI.isInstall(activity, shareMedia);
    }

    /**
     * context must be an Activity, otherwise the cast throws ClassCastException. Example: with
     * thumb empty and thumbRes set, the thumbnail comes from the resource; with thumb set to a
     * URL, that URL is used and thumbRes is ignored.
     */
    public void shareToQq(Context context,String title, String thumb, int thumbRes, String url, String description, String type, UMShareListener listener) {
        Activity activity = (Activity) context;
        if (!isAppInstalled(activity, SHARE_MEDIA.QQ)) {
            ToastUtil.show("您未安装QQ");
            return;
        }
        UMImage umImage;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to thumbRes.
        if (TextUtils.isEmpty(thumb)) {
            umImage = new UMImage(context, thumbRes);
        } else {
            umImage = new UMImage(context, thumb);
        }
        // Any type other than exactly "video", including null, is shared as a web link.
        if (TextUtils.equals(type, "video")) {
            UMVideo video = new UMVideo(url);
            video.setThumb(umImage);
            video.setTitle(title);
            video.setDescription(description);
            // description goes both into the media object and into the share text.
            new ShareAction(activity).withMedia(video).withText(description).setPlatform(SHARE_MEDIA.QQ).setCallback(listener).share();
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(umImage);
            umWeb.setDescription(description);
            new ShareAction(activity).withText(description).withMedia(umWeb).setPlatform(SHARE_MEDIA.QQ).setCallback(listener).share();
        }
    }

    /**
     * Same flow as shareToQq but posts to SHARE_MEDIA.QZONE. The install check is still against
     * QQ.
     */
    public void shareToQzone(Context context,String title, String thumb, int thumbRes, String url, String description, String type, UMShareListener listener) {
        Activity activity = (Activity) context;
        if (!isAppInstalled(activity, SHARE_MEDIA.QQ)) {
            ToastUtil.show("您未安装QQ");
            return;
        }
        UMImage umImage;
        if (TextUtils.isEmpty(thumb)) {
            umImage = new UMImage(context, thumbRes);
        } else {
            umImage = new UMImage(context, thumb);
        }
        if (TextUtils.equals(type, "video")) {
            UMVideo video = new UMVideo(url);
            video.setThumb(umImage);
            video.setTitle(title);
            video.setDescription(description);
            new ShareAction(activity).withMedia(video).withText(description).setPlatform(SHARE_MEDIA.QZONE).setCallback(listener).share();
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(umImage);
            umWeb.setDescription(description);
            new ShareAction(activity).withText(description).withMedia(umWeb).setPlatform(SHARE_MEDIA.QZONE).setCallback(listener).share();
        }
    }


    /**
     * Same flow as shareToQq but for SHARE_MEDIA.WEIXIN. The share fields are logged before the
     * install check, so they appear in the log even when WeChat is missing.
     */
    public void shareToWeixin(Context context,String title, String thumb, int thumbRes, String url, String description, String type, UMShareListener listener) {

        Logger.info("Mira", "shareTitle ："+ title +
                "***shareThumb ："+ thumb +
                "***shareUrl : "+ url +
                "***shareDescription :"+ description
        );

        UMImage umImage;
        Activity activity = (Activity) context;
        if (!isAppInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show("您未安装微信");
            return;
        }
        if (TextUtils.isEmpty(thumb)) {
            umImage = new UMImage(context, thumbRes);
        } else {
            umImage = new UMImage(context, thumb);
        }
        // The arguments are in the opposite order to the QQ methods. TextUtils.equals is symmetric
        // and null-safe, so the result is the same.
        if (TextUtils.equals("video", type)) {
            UMVideo video = new UMVideo(url);
            video.setTitle(title);
            video.setThumb(umImage);
            video.setDescription(description);
            new ShareAction(activity).withMedia(video).withText(description).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(umImage);
            umWeb.setDescription(description);
            new ShareAction(activity).withMedia(umWeb).withText(description).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(listener).share();
        }
    }

    /**
     * Same as shareToWeixin but targets SHARE_MEDIA.WEIXIN_CIRCLE and logs nothing. The install
     * check is against the WeChat app.
     */
    public void shareToWeixinCircle(Context context,String title, String thumb, int thumbRes, String url, String description, String type, UMShareListener listener) {
        UMImage umImage;
        Activity activity = (Activity) context;
        if (!isAppInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show("您未安装微信");
            return;
        }
        if (TextUtils.isEmpty(thumb)) {
            umImage = new UMImage(context, thumbRes);
        } else {
            umImage = new UMImage(context, thumb);
        }
        if (TextUtils.equals("video", type)) {
            UMVideo video = new UMVideo(url);
            video.setTitle(title);
            video.setThumb(umImage);
            video.setDescription(description);
            new ShareAction(activity).withMedia(video).withText(description).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).share();
        } else {
            UMWeb umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(umImage);
            umWeb.setDescription(description);
            new ShareAction(activity).withMedia(umWeb).withText(description).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(listener).share();
        }
    }


}
