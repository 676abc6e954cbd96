/*
 * Static helpers shared across the app: network and storage checks, null-tolerant JSON getters
 * that fall back to "", an empty object or 0, a rounded-corner bitmap, common layout params, a
 * loading/empty image switch for ImageViews, and dp/sp/px conversions. None of them keeps state;
 * the density conversions read the display metrics of the given context each time.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Returns false for a null context or when there is no active network, without throwing.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which is treated as
        // unavailable.
        return networkInfo == null ? false : networkInfo.isAvailable();
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns "" when the key is absent, holds JSON null or cannot be read, so callers cannot tell
     * a missing value from an empty string.
     */
    public static String getJsonString(JSONObject json, String key) {
        String result = "";
        if (!json.isNull(key)) {
            try {
                result = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Falls back to a new empty JSONObject instead of null, so callers can chain further getters
     * on the result without null checks.
     */
    public static JSONObject getJsonObject(JSONObject json, String key) {
        JSONObject result = new JSONObject();
        if (!json.isNull(key)) {
            try {
                result = json.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns 0 for an absent or null key and also when the value cannot be read as an int, so 0
     * is ambiguous.
     */
    public static int getJsonInt(JSONObject json, String key) {
        int result = 0;
        if (!json.isNull(key)) {
            try {
                result = json.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Draws an opaque rounded rectangle as a mask, then draws the source with SRC_IN so only
     * pixels inside the mask survive; rx is used for both corner radii in pixels, e.g. a 100x100
     * bitmap with rx 50 becomes a circle.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int rx) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPX = rx;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        // SRC_IN keeps the source only where the mask already has alpha, so only the mask's alpha
        // matters, not its RGB.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return result;
    }

    /**
     * These factories return a new params object on each call, so callers can change one without
     * affecting other views.
     */
    public static final LinearLayout.LayoutParams matchWidthLayoutParams() {
        LinearLayout.LayoutParams result = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return result;
    }

    public static final LinearLayout.LayoutParams matchParentLayoutParams() {
        LinearLayout.LayoutParams result = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return result;
    }

    public static RelativeLayout.LayoutParams wrapRelativeLayoutParams() {
        RelativeLayout.LayoutParams result = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return result;
    }

    public static RelativeLayout.LayoutParams matchWidthRelativeLayoutParams() {
        RelativeLayout.LayoutParams result = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return result;
    }

    public static CustomApplication getApp() {
        return CustomApplication.getInstance();
    }

    /**
     * Uses the default page_loading animation and emptyview image.
     */
    public static void setLoadingState(ImageView view, boolean loading){
        setLoadingState(view, loading, R.drawable.page_loading, R.mipmap.emptyview);
    }
    /**
     * Does nothing for a null view; ids of zero or below fall back to the defaults.
     */
    public static void setLoadingState(ImageView view, boolean loading, int loadingSrcId, int emptySrcId) {
        if (view != null) {
            if(loadingSrcId<=0)
                loadingSrcId=R.drawable.page_loading;
            if(emptySrcId<=0)
                emptySrcId= R.mipmap.emptyview;
            // The loading resource must inflate to an AnimationDrawable, because getDrawable() is
            // cast to one right after it is set.
            if (loading) {
                view.setImageResource(loadingSrcId);
                ((AnimationDrawable) view.getDrawable()).start();
            } else
                view.setImageResource(emptySrcId);
        }
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float value) {
       // Scales by densityDpi / 160 and rounds half up, e.g. 10 dp at 480 dpi gives 10 * 3 + 0.5 =
       // 30.5, truncated to 30 px.
       return (int)(value * (context.getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }
    /**
     * The overloads with the arguments swapped only delegate, so the conversion logic lives in one
     * place.
     */
    public static int dpToPx(float value,Context context) {
        return dpToPx(context,value);
    }


    public static int pxToDp(Context context,float value) {
        // The inverse of dpToPx, e.g. 45 px at 480 dpi gives 160 * 45 / 480 + 0.5 = 15.5,
        // truncated to 15 dp.
        return (int)(160f * value / context.getResources().getDisplayMetrics().densityDpi + 0.5f);
    }

    public static int pxToDp(float value,Context context) {
        return pxToDp(context,value);
    }

    /**
     * sp转px
     */
    public static int spToPx(Context context,float sp) {
        Resources r = null;
        // A null context falls back to the system resources, so the user's font scale still
        // applies.
        r = context == null ? Resources.getSystem() : context.getResources();
        float scaledDensity = r.getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which includes the font scale, e.g. 14 sp at a scaledDensity of 2.0
        // gives 28.5, truncated to 28 px.
        return (int) (sp * scaledDensity+0.5f);
    }
    public static int spToPx(float sp,Context context) {
        return spToPx(context,sp);
    }

    /**
     * px转sp
     */
    public static int pxToSp(Context context,float px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // For example, 30 px at a scaledDensity of 2.0 gives 15.5, truncated to 15 sp.
        return (int) (px/fontScale + 0.5f);
    }
    public static int pxToSp(float px,Context context) {
        return pxToSp(context,px);
    }
}
