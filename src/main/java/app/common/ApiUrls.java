/*
 * Builds every server endpoint as a static string when the class is first loaded, joining a path
 * to one base URL, and turns relative paths sent by the server into full addresses. The base URL
 * and the WeChat token address both pass through baseUrl, so each ends in one slash before a path
 * is added. All constants are fixed at class load, so the system properties must be set before
 * anything touches ApiUrls; a later change has no effect.
 */
package app.common;

import android.os.Environment;

/**
 * The server's addresses. All hang off one base URL, read from the setting "suso56.server"
 * (a system property; default a server on this machine, port 8080). WeChat's token service hangs
 * off the setting "suso56.wechat.api" (default WeChat's own API host).
 */
public class ApiUrls {

	/**
	 * Read only once. Every other server constant below is computed from this value. A property
	 * value without a trailing slash gets one from baseUrl, so a path like user/login follows a
	 * slash rather than running into the port number.
	 */
	public static final String BASE_URL = baseUrl(System.getProperty("suso56.server", "http://127.0.0.1:8080/"));

	// 用户
	public static final String SET_CODE_URL = BASE_URL + "user/captcha";
	/**
	 * Paths are written without a leading slash because BASE_URL always ends in one; a path
	 * starting with '/' would give a double slash after the base.
	 */
	public static final String SEND_CODE_URL = BASE_URL + "user/send_code";
	public static final String OTHER_SEND_CODE_URL = BASE_URL + "user/send_other_code";
	public static final String CHECK_MOBILE_CODE_URL = BASE_URL + "user/check_mobile_code";
	public static final String SMS_LOGIN_URL = BASE_URL + "user/sms_login";
	public static final String LOGIN_URL = BASE_URL + "user/login";
	public static final String LOGOUT_URL = BASE_URL + "user/logout";
	public static final String REGISTER_URL = BASE_URL + "user/register";
	public static final String RESET_PWD_URL = BASE_URL + "user/reset_pwd";
	public static final String UPDATE_PWD_URL = BASE_URL + "user/update_pwd";
	public static final String CHECK_LOGIN_PASSWORD_URL = BASE_URL + "user/check_password";
	public static final String UPDATE_MOBILE_URL = BASE_URL + "user/update_mobile";
	public static final String GET_INFO_URL = BASE_URL + "user/info";
	public static final String GET_OTHER_INFO_URL = BASE_URL + "user/other_info";
	public static final String UPDATE_INFO_URL = BASE_URL + "user/update_info";
	public static final String UPDATE_HEAD_PIC_URL = BASE_URL + "user/update_head_pic";
	public static final String IDENTITY_AUTH_URL = BASE_URL + "user/identity_auth";
	public static final String UPLOAD_PIC_URL = BASE_URL + "file/upload_pic";
	public static final String BIND_LOGIN_URL = BASE_URL + "user/bind_login";
	public static final String BIND_URL = BASE_URL + "user/bind";
	public static final String BIND_WX_DETAIL_URL = BASE_URL + "user/wx_bind_detail";
	public static final String CANCEL_WX_BIND_URL = BASE_URL + "user/cancel_wx_bind";
	/** 微信登录: 用授权得到的 code 换取 openid 和 access_token */
	public static final String WECHAT_TOKEN_URL = baseUrl(System.getProperty("suso56.wechat.api", "https://api.weixin.qq.com/")) + "sns/oauth2/access_token";
	/**
	 * Push and PC addresses go to the same server as the user addresses; only WECHAT_TOKEN_URL
	 * above is built on a different base.
	 */
	public static final String PUSH_DEVICE_URL = BASE_URL + "push/device";
	public static final String DESTORY_PUSH_URL = BASE_URL + "push/destroy";
	public static final String SET_PUSH_STATUS_URL = BASE_URL + "push/set_status";
	public static final String PC_LOGIN_RECORD_URL = BASE_URL + "pc/login_record";
	public static final String PC_GET_UNAME_URL = BASE_URL + "pc/get_uname";
	public static final String PC_GOODS_LOG_URL = BASE_URL + "pc/goods_log";

	// 货源、车源、线路
	public static final String ADD_GOODS_URL = BASE_URL + "goods/add";
	/**
	 * Each address here is a plain path with no query part or placeholder to fill in.
	 */
	public static final String UPDATE_GOODS_URL = BASE_URL + "goods/update";
	public static final String GOODS_LIST_URL = BASE_URL + "goods/list";
	public static final String ADD_CAR_URL = BASE_URL + "car/add";
	public static final String UPDATE_CAR_URL = BASE_URL + "car/update";
	public static final String CAR_LIST_URL = BASE_URL + "car/list";
	public static final String NEAR_CAR_LIST_URL = BASE_URL + "car/near_list";
	public static final String MY_CARS_URL = BASE_URL + "car/my_cars";
	public static final String USER_PUBLISH_URL = BASE_URL + "publish/list";
	public static final String DEL_PUBLISH_URL = BASE_URL + "publish/delete";
	public static final String CANCEL_PUBLISH_URL = BASE_URL + "publish/cancel";
	public static final String DEL_COLLECT_URL = BASE_URL + "publish/delete_collect";
	public static final String GOODS_LINE_LIST_URL = BASE_URL + "line/list";
	public static final String ADD_GOODS_LINE_URL = BASE_URL + "line/add";
	public static final String EDIT_GOODS_LINE_URL = BASE_URL + "line/edit";
	public static final String DEL_GOODS_LINE_URL = BASE_URL + "line/delete";
	public static final String CITY_LIST_URL = BASE_URL + "city/list";
	public static final String CITY_COMMON_URL = BASE_URL + "city/common";
	public static final String ADD_CONTACT_URL = BASE_URL + "contact/add";
	public static final String CONTACT_LIST_URL = BASE_URL + "contact/list";

	// 订单
	public static final String ADD_ORDER_URL = BASE_URL + "order/add";
	/**
	 * The order group also holds the comment, report and flow addresses, which use their own path
	 * roots rather than order/.
	 */
	public static final String ORDER_LIST_URL = BASE_URL + "order/list";
	public static final String ORDER_DETAIL_URL = BASE_URL + "order/detail";
	public static final String CONFIRM_ORDER_URL = BASE_URL + "order/confirm";
	public static final String CANCEL_ORDER_URL = BASE_URL + "order/cancel";
	public static final String REFUNDS_ORDER_URL = BASE_URL + "order/refunds";
	public static final String REMIND_URL = BASE_URL + "order/remind";
	public static final String START_ORDER_URL = BASE_URL + "order/start";
	public static final String DELIVERY_ORDER_URL = BASE_URL + "order/delivery";
	public static final String FINISH_ORDER_URL = BASE_URL + "order/finish";
	public static final String EVALUATE_ORDER_URL = BASE_URL + "order/evaluate";
	public static final String COMMENT_ORDER_URL = BASE_URL + "order/comment";
	public static final String ORDER_COMPLAINT_URL = BASE_URL + "order/complaint";
	public static final String COLLECT_ORDER_URL = BASE_URL + "order/collect";
	public static final String CANCEL_COLLECT_URL = BASE_URL + "order/cancel_collect";
	public static final String MY_COLLECT_URL = BASE_URL + "order/my_collect";
	public static final String COMMENT_LIST_URL = BASE_URL + "comment/list";
	public static final String REPORT_URL = BASE_URL + "report/add";
	public static final String FLOW_URL = BASE_URL + "flow/add";
	public static final String CHECK_FLOW_URL = BASE_URL + "flow/check";

	// 钱包、支付、保险
	public static final String ALIPAY_URL = BASE_URL + "pay/alipay";
	/**
	 * Pay, bank card and insurance addresses; AUTH_CHECK_URL at the end sits under tool/, not
	 * under any of those roots.
	 */
	public static final String WXPAY_URL = BASE_URL + "pay/wxpay";
	public static final String UNIONPAY_URL = BASE_URL + "pay/unionpay";
	public static final String UNIONPAY_VALIDATE_URL = BASE_URL + "pay/unionpay_validate";
	public static final String BALANCE_PAY_URL = BASE_URL + "pay/balance";
	public static final String CHECK_PAY_PASSWORD_URL = BASE_URL + "pay/check_password";
	public static final String SET_PAY_PASSWORD_URL = BASE_URL + "pay/set_password";
	public static final String DO_WITHDRAW_URL = BASE_URL + "pay/withdraw";
	public static final String USER_BILL_URL = BASE_URL + "pay/bill";
	public static final String ADD_BANKCARD_URL = BASE_URL + "bankcard/add";
	public static final String DEL_BANKCARD_URL = BASE_URL + "bankcard/delete";
	public static final String CHECK_RATE_URL = BASE_URL + "insurance/rate";
	public static final String CHECK_INSURANCE_URL = BASE_URL + "insurance/add";
	public static final String INSURANCE_DETAIL_URL = BASE_URL + "insurance/detail";
	public static final String INSURANCE_LIST_URL = BASE_URL + "insurance/list";
	public static final String AUTH_CHECK_URL = BASE_URL + "tool/idcard_check";

	// 查询服务
	public static final String JUHE_BANKCARD_URL = BASE_URL + "juhe/bankcard";
	/**
	 * These query paths are built on BASE_URL like the rest, so the queries go to the app's own
	 * server, not to a separate host.
	 */
	public static final String JUHE_CAR_CITY_URL = BASE_URL + "juhe/car_city";
	public static final String JUHE_CAR_URL = BASE_URL + "juhe/car";

	// 消息
	public static final String CHAT_GET_HEAD_URL = BASE_URL + "chat/get_head";
	public static final String CHAT_LIST_URL = BASE_URL + "chat/list";
	public static final String SET_HAS_READ_URL = BASE_URL + "chat/set_read";
	public static final String MESSAGE_LIST_URL = BASE_URL + "message/list";
	public static final String DEL_MESSAGE_URL = BASE_URL + "message/delete";

	// 设置
	public static final String FEEDBACK_URL = BASE_URL + "setting/feedback";
	public static final String GET_NEW_VERSION_URL = BASE_URL + "setting/version";
	public static final String QUESTION_URL = BASE_URL + "question/list";
	public static final String ANSWER_URL = BASE_URL + "question/answer";

	/**
	 * 拍照回单的本地保存路径
	 */
	public static final String RECEIPT_IMAGE_PATH = Environment.getExternalStorageDirectory() + "/suso56/receipt.jpg";

	/**
	 * Adds a slash only when one is missing, so a value that already ends in '/' is not doubled.
	 * Null cannot reach here, because both getProperty calls supply a default.
	 */
	private static String baseUrl(String url) {
		return url.endsWith("/") ? url : url + "/";
	}

	/**
	 * 服务器返回的相对路径补全为完整地址；空值和已是 http(s) 的地址原样返回。
	 */
	public static String ensureHttpUrl(String url) {
		if (url == null || url.length() == 0 || url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		// One leading slash is dropped so it does not double the base's slash: '/upload/a.jpg' and
		// 'upload/a.jpg' both become BASE_URL + 'upload/a.jpg'.
		return BASE_URL + (url.startsWith("/") ? url.substring(1) : url);
	}

	/**
	 * Gives the same result as ensureHttpUrl for every input, including null and empty.
	 */
	public static String getImageUrl(String path) {
		return ensureHttpUrl(path);
	}
}
