/*
 * Holds a fixed list of fifteen ready-made designs and hands out a fresh copy of it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The ready-made text designs of the text designs tool.
 */
public class TextStyleProvider {

    /**
     * One entry contains \n and so spans several lines; some contain surrogate pairs, so length()
     * counts more chars than there are visible symbols.
     */
    private static final String[] STYLES = {
            "\u2605\u5F61 Good Morning \u5F61\u2605",
            "\u2665\u2661 Love You \u2661\u2665",
            "\uD83C\uDF89 Happy Birthday \uD83C\uDF82",
            "\u2022\u00B0\u00AF`\u2022\u2022 Good Night \u2022\u2022\u00B4\u00AF\u00B0\u2022",
            "\u00AF\\_(\u30C4)_/\u00AF",
            "\u3010 Thank You \u3011",
            "\u2727\uFF65\uFF9F: *\u2727\uFF65\uFF9F:* Best Friends *:\uFF65\uFF9F\u2727*:\uFF65\uFF9F\u2727",
            "\u2601 \u2602 Rainy Day \u2602 \u2601",
            "\u266A\u266B Let's Dance \u266B\u266A",
            "\u2728 Congratulations \u2728",
            "(\u3063\u25D4\u25E1\u25D4)\u3063 \u2665 Miss You \u2665",
            "\u2584\uFE3B\u0337\u033F\u253B\u033F\u2550\u2501\u4E00",
            "\u2554\u2550\u2550\u2557\n\u2551 Hi \u2551\n\u255A\u2550\u2550\u255D",
            "\u0295\u2022\u1D25\u2022\u0294 Hugs",
            "\u2618 Good Luck \u2618"};

    public ArrayList<String> getStyles() {
        // Returns a new ArrayList on each call, so a caller may add or remove entries without
        // touching STYLES or other callers' lists.
        return new ArrayList<>(Arrays.asList(STYLES));
    }
}
