/*
 * Mutable pair of a success flag and a message, set together in the constructor or one at a time
 * later; nothing is checked, so the message may be null.
 */
package com.torviza.carpooltravel.session;

public class Outcome {
    private boolean success;

    private String message;

    public Outcome(boolean success, String message) {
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
