/*
 * Gives static entry points for server calls. The typed forms hand off unchanged to RequestHelper:
 * request and post both use postFirst, requestPublic and sendCodeRequest both use postNone, and
 * get uses get. The JsonObject form parses into a JsonResponse and wraps the caller's listener in
 * JsonResponseListener, which splits results by resultcode. The nested RequestHelper offers that
 * JSON form beside its inherited methods.
 */
package app.net;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.parse.ResponseCallback;

/**
 * 接口调用入口。带解析类型的写法交给 RequestHelper；JSON 写法把 {"resultcode","reason","result"}
 * 转成 {"code","message","data"} 交给 listener，失败码交给 FailListener。
 */
public class ApiClient {

	/**
	 * 服务器返回了非成功的 resultcode
	 */
	public interface FailListener {
		void onFailResponse(int code, String message);
	}

	public static <T> Request request(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return RequestHelper.postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request post(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return RequestHelper.postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request get(String url, java.util.Map<String, ?> params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return RequestHelper.get(url, params, parser, listener, errorListener);
	}

	/**
	 * 不需要登录的接口
	 */
	public static <T> Request requestPublic(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return RequestHelper.postNone(url, params, parser, listener, errorListener);
	}

	public static <T> Request sendCodeRequest(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return RequestHelper.postNone(url, params, parser, listener, errorListener);
	}

	public static Request request(String url, Object params, final Response.Listener<JsonObject> listener,
			Response.ErrorListener errorListener, final FailListener failListener) {
		// errorListener goes to the request unchanged. failListener is consulted only by
		// JsonResponseListener, once a response has been parsed.
		return RequestHelper.postFirst(url, params, new JsonResponse(), new JsonResponseListener(listener, failListener),
				errorListener);
	}

	/**
	 * ApiClient.RequestHelper 与 app.net.RequestHelper 同一套写法，另有 JSON 写法。
	 */
	public static class RequestHelper extends app.net.RequestHelper {

		public static Request request(String url, Object params, Response.Listener<JsonObject> listener,
				Response.ErrorListener errorListener, FailListener failListener) {
			return ApiClient.request(url, params, listener, errorListener, failListener);
		}
	}

	/**
	 * Exists to fix ResponseCallback's type argument to JsonObject for the JSON form.
	 */
	static class JsonResponse extends ResponseCallback<JsonObject> {
	}

	/**
	 * 按 resultcode 分发：成功交给 listener，其他交给 failListener。
	 */
	static class JsonResponseListener implements Response.Listener<JsonObject> {
		private final Response.Listener<JsonObject> listener;
		private final FailListener failListener;

		JsonResponseListener(Response.Listener<JsonObject> listener, FailListener failListener) {
			this.listener = listener;
			this.failListener = failListener;
		}

		@Override
		public void onResponse(JsonObject response) {
			int code;
			try {
				// getAsString accepts resultcode as either a number or text. A missing resultcode
				// makes get return null and the call throw, so it becomes -1 just like non-numeric
				// text, and goes through the same comparison below.
				code = Integer.parseInt(response.get("resultcode").getAsString());
			} catch (Exception e) {
				code = -1;
			}
			JsonElement reason = response.get("reason");
			String message = reason == null || reason.isJsonNull() ? "" : reason.getAsString();
			if (code != ApiErrors.CODE_SUCCESS) {
				// A failure with no failListener is dropped, and listener is not called.
				if (failListener != null) {
					failListener.onFailResponse(code, message);
				}
				return;
			}
			JsonObject json = new JsonObject();
			json.addProperty("code", code);
			json.addProperty("message", message);
			// Gson stores an absent result as JSON null, so data is always present in the rebuilt
			// object.
			json.add("data", response.get("result"));
			if (listener != null) {
				listener.onResponse(json);
			}
		}
	}
}
