package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored config: one SharedPreferences file shared by every instance. A missing string
 * reads as "", a missing int as 0, and a missing boolean as true (so firstStart holds until set).
 */
public class AppConfig {

    private static final String PREFS_NAME = "app_config";
    private final SharedPreferences preferences;

    public AppConfig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
