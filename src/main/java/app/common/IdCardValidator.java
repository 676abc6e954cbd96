/*
 * Validates an 18-character identity number in three steps: pattern, birth date and weighted check
 * character. It stops at the first step that fails.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity number (18 characters), which is also the number of a
 * driving licence: 17 digits whose 7th to 14th are a real birth date not after today, then the
 * check character computed from them by GB 11643 (a digit or X).
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String number) {
        if (number == null) {
            return false;
        }
        // Surrounding spaces are ignored, and a lower-case x is accepted as X.
        String id = number.trim().toUpperCase(Locale.US);
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
            // CHECK_CHARS. For example, a sum of 222 gives 2, so the last character must be X.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == CHECK_CHARS[sum % 11];
    }

    private static boolean isBirthDate(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects impossible dates such as 30 February instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return Integer.parseInt(text.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
