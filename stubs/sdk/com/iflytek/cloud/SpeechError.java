// Stand-in for the iFlytek MSC speech SDK: a recognition error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The code this stand-in reports: there is no recording device or speech service. */
    public static final int UNAVAILABLE = 20006;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    static SpeechError unavailable() {
        return new SpeechError(UNAVAILABLE, "语音识别不可用");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
