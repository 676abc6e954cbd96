/*
 * Converts Chinese text to pinyin and picks index letters for names. getSpelling splits text into
 * runs of Han characters and transliterates each run through a lazily created shared ICU
 * transliterator, falling back to per-character GB2312 initials when ICU cannot be loaded.
 * getFirstLetter tries the GB2312 initial first and uses getSpelling only after that. The
 * transliterator and icuMissing are static state guarded by transliterate's lock, and once ICU
 * fails to link it is never tried again.
 */
package app.util;

import android.icu.text.Transliterator;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin of Chinese text, for putting names (cities, countries, contacts) under letters.
 * <p>
 * getFirstLetter reads the initial of a first-level GB2312 character (the 3755 common ones, which
 * GB2312 orders by pinyin) from the code range it falls in; other Chinese characters go through
 * getSpelling. getSpelling uses the platform's ICU Han-Latin transliterator (Android 7.0 and
 * later), reading a leading character as a surname where that differs.
 * <p>
 * Limits: a character with several readings gets one of them (the GB2312 ranges give e.g. 长 C
 * and 厦 X); without ICU, getSpelling gives only the initial of each first-level character and
 * leaves other Chinese characters as they are.
 */
public class CharacterParser {

    /** First GB2312 code of each initial, and the end of the first level. */
    private static final int[] GB2312_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /**
     * One letter fewer than GB2312_STARTS has entries, so GB2312_STARTS[i + 1] in gb2312Initial
     * stays in range.
     */
    private static final String GB2312_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static Transliterator hanToLatin;
    private static boolean icuMissing;

    /**
     * The text with each run of Chinese characters replaced by its pinyin in lower case without
     * tones or spaces, e.g. "北京" gives "beijing". Other characters stay as they are.
     */
    public static String getSpelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder spelling = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int end = i;
            // Extends end over consecutive Han characters so a whole run is transliterated at
            // once; "A北京" copies 'A', then sends "北京" as one run.
            while (end < text.length() && isHan(text.charAt(end))) {
                end++;
            }
            if (end == i) {
                spelling.append(text.charAt(i));
                i++;
                continue;
            }
            String han = text.substring(i, end);
            String latin = transliterate(han);
            if (latin != null) {
                // Syllable spaces are dropped and case lowered, matching the fallback's lowercase
                // letters.
                spelling.append(latin.replace(" ", "").toLowerCase());
            } else {
                for (int k = 0; k < han.length(); k++) {
                    char letter = gb2312Initial(han.charAt(k));
                    // Without ICU, a character outside the first level stays as itself, so the
                    // output can mix lowercase initials with untouched Chinese characters.
                    spelling.append(letter != 0 ? Character.toLowerCase(letter) : han.charAt(k));
                }
            }
            i = end;
        }
        return spelling.toString();
    }

    /**
     * The upper-case letter a name files under: its first letter, or the pinyin initial of its
     * first Chinese character; "#" when there is none.
     */
    public static String getFirstLetter(String text) {
        // Surrounding whitespace is ignored; null, empty or blank text gives "#".
        if (text == null || text.trim().length() == 0) {
            return "#";
        }
        char first = text.trim().charAt(0);
        char letter = 0;
        if (isHan(first)) {
            letter = gb2312Initial(first);
            // Characters outside the first-level ranges fall back to the first letter of their
            // transliterated spelling.
            if (letter == 0) {
                String spelling = getSpelling(String.valueOf(first));
                letter = spelling.length() > 0 ? Character.toUpperCase(spelling.charAt(0)) : 0;
            }
        } else {
            letter = Character.toUpperCase(first);
        }
        // Anything outside A–Z gives "#", e.g. "3号" starts with '3'.
        return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : "#";
    }

    private static boolean isHan(char c) {
        // CJK Unified Ideographs and Extension A.
        return (c >= '\u4E00' && c <= '\u9FFF') || (c >= '\u3400' && c <= '\u4DBF');
    }

    private static char gb2312Initial(char c) {
        byte[] bytes;
        try {
            // A Chinese character encodes to two bytes; any other length is rejected below.
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        // Bytes are masked to 0–255 and combined high byte first; a code equal to GB2312_STARTS[1]
        // matches slot 1 and returns 'B', and a code at or past the last entry matches no slot and
        // returns 0.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < GB2312_LETTERS.length(); i++) {
            if (code >= GB2312_STARTS[i] && code < GB2312_STARTS[i + 1]) {
                return GB2312_LETTERS.charAt(i);
            }
        }
        return 0;
    }

    /**
     * Pinyin of Chinese text with spaces between syllables, or null without ICU.
     */
    private static synchronized String transliterate(String han) {
        if (icuMissing) {
            return null;
        }
        try {
            if (hanToLatin == null) {
                // Created once and reused; the synchronized method keeps calls on the shared
                // instance one at a time.
                hanToLatin = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
            }
            return hanToLatin.transliterate(han);
        } catch (LinkageError e) {
            icuMissing = true;
            return null;
        }
    }
}
