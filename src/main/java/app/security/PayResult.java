/*
 * Extracts the resultStatus value from a payment result string of key={value} parts separated by
 * ';'. parseResult must run before getResultStatus, which otherwise returns null; a null raw
 * string or a missing resultStatus part also leaves it null.
 */
package app.security;

/**
 * The result string Alipay hands back after a payment, in the form
 * resultStatus={9000};memo={...};result={...}. resultStatus 9000 means paid, 8000 still being
 * confirmed; other codes mean the payment failed or was cancelled.
 */
public class PayResult {

    /**
     * The part names whose starts can end a value; a part with any other name is taken into the
     * value before it.
     */
    private static final String[] KEYS = {"resultStatus", "memo", "result"};

    private final String raw;
    private String resultStatus;

    public PayResult(String raw) {
        this.raw = raw;
    }

    /**
     * Reads resultStatus out of the raw string. A value runs to the '}' closing it just before
     * the next "key={" part or the end, so a memo or result holding ';' or braces is skipped
     * whole.
     */
    public void parseResult() {
        if (raw == null) {
            return;
        }
        resultStatus = valueOf("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    private String valueOf(String key) {
        int start = partStart(key, 0);
        if (start < 0) {
            return null;
        }
        // Skips the key plus "={": for "resultStatus={9000};memo={}" the value starts at index 14,
        // memo's part starts at 20, so the substring is "9000};" and the two trims below leave
        // "9000".
        int valueStart = start + key.length() + 2;
        int end = raw.length();
        for (String other : KEYS) {
            int next = partStart(other, valueStart);
            // The nearest later part start bounds the value; resultStatus is checked too, so a
            // repeated resultStatus part also ends it.
            if (next >= 0 && next < end) {
                end = next;
            }
        }
        String value = raw.substring(valueStart, end);
        if (value.endsWith(";")) {
            value = value.substring(0, value.length() - 1);
        }
        if (value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Where "key={" starts at the beginning of the string or after a ';', from index from on.
     */
    private int partStart(String key, int from) {
        String part = key + "={";
        int index = raw.indexOf(part, from);
        // A match counts only at index 0 or right after a ';', so "key={" occurring mid-value is
        // skipped; -1 from indexOf also ends the loop.
        while (index > 0 && raw.charAt(index - 1) != ';') {
            index = raw.indexOf(part, index + 1);
        }
        return index;
    }
}
