// Stand-in for the app's own server: a refusal.
package standin;

/**
 * A refusal: answered as HTTP 200 with {"resultcode": code, "reason": reason}; the app shows the
 * reason. Codes used: 400 bad input, 401 not logged in, 404 no such record, 409 already exists,
 * and the app's own 2016 (third-party account not bound) and 2066 (mobile not registered).
 */
public class ApiError extends RuntimeException {
    public final String code;
    public final String reason;

    public ApiError(String code, String reason) {
        super(code + " " + reason);
        this.code = code;
        this.reason = reason;
    }

    public static ApiError bad(String reason) {
        return new ApiError("400", reason);
    }

    public static ApiError notFound(String reason) {
        return new ApiError("404", reason);
    }
}
