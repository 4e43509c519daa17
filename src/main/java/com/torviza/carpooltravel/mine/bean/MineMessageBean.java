/*
 * Holds one message or ad entry as plain mutable Strings, each null until its setter runs; nothing
 * is checked or parsed here.
 */
package com.torviza.carpooltravel.mine.bean;

/**
 * 消息/广告条目：type "0"文字、"1"图片；url为点击后打开的链接
 */
public class MineMessageBean {

    /**
     * type is a String, so it is compared with "0" or "1" as text, not as a number.
     */
    private String type;
    private String title;
    private String content;
    private String img_url;
    private String url;
    /**
     * ctime is kept as sent; DateFormatter.formatTime turns it into a date for display and returns
     * it unchanged when it is not a number.
     */
    private String ctime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
