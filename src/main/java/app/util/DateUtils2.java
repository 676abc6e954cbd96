package app.util;

import java.io.File;
import java.text.SimpleDateFormat;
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
}
