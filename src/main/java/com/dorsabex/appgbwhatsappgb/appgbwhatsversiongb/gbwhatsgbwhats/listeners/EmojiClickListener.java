/*
 * One-method callback: the receiver gets the item's text directly and needs no access to the
 * grid's data.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners;

/**
 * Told which item of a symbol or emoji grid was tapped: its position and its text.
 */
public interface EmojiClickListener {
    void onItemClick(int position, String text);
}
