/*
 * Handles a WatchJsonRequest reply by logging the text and parsing it twice. One parse gives an
 * org.json JSONObject for the callback. The other runs through JsonUtils as AbsServerResponse, and
 * its map is merged into UserCache before onSuccess. Only JSONException is caught, and it is
 * reported as a ParseError.
 */
package app.net;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.alvotia.suso56.model.AbsServerResponse;
import app.cache.UserCache;
import app.common.JsonUtils;
import app.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class WatchJsonListener implements Response.Listener<String> {

    final WatchJsonRequest watchRequest;

    WatchJsonListener(WatchJsonRequest watchRequest) {
        this.watchRequest = watchRequest;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        try {
        	Logger.log("Watch->" + response);
            // Invalid JSON throws here, before the user is saved, and goes to onError.
            JSONObject res = new JSONObject(response);
            
  			AbsServerResponse result = JsonUtils.fromJson(response, AbsServerResponse.class);		
			// putAll merges the entries: keys from the reply overwrite cached keys of the same
			// name, and other cached keys stay.
			if(result!=null && result.map!=null){
				//保存用户信息
				UserCache.loadItems().putAll(result.map);
			}
			
            watchRequest.callback.onSuccess(res);
        } catch (JSONException e) {
            e.printStackTrace();
            watchRequest.callback.onError(new ParseError(e));
        }
    }
}
