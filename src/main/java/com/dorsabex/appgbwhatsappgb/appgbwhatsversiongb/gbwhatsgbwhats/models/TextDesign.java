/*
 * Immutable holder for one design's text, set once in the constructor and read through getText.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models;

/**
 * One ready-made text design.
 */
public class TextDesign {

    private final String text;

    public TextDesign(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
