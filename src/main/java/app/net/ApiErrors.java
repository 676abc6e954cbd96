/*
 * Integer result codes that server responses are compared against.
 */
package app.net;

/**
 * 服务器返回的 resultcode（转成 int 后）。
 */
public class ApiErrors {
	public static final int CODE_SUCCESS = 200;
	/**
	 * Token 缺失或失效，需要重新登录
	 */
	public static final int CODE_USER_NEED_LOGIN = 401;
}
