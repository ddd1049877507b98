/*
 * Favourites live as one JSON array string under a single key in a private preferences file. The
 * object holds no state of its own, so every instance sees the same list. Each call re-reads the
 * whole array, and addFavorite and removeFavorite write the full list back. addFavorite keeps each
 * text once, in the order it was first added.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.EmoticonItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite emoticons, kept in order of adding in the app's preferences.
 */
public class FavoritesStore {

    private static final String PREFS_NAME = "favorites";
    private static final String KEY_EMOTICONS = "emoticons";

    public List<EmoticonItem> getFavorites(Context context) {
        List<EmoticonItem> items = new ArrayList<>();
        for (String text : read(context)) {
            items.add(new EmoticonItem(text));
        }
        return items;
    }

    public boolean isFavorite(Context context, String text) {
        return read(context).contains(text);
    }

    public void addFavorite(Context context, String text) {
        List<String> texts = read(context);
        if (!texts.contains(text)) {
            texts.add(text);
            write(context, texts);
        }
    }

    public void removeFavorite(Context context, String text) {
        List<String> texts = read(context);
        // Drops only the first equal entry; removing a text that isn't stored still rewrites the
        // unchanged list.
        texts.remove(text);
        write(context, texts);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static List<String> read(Context context) {
        List<String> texts = new ArrayList<>();
        try {
            // With no stored value, the default "[]" yields an empty list.
            JSONArray array = new JSONArray(prefs(context).getString(KEY_EMOTICONS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                texts.add(array.getString(i));
            }
        } catch (JSONException e) {
            // If parsing fails, the entries read so far are returned (none if the array itself
            // won't parse), and the next write replaces the stored value.
            e.printStackTrace();
        }
        return texts;
    }

    private static void write(Context context, List<String> texts) {
        // apply updates the in-memory preferences at once and saves to disk later, so a read
        // straight after sees the change.
        prefs(context).edit().putString(KEY_EMOTICONS, new JSONArray(texts).toString()).apply();
    }
}
