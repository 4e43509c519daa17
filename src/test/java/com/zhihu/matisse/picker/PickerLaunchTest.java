/*
 * Robolectric tests for starting the image pickers and the camera from a bare Activity. With
 * storage granted, ImageLauncher and MatisseLauncher each start a picker for a result using the
 * request code they were given. A grant refused on AndPermission's bridge screen ends in a toast.
 * CameraLauncher starts the capture intent only when some app resolves it, and otherwise toasts
 * and throws.
 */
package com.zhihu.matisse.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import app.permission.PermissionHelper;

import com.torviza.carpooltravel.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PickerLaunchTest extends AppTestCase {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void grantedStorageOpensThePickerForAResult() throws Exception {
        // Granting storage up front lets the launchers skip asking and start the picker straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // 21 is the request code the picker is started with; the start is awaited with runUntil
        // and checked on the recorded intent below.
        ImageLauncher.launchImages(activity, PermissionHelper.PERMISSION_REQUEST_STORAGE, ImageLauncher.MODE_IMAGE, 21, STORAGE);
        assertTrue(runUntil(() -> shadow.peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult image = shadow.getNextStartedActivityForResult();
        assertEquals(21, image.requestCode);
        // MODE_IMAGE starts an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, image.intent.getAction());

        // The 3 and FLAG_MAIN are passed as given; only the request code 22 is checked.
        MatisseLauncher.launch(activity, 3, PermissionHelper.PERMISSION_REQUEST_STORAGE, MatisseLauncher.FLAG_MAIN, 22, STORAGE);
        assertTrue(runUntil(() -> shadow.peekNextStartedActivityForResult() != null));
        assertEquals(22, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void refusedStorageShowsTheMessage() throws Exception {
        // Storage is not granted this time, so the launcher has to ask first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageLauncher.launchImages(activity, PermissionHelper.PERMISSION_REQUEST_STORAGE, ImageLauncher.MODE_IMAGE, 21, STORAGE);
        // AndPermission asks through its bridge screen; the user refuses there
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(runUntil(() -> shadow.peekNextStartedActivity() != null));
        Activity bridge = launch(shadow.getNextStartedActivity());
        // Delivers a denial to the bridge with request code 1, as the system would after the user
        // refuses.
        bridge.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(runUntil(() -> toast() != null));
        assertEquals("请在设置中授权存储权限", toast());
    }

    @Test
    public void cameraStartsOnlyWhenTheDeviceHasOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityHost host = ActivityHost.fromActivity(activity);
        // 7 is the request code the capture intent is started with.
        IntentRequest request = new IntentRequest(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 7);
        try {
            // With no app resolving ACTION_IMAGE_CAPTURE, the launcher shows tip_no_camera and
            // throws CameraException instead of starting anything.
            CameraLauncher.startCameraIfAvailable(host, request);
            fail("no camera app, so CameraException");
        } catch (CameraException e) {
            assertEquals(activity.getString(com.zhihu.matisse.R.string.tip_no_camera), toast());
        }

        // Registering a ResolveInfo for the intent makes the package manager report a camera app,
        // so the next call starts the intent for a result.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(request.getIntent(), new android.content.pm.ResolveInfo());
        CameraLauncher.startCameraIfAvailable(host, request);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
    }
}
