/*
 * True only in the MEDIA_MOUNTED state, so a read-only mount gives false.
 */
package app.util;

import android.os.Environment;

/**
 * 存储状态
 */
public class StorageUtils {

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
