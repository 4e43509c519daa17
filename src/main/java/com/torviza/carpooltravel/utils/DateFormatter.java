/*
 * Turns the date and time strings that the server and forms send into display text. Both methods
 * return their input unchanged when it cannot be read.
 */
package com.torviza.carpooltravel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示
 */
public class DateFormatter {

    /**
     * A ride's date as the publish form sends it ("2021-3-5") to "2021-03-05 ", the space
     * leaving room for the hour that callers append. Text that is no such date comes back as it is.
     */
    public static String formatDate(String date) {
        try {
            // A new SimpleDateFormat is made on each call. Parsing is lenient and ignores trailing
            // text, so "2021-13-5" becomes 2022-01-05 and "2021-3-5 10:00" gives 2021-03-05.
            Date d = new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(d);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * A ctime (unix seconds, as the server sends it) to "yyyy-MM-dd HH:mm". Text that is not a
     * number comes back as it is.
     */
    public static String formatTime(String ctime) {
        try {
            // Seconds times 1000 gives milliseconds, formatted in the device's default time zone,
            // so 0 shows as 1970-01-01 08:00 at UTC+8.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(ctime) * 1000));
        } catch (NumberFormatException e) {
            return ctime;
        }
    }
}
