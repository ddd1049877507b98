/*
 * Keeps the settings in one private SharedPreferences file, reached through prefs(), with get()
 * and put() doing every string read and write under fixed keys. A key that was never written reads
 * back as an empty string rather than null, and night mode falls back to MODE_NIGHT_NO. Writes go
 * through apply(), so the in-memory value changes at once and the disk write finishes later.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The status saver's settings, in one preferences file: the language, the night mode, and the
 * status folder (a document tree URI) that the user picked for each edition of the messenger.
 */
public class PreferenceUtils {

    /**
     * Every method opens the file by this name, so renaming it leaves earlier values behind.
     */
    private static final String PREFS_NAME = "status_saver";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NIGHT_MODE = "night_mode";
    private static final String KEY_WHATSAPP_FOLDER = "whatsapp_folder";
    private static final String KEY_BUSINESS_FOLDER = "business_folder";
    private static final String KEY_GB_WHATSAPP_FOLDER = "gb_whatsapp_folder";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getLanguage(Context context) {
        return get(context, KEY_LANGUAGE);
    }

    public static void setLanguage(Context context, String language) {
        put(context, KEY_LANGUAGE, language);
    }

    /**
     * Accepts any key; getNightMode reads back only an int saved under "night_mode".
     */
    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getNightMode(Context context) {
        return prefs(context).getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static String getWhatsappFolder(Context context) {
        return get(context, KEY_WHATSAPP_FOLDER);
    }

    /**
     * Stores the tree URI as a string; the getter returns an empty string until one has been
     * saved.
     */
    public static void setWhatsappFolder(Context context, String treeUri) {
        put(context, KEY_WHATSAPP_FOLDER, treeUri);
    }

    public static String getBusinessFolder(Context context) {
        return get(context, KEY_BUSINESS_FOLDER);
    }

    public static void setBusinessFolder(Context context, String treeUri) {
        put(context, KEY_BUSINESS_FOLDER, treeUri);
    }

    public static String getGbWhatsappFolder(Context context) {
        return get(context, KEY_GB_WHATSAPP_FOLDER);
    }

    public static void setGbWhatsappFolder(Context context, String treeUri) {
        put(context, KEY_GB_WHATSAPP_FOLDER, treeUri);
    }
}
