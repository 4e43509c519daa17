package com.torviza.carpooltravel.base;

import android.app.Activity;

public interface BaseView {
    /**
     * Returns the Activity that hosts this view.
     */
    Activity getHostActivity();
}
