/*
 * Supplies two device identifiers. getUuid returns an app-generated id kept in UserPreferences; it
 * creates and saves one when none is stored, so the id lasts until those preferences are cleared.
 * getDeviceId asks the system for an id and falls back to "0".
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.resources.AppContext;

import java.util.UUID;

public class DeviceUtils {

    public static String getUuid() {
        if (TextUtils.isEmpty(UserPreferences.getDeviceUuid())) {
            UserPreferences.setDeviceUuid(generateUuid());
        }
        return UserPreferences.getDeviceUuid();
    }

    public static String getDeviceId() {
        // Below Android 10 the telephony device id is used, but only when READ_PHONE_STATE is
        // granted. A missing service, an empty id, a missing permission or any exception all give
        // "0".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                boolean hasPermission = com.yanzhenjie.permission.AndPermission.hasPermissions(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE);
                if (hasPermission) {
                    TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager == null) {
                        return "0";
                    }
                    String deviceId = telephonyManager.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    } else {
                        return "0";
                    }
                }
            } catch (Exception e) {

            }
            return "0";
        } else {
            // From Android 10 on, the ANDROID_ID setting is read instead, and an empty value falls
            // through to "0".
            String androidID = Settings.System.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidID)) {
                return androidID;
            }
        }
        return "0";
    }

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        // remove dash：
        uuid = uuid.substring(0, 8) + uuid.substring(9, 13) + uuid.substring(14, 18) + uuid.substring(19, 23) + uuid.substring(24);
        return uuid;
    }

}
