// Stand-in for Umeng share's SHARE_MEDIA: the share platforms, each with its app's package.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"), QZONE("com.tencent.mobileqq"), WEIXIN("com.tencent.mm"), WEIXIN_CIRCLE("com.tencent.mm");

    /**
     * packageName has no counterpart on Umeng's enum, which also lists many more platforms.
     */
    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
