/*
 * Volley request that RequestHelper builds: it adds an x-token header chosen by tokenType, sends
 * params as UTF-8 JSON, and clears the SessionManager session when a reply shows failure. On
 * success the parsed object first reaches the listener through BaseRequest, and only then is its
 * resultcode checked. On error, a 401 status resets the session.
 */
package app.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.suso56.model.AbsServerResponse;
import app.common.JsonUtils;
import app.parse.ResponseCallback;
import app.log.Logger;
import app.session.SessionManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class AuthenticatedRequest<T> extends BaseRequest<T> {

	public static final String TOKEN_HEADER = "x-token";
	private Object params;
	//1,使用第一个，2，使用第二个，3，不做操作
	private int tokenType;
    
	public AuthenticatedRequest(int method, String url, Object params,
			ResponseCallback<T> parser, Response.Listener<T> listener,
			Response.ErrorListener errorListener,int tokenType) {
		super(method, url, params, parser, listener, errorListener);
		this.params = params;
		this.tokenType = tokenType;
	}
	
    public AuthenticatedRequest(String url, Object params,
            ResponseCallback<T> parser, Response.Listener<T> listener,
            Response.ErrorListener errorListener,int tokenType) { 
        super(Method.POST, url, params, parser, listener, errorListener);
        this.params = params;
        this.tokenType = tokenType;
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // Volley's default header map is empty and immutable, so an empty result is swapped for a
        // HashMap before put. A tokenType other than TYPE_FIRST or TYPE_SECOND adds no header.
        if (headers.isEmpty()) {
            headers = new HashMap<String, String>();
        }
        if(tokenType == RequestHelper.TYPE_FIRST){
        	//使用第一个TOKEN
        	headers.put(TOKEN_HEADER, SessionManager.getInstance().getTokenHeaderValue());
        }else if(tokenType == RequestHelper.TYPE_SECOND){
        	//使用第二个TOKEN
        	headers.put(TOKEN_HEADER, SessionManager.getInstance().getUserAgentHeader());
        }else if(tokenType == RequestHelper.TYPE_NONE){
        	//不使用TOKEN
        }
        return headers;
    }
    
    
    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] result = null;
		try {
			String paramsString = JsonUtils.toJson(params);
			Logger.log("请求接口："+getUrl());
			// A null JSON string leaves the body null, so Volley writes no body.
			if (paramsString != null) {
				Logger.log("请求参数: "+paramsString.replaceAll(" ", "").replaceAll("\n", ""));
				result = paramsString.getBytes("utf-8");
			}else{
				Logger.log("请求参数: ");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
    }
    
    @Override
    protected void deliverResponse(T response) {
        super.deliverResponse(response);
        
        // Runs after the listener, so the caller sees the failed reply before the session is
        // reset.
        logoutOnFailure(response);;
    }

	/**
	 * Null responses and objects that are not AbsServerResponse are ignored.
	 * String.valueOf(HTTP_OK) is "200", so resultcode "200" keeps the session and "500" or any
	 * other text resets it.
	 */
	public static <T> void logoutOnFailure(T response){
		if(response!=null && response instanceof AbsServerResponse){
            boolean success = ((AbsServerResponse)response).resultcode.equals(String.valueOf(HTTP_OK));
            if (!success) {
                SessionManager.getInstance().reset();
            }
        }
	}
    
    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        
        // Stays -1 when the error has no network response, as on a timeout, so only a real HTTP
        // 401 resets the session.
        int status = -1;
        if (error != null && error.networkResponse != null) {
            status = error.networkResponse.statusCode;
        }
        if (status == HTTP_UNAUTHORIZED) {
        	 SessionManager.getInstance().reset();
        }
    }
}
