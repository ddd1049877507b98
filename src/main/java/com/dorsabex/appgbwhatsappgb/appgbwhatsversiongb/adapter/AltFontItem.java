package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter;

/**
 * One row of the alternative fonts list: a style's name and a text written in it.
 */
public class AltFontItem {

    public final String fontName;
    public final String fontText;

    public AltFontItem(String fontName, String fontText) {
        this.fontName = fontName;
        this.fontText = fontText;
    }
}
