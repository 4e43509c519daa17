/*
 * Carries a success flag with its message, in the same shape as Outcome: both fields are mutable
 * and the message is not checked or required.
 */
package com.torviza.carpooltravel.session;

/**
 * <p>描述：返回结果</p>
 */
public class Result {
    private boolean success;

    private String message;

    public Result(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
