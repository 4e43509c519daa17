// Stand-in for Matisse's IncapableCause: why a media file cannot be picked, and how to say it.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
