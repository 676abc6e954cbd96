package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import app.common.VolleyQueue;
import app.parse.ResponseCallback;

import java.util.HashMap;

/**
 * Each helper gives the request a 20-second timeout with one retry, enqueues it on the shared
 * queue and returns it.
 */
public class RequestHelper {

	/**
	 * Values for AuthenticatedRequest's tokenType.
	 */
	public static final int TYPE_FIRST = 1;
	public static final int TYPE_SECOND = 2;
	public static final int TYPE_NONE = 3;
	/**
	 * 使用第一个Token
	 */
	public static <T> Request postFirst(String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		// Null params become an empty map, so getBody serializes an empty map instead of getting
		// null.
		if (params == null) {
			params = new HashMap();
		}
		BaseRequest<T> request = new AuthenticatedRequest<T>(url, params,
				parser, listener, errorListener,TYPE_FIRST);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		// With multiplier 1.0, Volley doubles the timeout on retry, so the attempts time out at 20
		// s and then 40 s.
		VolleyQueue.getInstance().add(request);
		return request;
	}
	/**
	 * 使用第二个Token
	 */
	public static <T> Request postSecond(String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		if (params == null) {
			params = new HashMap();
		}
		// The explicit POST constructor here behaves the same as the URL-only constructor used by
		// the others.
		BaseRequest<T> request = new AuthenticatedRequest<T>(Request.Method.POST,url, params,
				parser, listener, errorListener,TYPE_SECOND);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		VolleyQueue.getInstance().add(request);
		return request;
	}

	/**
	 * 不使用Token
	 */
	public static <T> Request postNone(String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		if (params == null) {
			params = new HashMap();
		}
		BaseRequest<T> request = new AuthenticatedRequest<T>(url, params,
				parser, listener, errorListener,TYPE_NONE);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		VolleyQueue.getInstance().add(request);
		return request;
	}

	/**
	 * 通用请求
	 */
	public static <T> Request request(int method,String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		if (params == null) {
			params = new HashMap();
		}
		// This is the only helper that takes a method; it never sends a token header.
		BaseRequest<T> request = new AuthenticatedRequest<T>(method,url, params,
				parser, listener, errorListener,TYPE_NONE);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		VolleyQueue.getInstance().add(request);
		return request;
	}
}
