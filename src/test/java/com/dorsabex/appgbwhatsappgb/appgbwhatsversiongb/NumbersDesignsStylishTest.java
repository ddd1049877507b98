/*
 * Drives three text tools opened through TextToolsHomeTest.openTool by index: 8 is the
 * styled-number list, 9 the text-design list, and 7 a bubble whose button starts
 * FloatingStylishOpenShortCutActivity. Each test sets input, forces its RecyclerView through
 * measure and layout so rows exist as children, reads row text by position, and taps copy buttons
 * or rows, checking the result with TextToolsHomeTest.clipboardText. The bubble test also builds
 * the stylish activity itself from a process-text intent, then checks that a tapped variant is
 * copied, set as the activity result and followed by finish.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.TextToolsHomeTest.clipboardText;
import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.TextToolsHomeTest.openTool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.TextStyleProvider;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.floating.stylish.FloatingStylishOpenShortCutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NumbersDesignsStylishTest {

    /**
     * A Robolectric view is never laid out on its own, so without this measure and layout the list
     * has no children and getChildAt returns null. The 0 spec is UNSPECIFIED, and the fixed 720 by
     * 1280 box is enough for the rows read here, up to index 5.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * Reads the TextView with that id inside the attached child at that position. Child positions
     * match adapter positions only because the list is never scrolled in these tests.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void styledNumbersShowTheDigitsInEachStyleAndSkipOtherCharacters() {
        Activity tool = openTool(8);
        EditText input = tool.findViewById(R.id.inputtext_stylish);
        input.setText("2024");
        // The list is laid out after setText so that its rows are bound from the new input; rows 0
        // and 5 are then compared with two different expected styles of the same four digits.
        RecyclerView rows = laidOut(tool, R.id.recycler_view);
        assertEquals("\uD835\uDFD0\uD835\uDFCE\uD835\uDFD0\uD835\uDFD2", rowText(rows, 0, R.id.textView));
        assertEquals("\uFF12\uFF10\uFF12\uFF14", rowText(rows, 5, R.id.textView));
        // The colon has no counterpart in the expected text below, so characters other than digits
        // are dropped rather than passed through.
        input.setText("12:3");
        // The return value is ignored because the same list object is laid out again, so the
        // reference in rows still points at the rebound rows.
        laidOut(tool, R.id.recycler_view);
        assertEquals("\uD835\uDFCF\uD835\uDFD0\uD835\uDFD1", rowText(rows, 0, R.id.textView));
        rows.getChildAt(0).findViewById(R.id.Copy_stylish).performClick();
        assertEquals("\uD835\uDFCF\uD835\uDFD0\uD835\uDFD1", clipboardText());
        // A tap on the row body rather than on its copy button opens a preview dialog, and
        // ShadowDialog.getLatestDialog returns the one most recently shown.
        rows.getChildAt(5).findViewById(R.id.linearclick).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("\uFF11\uFF12\uFF13", ((TextView) preview.findViewById(R.id.preview_font)).getText().toString());
        // A single space previews the digits, and copy takes the preview shown.
        input.setText(" ");
        laidOut(tool, R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.Copy_stylish).performClick();
        // Only the link between the copied text and the text on row 0 is checked, plus its first
        // two code points, so the full preview for a blank input is not pinned.
        assertEquals(rowText(rows, 0, R.id.textView), clipboardText());
        assertTrue(clipboardText().startsWith("\uD835\uDFCE\uD835\uDFCF"));
    }

    @Test
    public void textDesignCopyPutsItOnTheClipboard() {
        Activity tool = openTool(9);
        RecyclerView rows = laidOut(tool, R.id.textdesignre);
        // The expected text comes from a new TextStyleProvider, so row 1 must show the provider's
        // second style without change, and copying it must give the same string.
        String second = new TextStyleProvider().getStyles().get(1);
        assertEquals(second, rowText(rows, 1, R.id.text_designs));
        rows.getChildAt(1).findViewById(R.id.btn_copy6).performClick();
        assertEquals(second, clipboardText());
    }

    @Test
    public void bubbleOpensStylishTextWhoseVariantIsCopiedAndReturned() {
        Activity bubble = openTool(7);
        // The button only starts the activity. getNextStartedActivity removes that intent from the
        // shadow's queue without creating the activity.
        bubble.findViewById(R.id.floatingbutton).performClick();
        assertEquals(FloatingStylishOpenShortCutActivity.class.getName(),
                shadowOf(bubble).getNextStartedActivity().getComponent().getClassName());

        // Builds the intent that a text-selection action would deliver, with the selected word in
        // EXTRA_PROCESS_TEXT and an explicit class so that Robolectric can build it.
        Intent process = new Intent(Intent.ACTION_PROCESS_TEXT)
                .setClass(RuntimeEnvironment.getApplication(), FloatingStylishOpenShortCutActivity.class)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, "Hello");
        FloatingStylishOpenShortCutActivity stylish = Robolectric.buildActivity(FloatingStylishOpenShortCutActivity.class, process).setup().get();
        RecyclerView variants = laidOut(stylish, R.id.recycleggr_view);
        // The count is 17 for both Hello and Hi, so editing the input changes row contents but
        // never the number of variants.
        assertEquals(17, variants.getAdapter().getItemCount());
        assertEquals("\uD835\uDC07\uD835\uDC1E\uD835\uDC25\uD835\uDC25\uD835\uDC28", rowText(variants, 0, R.id.txt_result));
        ((EditText) stylish.findViewById(R.id.stylishInput)).setText("Hi");
        laidOut(stylish, R.id.recycleggr_view);
        assertEquals(17, variants.getAdapter().getItemCount());
        assertEquals("\uD835\uDC07\uD835\uDC22", rowText(variants, 0, R.id.txt_result));
        // A row tap does three things: it copies the variant, sets RESULT_OK with the same text
        // under EXTRA_PROCESS_TEXT, and finishes the activity.
        variants.getChildAt(0).performClick();
        assertEquals("\uD835\uDC07\uD835\uDC22", clipboardText());
        assertEquals(Activity.RESULT_OK, shadowOf(stylish).getResultCode());
        assertEquals("\uD835\uDC07\uD835\uDC22", shadowOf(stylish).getResultIntent().getStringExtra(Intent.EXTRA_PROCESS_TEXT));
        assertTrue(stylish.isFinishing());
    }
}
