/*
 * Turns text into glitch text by appending random combining marks after every char: encode() walks
 * the text and appendMarks() adds one kind of mark. All three appendMarks calls for a char draw
 * from a single Random, so they must stay in the same order for a given input to keep giving the
 * same output.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import java.util.Objects;
import java.util.Random;

/**
 * Glitch ("zalgo") text: after each character come as many combining marks of each kind as asked,
 * picked at random, first those above it, then those through it, then those below it. The marks are
 * drawn from a Random seeded from the text and the three counts, so the same input gives the same glitch.
 */
public class GlitchEncoder {

    static final String ABOVE = "\u030D\u030E\u0304\u0305\u033F\u0311\u0306\u0310\u0352\u0357\u0351\u0307\u0308\u030A"
            + "\u0342\u0343\u0344\u034A\u034B\u034C\u0303\u0302\u030C\u0350\u0300\u0301\u030B\u030F\u0312\u0313\u0314"
            + "\u033D\u0309\u0363\u0364\u0365\u0366\u0367\u0368\u0369\u036A\u036B\u036C\u036D\u036E\u036F\u033E\u035B";
    static final String MIDDLE = "\u0315\u031B\u0340\u0341\u0358\u0321\u0322\u0327\u0328\u0334\u0335\u0336\u035C"
            + "\u035D\u035E\u035F\u0360\u0362\u0338\u0337\u0361";
    static final String BELOW = "\u0316\u0317\u0318\u0319\u031C\u031D\u031E\u031F\u0320\u0324\u0325\u0326\u0329"
            + "\u032A\u032B\u032C\u032D\u032E\u032F\u0330\u0331\u0332\u0333\u0339\u033A\u033B\u033C\u0345\u0347\u0348"
            + "\u0349\u034D\u034E\u0353\u0354\u0355\u0356\u0359\u035A\u0323";

    public static String encode(String text, int up, int middle, int down) {
        StringBuilder out = new StringBuilder();
        // The seed covers all four arguments, so changing any one count reshuffles every mark, not
        // only the added ones.
        Random random = new Random(Objects.hash(text, up, middle, down));
        // Steps per UTF-16 char. For non-negative counts the output has text.length() × (1 + up +
        // middle + down) chars; for example, "ab" with 1, 0, 2 gives 8.
        for (int i = 0; i < text.length(); i++) {
            out.append(text.charAt(i));
            appendMarks(out, random, ABOVE, up);
            appendMarks(out, random, MIDDLE, middle);
            appendMarks(out, random, BELOW, down);
        }
        return out.toString();
    }

    private static void appendMarks(StringBuilder out, Random random, String marks, int count) {
        // A count of zero or below adds nothing.
        for (int i = 0; i < count; i++) {
            out.append(marks.charAt(random.nextInt(marks.length())));
        }
    }
}
