/*
 * Turns a byte count into a short readable size in 1024-based units.
 */
package common.lib.app.util;

import java.util.Locale;

/**
 * 格式化
 */
public class FormatUtils {

    /** 字节数转为文字，如 1536 -> 1.50KB，无则 0B */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        double value = size;
        // Divides until the value is below 1024 or the unit is TB, so 2^50 bytes stays in TB and
        // gives 1024.00TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes print without decimals, so 1023 gives 1023B; Locale.US keeps the decimal
        // mark a dot.
        return unit == 0 ? size + "B" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
