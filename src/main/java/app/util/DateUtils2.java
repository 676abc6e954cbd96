package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * Formats in the device's default time zone, with Locale.CHINA.
     */
    public static String formatWithPattern(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }
    
    public static String formatDate(long time) {
        return formatWithPattern(time, "yyyy-MM-dd");
    }
    /**
     * A missing file yields the epoch date string rather than null.
     */
    public static String getFileDate(String path) {
        File file = new File(path);
        if (file.exists()) {
            return formatDate(file.lastModified());
        }
        return "1970-01-01";
    }

    /**
     * A server time in seconds, to the minute, e.g. 2016-05-04 13:07.
     */
    public static String formatMinute(long seconds) {
        return formatWithPattern(seconds * 1000L, "yyyy-MM-dd HH:mm");
    }

    /**
     * A server time in seconds as "昨天 HH:mm" when it falls on the day before today, else as
     * formatMinute gives it.
     */
    public static String isYesterday(long seconds) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(seconds * 1000L);
        if (time.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && time.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + formatWithPattern(seconds * 1000L, "HH:mm");
        }
        return formatMinute(seconds);
    }
}
