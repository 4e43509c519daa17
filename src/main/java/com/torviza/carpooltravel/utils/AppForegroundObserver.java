/*
 * Reports app-level foreground and background transitions by counting started activities through
 * lifecycle callbacks registered on the Application. The listener fires only on the edges: when
 * the count goes from zero to one, and when it goes from one to zero.
 */
package com.torviza.carpooltravel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundObserver {

    private ForegroundListener listener;
    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        // Example: A starts (1, onForeground), B starts (2), A stops (1), B stops (0,
        // onBackground).
        private int startedCount = 0; // 记录有多少个 Activity 处于 started 状态

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            if (startedCount == 1 && listener != null) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0 && listener != null) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

    /**
     * Calling register again replaces the earlier listener.
     */
    public void register(Application application, ForegroundListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Only removes the callbacks; the stored listener and the count keep their values.
     */
    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }
}
