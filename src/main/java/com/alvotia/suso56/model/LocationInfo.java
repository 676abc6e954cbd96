/*
 * Position holder that also stores itself. save(Context) writes all four fields to a private
 * preferences file, and the Context constructor reads them back; the no-argument constructor
 * starts empty for a new fix. Both use the key constants below, so renaming a key loses the last
 * saved position.
 */
package com.alvotia.suso56.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * A position with its address and city. The Context constructor reads the last position kept by
 * save(Context) in the "location_info" preferences; with none kept, the position stays 0,0 and
 * the address and city stay null.
 */
public class LocationInfo implements Serializable {

    private static final String PREF_NAME = "location_info";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CITY = "city";

    private double latitude;
    private double longitude;
    private String address;
    private String city;

    public LocationInfo() {
    }

    public LocationInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Doubles go in as text because SharedPreferences has no double type. String.valueOf
        // round-trips exactly, so 31.2304 is saved as "31.2304" and reads back unchanged; with
        // nothing saved, "0" gives 0.0.
        latitude = Double.parseDouble(prefs.getString(KEY_LATITUDE, "0"));
        longitude = Double.parseDouble(prefs.getString(KEY_LONGITUDE, "0"));
        // Saving a null address or city through putString removes the key, so it reads back here
        // as null again.
        address = prefs.getString(KEY_ADDRESS, null);
        city = prefs.getString(KEY_CITY, null);
    }

    /**
     * Keeps this position as the last one, for the Context constructor to read back.
     */
    public void save(Context context) {
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a Context constructor in the same process sees the new values right away.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_LATITUDE, String.valueOf(latitude))
                .putString(KEY_LONGITUDE, String.valueOf(longitude))
                .putString(KEY_ADDRESS, address)
                .putString(KEY_CITY, city)
                .apply();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
