/*
 * Turns server timestamps in seconds into local date text through one private helper, and tests
 * typed text against precompiled mobile, email and URL patterns.
 */
package app.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Formats the server's timestamps and checks typed-in text. The server sends times in seconds
 * since the epoch; they are shown in the device's time zone.
 */
public class TimeFormatter {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Requires a final label of at least two letters after the last dot, and allows dots only
     * between non-empty labels.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * The scheme match ignores case. After '//', the first character may not be whitespace, '/',
     * '$', '.', '?' or '#', and no whitespace may follow, so a bare scheme fails.
     */
    private static final Pattern URL = Pattern.compile("^(https?)://[^\\s/$.?#][^\\s]*$",
            Pattern.CASE_INSENSITIVE);

    /**
     * Seconds are multiplied by 1000 to give Date its milliseconds. A new SimpleDateFormat is made
     * on each call, so no instance of that non-thread-safe class is shared.
     */
    private static String formatSeconds(long seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(seconds * 1000L));
    }

    /**
     * Date and time to the minute, e.g. 2016-05-04 13:07.
     */
    public static String format(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * Date only, e.g. 2016-05-04.
     */
    public static String formatDate(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    /**
     * Date and time to the second, e.g. 2016-05-04 13:07:45.
     */
    public static String formatDateTime(long seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Date and time to the minute, e.g. 2016-05-04 13:07.
     */
    public static String formatTime(long seconds) {
        // Gives exactly the same text as format.
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * The current year as text, e.g. "2016".
     */
    public static String getCurrentYear() {
        // Read from the device clock in its default time zone.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isValidMobile(String text) {
        // isValidMobile, isValidPhone and isMobileNumber all apply the same 11-digit mobile test,
        // so a landline number fails isValidPhone.
        return isMobile(text);
    }

    public static boolean isValidPhone(String text) {
        return isMobile(text);
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * An http or https address.
     */
    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text).matches();
    }

    public static boolean containsSpace(String text) {
        // \s also matches tabs and line breaks; the pattern is compiled on every call.
        return text != null && Pattern.compile("\\s").matcher(text).find();
    }
}
