/*
 * Robolectric tests that drive three tool screens opened through TextToolsHomeTest.openTool:
 * decoration (1), emoji (5) and glitch (6). They also call GlitchEncoder.encode directly. Each
 * test checks what rows and previews show and what reaches the clipboard or the share chooser.
 * Lists are read only after laidOut has created their rows. Glitch output is checked by its
 * structure through assertMarks, which tests only which pool each mark comes from.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.TextToolsHomeTest.clipboardText;
import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.TextToolsHomeTest.openTool;
import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.TextToolsHomeTest.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.GlitchEncoder;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DecorationEmojiGlitchTest {

    /**
     * ABOVE and BELOW are the accepted pools for the marks after each character; any member may
     * appear, repeats included.
     */
    private static final String ABOVE = "\u030D\u030E\u0304\u0305\u033F\u0311\u0306\u0310\u0352\u0357\u0351\u0307\u0308\u030A"
            + "\u0342\u0343\u0344\u034A\u034B\u034C\u0303\u0302\u030C\u0350\u0300\u0301\u030B\u030F\u0312\u0313\u0314"
            + "\u033D\u0309\u0363\u0364\u0365\u0366\u0367\u0368\u0369\u036A\u036B\u036C\u036D\u036E\u036F\u033E\u035B";
    private static final String BELOW = "\u0316\u0317\u0318\u0319\u031C\u031D\u031E\u031F\u0320\u0324\u0325\u0326\u0329"
            + "\u032A\u032B\u032C\u032D\u032E\u032F\u0330\u0331\u0332\u0333\u0339\u033A\u033B\u033C\u0345\u0347\u0348"
            + "\u0349\u034D\u034E\u0353\u0354\u0355\u0356\u0359\u035A\u0323";

    /**
     * A RecyclerView has no row children until it is measured and laid out, and the 720 by 1280
     * box gives room for the rows read below. Calling this again after a text change makes the
     * rows rebind before they are read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void decorationRowsShowTheTextAndCopyIt() {
        Activity tool = openTool(1);
        RecyclerView rows = laidOut(tool.findViewById(R.id.recycle_view_DF));
        assertEquals(99, rows.getAdapter().getItemCount());
        // Before typing, row 0 wraps a placeholder holding its 1-based number: position 0 shows
        // "Decoration 1".
        assertEquals("\u2605\u5F61 Decoration 1 \u5F61\u2605", ((TextView) rows.getChildAt(0).findViewById(R.id.decorationText)).getText().toString());
        ((EditText) tool.findViewById(R.id.edit_text_DF)).setText("hi");
        laidOut(rows);
        assertEquals("\u2605\u5F61 hi \u5F61\u2605", ((TextView) rows.getChildAt(0).findViewById(R.id.decorationText)).getText().toString());
        assertEquals("\uA9C1 hi \uA9C2", ((TextView) rows.getChildAt(2).findViewById(R.id.decorationText)).getText().toString());
        // Row 2's copy button copies exactly the text that row shows.
        rows.getChildAt(2).findViewById(R.id.decorationCopy).performClick();
        assertEquals("\uA9C1 hi \uA9C2", clipboardText());
        ((EditText) tool.findViewById(R.id.edit_text_DF)).setText("");
        laidOut(rows);
        // Clearing the box falls back to a fixed placeholder, not the numbered one.
        assertEquals("\u2605\u5F61 Preview text \u5F61\u2605", ((TextView) rows.getChildAt(0).findViewById(R.id.decorationText)).getText().toString());
    }

    @Test
    public void symbolSheetPutsTheTappedSymbolIntoTheText() {
        Activity tool = openTool(1);
        EditText input = tool.findViewById(R.id.edit_text_DF);
        input.setText("hi");
        // The cursor is placed after "hi", so inserted symbols land at the end.
        input.setSelection(2);
        tool.findViewById(R.id.symbolsdec).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView symbols = laidOut(sheet.findViewById(R.id.recyclerviewSheet));
        symbols.getChildAt(0).performClick();
        assertEquals("hi\u2665", input.getText().toString());
        ((RadioGroup) sheet.findViewById(R.id.radio_group_sym)).check(R.id.rd2);
        laidOut(symbols).getChildAt(1).performClick();
        assertEquals("hi\u2665\u2606", input.getText().toString());
        // back_delete removes one symbol from the end; delete then clears the whole text.
        sheet.findViewById(R.id.back_delete).performClick();
        assertEquals("hi\u2665", input.getText().toString());
        sheet.findViewById(R.id.delete).performClick();
        assertEquals("", input.getText().toString());
    }

    @Test
    public void emojiTapOnASecondTabAppendsThatTabsEmojiAndCopies() {
        Activity tool = openTool(5);
        TabLayout tabs = tool.findViewById(R.id.tabScrollable);
        tabs.getTabAt(1).select();
        // Idling the main looper runs the posted tab-change work, so the grid shows the second
        // tab's emoji.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = laidOut(tool.findViewById(R.id.rv_styles));
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        EditText text = tool.findViewById(R.id.edittx);
        // Each tap appends one emoji of two chars, so two taps give four.
        assertEquals("\uD83D\uDC36\uD83D\uDC31", text.getText().toString());
        tool.findViewById(R.id.close22).performClick();
        assertEquals("\uD83D\uDC36\uD83D", text.getText().toString());
        text.setText("\uD83D\uDC36");
        tool.findViewById(R.id.copy).performClick();
        assertEquals("\uD83D\uDC36", clipboardText());
    }

    /** Checks that each character of the text is followed by exactly its marks above, then below. */
    private static void assertMarks(String text, String glitched, int up, int down) {
        // Walks glitched with one index. Each text char consumes 1 + up + down positions, so "abc"
        // with up 2 and down 1 needs 3 × 4 = 12 chars.
        int at = 0;
        for (char c : text.toCharArray()) {
            assertEquals(c, glitched.charAt(at++));
            for (int i = 0; i < up; i++) {
                assertTrue(ABOVE.indexOf(glitched.charAt(at++)) >= 0);
            }
            for (int i = 0; i < down; i++) {
                assertTrue(BELOW.indexOf(glitched.charAt(at++)) >= 0);
            }
        }
        assertEquals(glitched.length(), at);
    }

    @Test
    public void glitchGivesEachCharacterExactlyItsMarksAndCopiesThem() {
        // Only the second and fourth arguments are non-zero here, matching two marks above and one
        // below per character.
        assertMarks("abc", GlitchEncoder.encode("abc", 2, 0, 1), 2, 1);
        assertEquals("abc", GlitchEncoder.encode("abc", 0, 0, 0));
        Activity tool = openTool(6);
        ((EditText) tool.findViewById(R.id.editText)).setText("ok");
        String preview = ((TextView) tool.findViewById(R.id.preview_text)).getText().toString();
        // The screen's own preview carries two marks above and two below each character, so "ok"
        // becomes 2 × 5 = 10 chars.
        assertMarks("ok", preview, 2, 2);
        tool.findViewById(R.id.copy).performClick();
        assertMarks("ok", clipboardText(), 2, 2);
    }

    @Test
    public void glitchCopiedAndSharedIsTheOneThePreviewShows() {
        Activity tool = openTool(6);
        // The second text is shorter, so a copy or share still holding the first text's preview
        // would fail.
        for (String text : new String[] {"Hi there", "ok"}) {
            ((EditText) tool.findViewById(R.id.editText)).setText(text);
            String preview = ((TextView) tool.findViewById(R.id.preview_text)).getText().toString();
            tool.findViewById(R.id.copy).performClick();
            // Compared with the shown preview string itself, so copy and share must reuse that
            // exact text rather than produce their own.
            assertEquals(preview, clipboardText());
            tool.findViewById(R.id.share).performClick();
            assertEquals(preview, sharedText(tool));
        }
    }
}
