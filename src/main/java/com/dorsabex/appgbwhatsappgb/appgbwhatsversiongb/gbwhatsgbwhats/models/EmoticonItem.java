/*
 * Immutable holder; FavoritesStore builds one for each stored favourite text when listing
 * favourites.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models;

/**
 * One emoticon, such as "(^_^)".
 */
public class EmoticonItem {

    private final String text;

    public EmoticonItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
