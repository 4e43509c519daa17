/*
 * Mutable holder of a success flag plus a title and message for one page outcome; all three are
 * set at construction and can be replaced later.
 */
package com.torviza.carpooltravel.page.state;

public class PageState {

    private String title;
    private String message;
    private boolean success;

    /**
     * The argument order is success, then title, then message.
     */
    public PageState(boolean success,String title, String message) {
        this.success = success;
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
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
