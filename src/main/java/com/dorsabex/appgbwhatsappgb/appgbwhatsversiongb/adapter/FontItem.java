package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter;

/**
 * One row of the fonts list: a style's name and a text written in it.
 */
public class FontItem {

    public final String fontName;
    public final String fontText;

    public FontItem(String fontName, String fontText) {
        this.fontName = fontName;
        this.fontText = fontText;
    }
}
