/*
 * One-method callback; FloatingStylishOpenShortCutActivity implements it to hand the picked text
 * back to the app that called it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners;

/**
 * Told which generated text the user picked.
 */
public interface ResultListener {
    void onResult(String result);
}
