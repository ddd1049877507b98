/*
 * Builds one styled copy of a text per style name by walking its code points. The first thirteen
 * styles shift ASCII letters and digits into the mathematical alphanumeric block through
 * MATH_LETTERS and MATH_DIGITS, then swap the reserved points listed in HOLES for their glyphs
 * elsewhere. Style 13 maps printable ASCII to fullwidth and style 14 maps it to circled forms,
 * while the last two append one combining mark after each code point instead of mapping it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import android.content.Context;

import java.util.ArrayList;

/**
 * Writes a text in Unicode letter styles (mathematical alphanumerics, fullwidth, circled, and
 * combining strokes): one variant per style, in the order of styleNames(). Characters that a style
 * has no glyph for stay as they are.
 */
public class StylishTextGenerator {

    private static final String[] NAMES = {
            "Bold", "Italic", "Bold Italic", "Script", "Bold Script", "Fraktur", "Bold Fraktur",
            "Double Struck", "Sans", "Sans Bold", "Sans Italic", "Sans Bold Italic", "Monospace",
            "Fullwidth", "Circled", "Strikethrough", "Underline"};

    /** First code point of 'A' and of 'a' in each mathematical style, in NAMES order. */
    private static final int[][] MATH_LETTERS = {
            {0x1D400, 0x1D41A}, {0x1D434, 0x1D44E}, {0x1D468, 0x1D482}, {0x1D49C, 0x1D4B6},
            {0x1D4D0, 0x1D4EA}, {0x1D504, 0x1D51E}, {0x1D56C, 0x1D586}, {0x1D538, 0x1D552},
            {0x1D5A0, 0x1D5BA}, {0x1D5D4, 0x1D5EE}, {0x1D608, 0x1D622}, {0x1D63C, 0x1D656},
            {0x1D670, 0x1D68A}};

    /** First code point of '0' in each mathematical style, or 0 where the style has no digits. */
    private static final int[] MATH_DIGITS = {
            0x1D7CE, 0, 0, 0, 0, 0, 0, 0x1D7D8, 0x1D7E2, 0x1D7EC, 0, 0, 0x1D7F6};

    /** The letters that Unicode encodes outside the mathematical block: reserved code point, glyph. */
    private static final int[][] HOLES = {
            {0x1D455, 0x210E}, {0x1D49D, 0x212C}, {0x1D4A0, 0x2130}, {0x1D4A1, 0x2131},
            {0x1D4A3, 0x210B}, {0x1D4A4, 0x2110}, {0x1D4A7, 0x2112}, {0x1D4A8, 0x2133},
            {0x1D4AD, 0x211B}, {0x1D4BA, 0x212F}, {0x1D4BC, 0x210A}, {0x1D4C4, 0x2134},
            {0x1D506, 0x212D}, {0x1D50B, 0x210C}, {0x1D50C, 0x2111}, {0x1D515, 0x211C},
            {0x1D51D, 0x2128}, {0x1D53A, 0x2102}, {0x1D53F, 0x210D}, {0x1D545, 0x2115},
            {0x1D547, 0x2119}, {0x1D548, 0x211A}, {0x1D549, 0x211D}, {0x1D551, 0x2124}};

    /**
     * The context is not used.
     */
    public StylishTextGenerator(Context context) {
    }

    public String[] styleNames() {
        // Returns a clone, so callers cannot reorder the names that generate() relies on by index.
        return NAMES.clone();
    }

    public ArrayList<String> generate(String text) {
        ArrayList<String> variants = new ArrayList<>();
        for (int style = 0; style < NAMES.length; style++) {
            StringBuilder out = new StringBuilder();
            // Advances by charCount so that a surrogate pair is read and written as one code
            // point.
            for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
                int c = text.codePointAt(i);
                // Checked before styled(), so styled() never sees these two styles.
                if (style == NAMES.length - 2) {
                    out.appendCodePoint(c).append('\u0336');
                } else if (style == NAMES.length - 1) {
                    out.appendCodePoint(c).append('\u0332');
                } else {
                    out.appendCodePoint(styled(style, c));
                }
            }
            variants.add(out.toString());
        }
        return variants;
    }

    private static int styled(int style, int c) {
        int code = c;
        if (style < MATH_LETTERS.length) {
            // For example, 'C' in Bold gives 0x1D400 + 2 = 0x1D402.
            if (c >= 'A' && c <= 'Z') {
                code = MATH_LETTERS[style][0] + (c - 'A');
            } else if (c >= 'a' && c <= 'z') {
                code = MATH_LETTERS[style][1] + (c - 'a');
            } else if (c >= '0' && c <= '9' && MATH_DIGITS[style] != 0) {
                // For example, '7' in Bold gives 0x1D7CE + 7 = 0x1D7D5; styles with 0 here leave
                // digits as they are.
                code = MATH_DIGITS[style] + (c - '0');
            }
            // For example, 'h' in Italic gives 0x1D44E + 7 = 0x1D455, a reserved point, so the
            // listed 0x210E is returned instead. The check also runs on characters that were not
            // converted, so a reserved point already in the input is swapped too.
            for (int[] hole : HOLES) {
                if (hole[0] == code) {
                    return hole[1];
                }
            }
        } else if (style == MATH_LETTERS.length) {
            // Space and anything outside '!'..'~' stay as they are; 'A' gives 0xFF01 + 0x20 =
            // 0xFF21.
            if (c > ' ' && c <= '~') {
                code = 0xFF01 + (c - '!');
            }
        } else if (c >= 'A' && c <= 'Z') {
            code = 0x24B6 + (c - 'A');
        } else if (c >= 'a' && c <= 'z') {
            code = 0x24D0 + (c - 'a');
        } else if (c >= '1' && c <= '9') {
            // '1'..'9' count up from 0x2460, while '0' is handled on its own below.
            code = 0x2460 + (c - '1');
        } else if (c == '0') {
            code = 0x24EA;
        }
        return code;
    }
}
