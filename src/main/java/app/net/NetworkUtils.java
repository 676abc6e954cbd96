/*
 * Static shortcut that hands a Volley error to AppBaseActivity's shared network-error display.
 */
package app.net;

import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

public class NetworkUtils {

	public static void showErrorMessage(VolleyError error) {
		AppBaseActivity.showNetworkError(error);
	}
}
