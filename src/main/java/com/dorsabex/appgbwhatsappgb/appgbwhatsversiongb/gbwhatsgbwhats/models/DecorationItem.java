/*
 * Mutable holder: unlike EmoticonItem and TextDesign, its text can be replaced after construction
 * through setText.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models;

/**
 * The text that one decoration row shows, inside that row's decoration.
 */
public class DecorationItem {

    private String text;

    public DecorationItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
