/*
 * Static entry points that wrap calls in AuthenticatedRequest, choose which session token it
 * sends, set a 20-second timeout with one retry, and add the request to the shared VolleyQueue.
 * The four core builders (postFirst, postSecond, postNone and the method-taking request) each
 * replace null params with an empty HashMap. The short-named overloads only forward to postFirst,
 * postNone or postSecond. get instead encodes params into the URL.
 */
package app.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import app.common.VolleyQueue;
import app.parse.ResponseCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHelper {

	/**
	 * Passed to AuthenticatedRequest as tokenType: 1 sends SessionManager's token header value, 2
	 * its user agent header value, and 3 sends no x-token header.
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
		// Null params become an empty HashMap, so the body is the JSON form of an empty map and
		// does not depend on how JsonUtils treats null.
		if (params == null) {
			params = new HashMap();
		}
		BaseRequest<T> request = new AuthenticatedRequest<T>(url, params,
				parser, listener, errorListener,TYPE_FIRST);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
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
		// Same as postFirst except for the token. Passing Method.POST explicitly matches what the
		// URL-only constructor does.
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
		// The caller picks the method, but tokenType is always TYPE_NONE, so no token header is
		// sent.
		BaseRequest<T> request = new AuthenticatedRequest<T>(method,url, params,
				parser, listener, errorListener,TYPE_NONE);
		//超时20秒，重试1次
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		VolleyQueue.getInstance().add(request);
		return request;
	}

	/**
	 * request/post/send/sendRequest/sendPostRequest/requestPost/sendAuthRequest
	 * 都用第一个Token发POST；postWithoutLogin/requestAnonymous/sendCodeRequest 不用Token；
	 * postPlatform 用第二个Token。
	 */
	public static <T> Request request(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request post(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request send(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request sendRequest(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request sendPostRequest(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request requestPost(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request sendAuthRequest(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postFirst(url, params, parser, listener, errorListener);
	}

	public static <T> Request postWithoutLogin(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postNone(url, params, parser, listener, errorListener);
	}

	public static <T> Request requestAnonymous(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postNone(url, params, parser, listener, errorListener);
	}

	public static <T> Request sendCodeRequest(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postNone(url, params, parser, listener, errorListener);
	}

	public static <T> Request postPlatform(String url, Object params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		return postSecond(url, params, parser, listener, errorListener);
	}

	/**
	 * GET请求：参数拼在地址后面，使用第一个Token
	 */
	public static <T> Request get(String url, Map<String, ?> params, ResponseCallback<T> parser,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// Parameters go into the URL instead of the body. Unlike HttpUtil.buildEncodedQuery, keys
		// are encoded too and there is no trailing separator.
		StringBuilder query = new StringBuilder(url);
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				query.append(query.indexOf("?") < 0 ? '?' : '&');
				try {
					query.append(URLEncoder.encode(entry.getKey(), "utf-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is always supported, so this is not expected; it is rethrown unchecked
					// rather than dropped.
					throw new IllegalStateException(e);
				}
			}
		}
		// params is null because the data is already in the URL; Volley sends no body for GET.
		BaseRequest<T> request = new AuthenticatedRequest<T>(Request.Method.GET, query.toString(), null,
				parser, listener, errorListener, TYPE_FIRST);
		request.setRetryPolicy(new DefaultRetryPolicy(
				 20 * 1000, 1, 1.0f));
		VolleyQueue.getInstance().add(request);
		return request;
	}
}
