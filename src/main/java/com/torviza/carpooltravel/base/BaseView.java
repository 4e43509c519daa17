/*
 * Contract for presenter-driven views: each one exposes the activity that hosts it.
 */
package com.torviza.carpooltravel.base;

import android.app.Activity;

public interface BaseView {
    Activity getHostActivity();
}
