/*
 * Provides stateless device helpers: this app's versionCode, whether a service is running, and
 * decoding the picture behind a Uri, which is BitmapPicker's fallback. It also converts provinces
 * between an array and an id-keyed LinkedHashMap. provincesToMap keeps the array's order and
 * mapToProvinces reads the map's iteration order, so a round trip returns the provinces in order,
 * minus nulls and repeated ids.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.alvotia.suso56.model.Province;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Device and package facts, and the conversion between the province list and the province
 * cache's map.
 */
public class DeviceInfo {

    private static final String TAG = "DeviceInfo";

    /**
     * The provinces held in a province map, in the map's order. Values that are not provinces
     * are skipped.
     */
    public static Province[] mapToProvinces(Map<?, ?> map) {
        // Null gives an empty array rather than null, so callers can iterate without a check.
        if (map == null) {
            return new Province[0];
        }
        int count = 0;
        // The array is sized to the whole map first, and skipped values leave a tail that is cut
        // off below. For example, three values of which one is not a Province give a two-element
        // array.
        Province[] provinces = new Province[map.size()];
        for (Object value : map.values()) {
            if (value instanceof Province) {
                provinces[count++] = (Province) value;
            }
        }
        if (count < provinces.length) {
            Province[] shorter = new Province[count];
            System.arraycopy(provinces, 0, shorter, 0, count);
            return shorter;
        }
        return provinces;
    }

    /**
     * A map of the provinces in their order, keyed by province id.
     */
    public static LinkedHashMap<String, Province> provincesToMap(Province[] provinces) {
        LinkedHashMap<String, Province> map = new LinkedHashMap<String, Province>();
        if (provinces != null) {
            for (Province province : provinces) {
                if (province != null) {
                    // A repeated id replaces the earlier province but keeps its position: [A id 1,
                    // B id 2, C id 1] becomes {1: C, 2: B}.
                    map.put(String.valueOf(province.getProvince_id()), province);
                }
            }
        }
        return map;
    }

    /**
     * The installed versionCode of this app, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whether a service of this class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // The match uses the full class name that ActivityManager reports, so className must be
        // fully qualified.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes the picture behind a content or file Uri, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // decodeStream returns null for data it cannot decode, and that null passes straight
            // through. The stream is closed in finally on every path.
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to do
                }
            }
        }
    }
}
