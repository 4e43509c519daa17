package com.torviza.carpooltravel.page.state;

public class PageState {

    private String title;
    private String message;
    private boolean flag;

    public PageState(boolean flag,String title, String message) {
        this.flag = flag;
        this.title = title;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSuccess() {
        return flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSuccess(boolean flag) {
        this.flag = flag;
    }
}
