/*
 * Starts the app at LaunchActivity against the running BackendServer and follows each activity the
 * app starts, up to ten hops with three seconds of looper time each. It then prints the class of
 * the screen reached, its shown texts and the texts of any dialog that is showing.
 */
package com.torviza.carpooltravel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.torviza.carpooltravel.home.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: runs the backend stand-in and the app from its launcher activity, follows
 * each activity the app starts, and prints the screen reached.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The cap of ten hops stops an app that keeps starting activities from looping forever.
        for (int hop = 0; hop < 10; hop++) {
            run(3000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An implicit intent has no component to launch by class name, so it ends the walk
            // just as no intent does.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }
}
