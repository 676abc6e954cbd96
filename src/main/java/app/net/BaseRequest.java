/*
 * Shared base for the app's Volley requests. It sets a JSON content type, turns the UTF-8 reply
 * into T through JsonUtils and the given ResponseCallback, and hands the result to the listener.
 * Parse failures become ParseError. A 401 error resets the SessionManager session after the error
 * listener runs. The params argument is not stored here; subclasses keep and serialize it.
 */
package app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.alvotia.suso56.model.AbsServerResponse;
import com.alvotia.suso56.model.WxServerResponse;
import com.google.gson.JsonSyntaxException;
import app.common.JsonUtils;
import app.parse.ResponseCallback;
import app.log.Logger;
import app.session.SessionManager;

import java.io.UnsupportedEncodingException;

/**
 * 基础网络请求父类
 * 封装了很多公用的网络请求处理
 * 
 */
public abstract class BaseRequest<T> extends Request<T> { 

    protected static final int HTTP_OK = 200;
    protected static final int HTTP_UNAUTHORIZED = 401;

    protected static final String ENCODING = "utf-8";
    /**
     * Evaluates to "application/json; charset=utf-8".
     */
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", ENCODING);

    private final Response.Listener<T> listener;
	
	private ResponseCallback<T> parser;

	public BaseRequest(int method, String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.parser = parser;
	}


	@Override
	public String getBodyContentType() {
		return CONTENT_TYPE;
	}
	
	@Override
	protected void deliverResponse(final T response) {
		// Listener exceptions are swallowed, so code that runs after super.deliverResponse still
		// runs; AuthenticatedRequest's logout check is one case.
		try {
			if (listener != null) {
				listener.onResponse(response);
			}
		} catch (Exception e) {
			//防止因监听器出错而强退，这里捕获异常。
			e.printStackTrace();
		}
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> result;
		try {
			// Decoded as UTF-8 whatever charset the response headers name.
			String data = new String(response.data, ENCODING);
			Logger.log("response="+data.replaceAll(" ", "").replaceAll("\n", ""));
			System.out.println("response="+data.replaceAll(" ", "").replaceAll("\n", ""));
			T parsedObject = JsonUtils.fromJsonType(data, parser);
			if(parsedObject instanceof AbsServerResponse){
				AbsServerResponse absObject = (AbsServerResponse)parsedObject;
				if(absObject.map!=null && absObject.map.size()>0){
				}
			}else if(parsedObject instanceof WxServerResponse){
				WxServerResponse absObject = (WxServerResponse)parsedObject;
			}
			// The reply's cache headers decide how Volley caches the parsed object.
			result = Response.success(parsedObject,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Only encoding and JSON-syntax failures are turned into ParseError here.
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}
	
	@Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        
        // -1 marks an error without a network response, which never matches 401.
        int status = -1;
        if (error != null && error.networkResponse != null) {
            status = error.networkResponse.statusCode;
        }
        if (status == HTTP_UNAUTHORIZED) {
        	 SessionManager.getInstance().reset();
        }
    }
}
