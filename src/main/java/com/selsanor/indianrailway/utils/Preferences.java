/*
 * Thin wrapper over the private shared-preferences file "indianrailway"; getString gives an empty
 * string for a key that was never stored.
 */
package com.selsanor.indianrailway.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its shared preferences.
 */
public class Preferences {
    private final SharedPreferences sharedPreferences;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("indianrailway", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
