/*
 * Plain holder for a message's title, content, time and read flag, with an unchecked getter and
 * setter for each; read starts as false.
 */
package com.torviza.carpooltravel.mine.bean;

public class MineMessageInfo {

    private String title;
    private String content;
    private String time;
    private boolean read;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public boolean isRead() {
        return read;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
