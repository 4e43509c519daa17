/*
 * Binds LaunchActivity's splash container field to the FrameLayout with id splash_container and
 * clears it on unbind. findRequiredViewAsType fails, naming the field, if the id is missing or not
 * a FrameLayout. A second unbind throws because the stored target is cleared by the first.
 */
package com.torviza.carpooltravel.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torviza.carpooltravel.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this is null, the check in onSplashAdLoad sends the user to the next page instead
        // of adding the ad view.
        target.mSplashContainer = null;
    }
}
