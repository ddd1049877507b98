/*
 * Robolectric tests for the text tools reached from the first screen: the cards on the home grid,
 * and the text play, repeat and emoticon grid tools. Text play and repeat both run inside
 * NikkShowActivity, and the int extra "Home" picks the tool (2 is text play, 4 is repeat). Results
 * are read from the app's own views, from the clipboard and from the activities the shadows record
 * as started. Each getNextStartedActivity call removes the intent it returns, so every click's
 * start is read once, in order.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkEmoticonGridActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextToolsHomeTest {

    /**
     * The extra must be in the intent before the build, because the tool is chosen at create;
     * setup() runs create, start and resume and makes the activity visible before returning.
     */
    static Activity openTool(int home) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NikkShowActivity.class).putExtra("Home", home);
        return Robolectric.buildActivity(NikkShowActivity.class, intent).setup().get();
    }

    static String clipboardText() {
        // Reads only the first item of the primary clip, so a test that copied nothing fails here
        // rather than at an assertion.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static String sharedText(Activity activity) {
        // Share is expected to start a chooser; the text sits in the intent carried in the
        // chooser's EXTRA_INTENT, not in the chooser itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String openedBy(Activity home, int card) {
        // Returns the class name of the activity the card started and uses up that intent, so
        // later reads see only newer starts.
        home.findViewById(card).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeOpensTextToolsWhoseCardsOpenTheirScreensThroughTheAdGate() throws Exception {
        // The ad settings are written before any activity is built, so every screen set up
        // afterwards starts with an AdMob interstitial and a frequency of 1 already stored.
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        config.putString("interstitial", "admob");
        config.putString("ADMOB_INTERSTITIAL_FREQUENCY", "1");
        NikkFirstActivity first = Robolectric.buildActivity(NikkFirstActivity.class).setup().get();
        first.findViewById(R.id.textToolsCard).performClick();
        NikkHomeActivity home = Screens.open(shadowOf(first).getNextStartedActivity());
        assertEquals(NikkMainActivity.class.getName(), openedBy(home, R.id.item0));
        assertEquals(NikkEmoticonGridActivity.class.getName(), openedBy(home, R.id.item3));
        // Text play and repeat share one activity class, so each is recognised by a view only it
        // has: txt_reverseflip_text or nLine.
        home.findViewById(R.id.item2).performClick();
        Activity textPlay = Screens.open(shadowOf(home).getNextStartedActivity());
        assertNotNull(textPlay.findViewById(R.id.txt_reverseflip_text));
        home.findViewById(R.id.item4).performClick();
        Activity repeat = Screens.open(shadowOf(home).getNextStartedActivity());
        assertNotNull(repeat.findViewById(R.id.nLine));
    }

    @Test
    public void withFacebookInterstitialsACardOpensItsToolAtOnceWhenNoAdIsLoaded() throws Exception {
        new AppConfig(RuntimeEnvironment.getApplication()).putString("interstitial", "fb");
        NikkHomeActivity home = Robolectric.buildActivity(NikkHomeActivity.class).setup().get();
        // Runs the work that setup posted to the main thread, so the card click happens after the
        // home screen has finished it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NikkShowActivity.class.getName(), openedBy(home, R.id.item6));
        // Opened directly with extra 6, because openedBy already consumed the intent that the card
        // started.
        Activity glitch = Screens.open(new Intent(home, NikkShowActivity.class).putExtra("Home", 6));
        ((EditText) glitch.findViewById(R.id.editText)).setText("ok");
        // A long click on close33 must empty the input, so "ok" becomes "".
        glitch.findViewById(R.id.close33).performLongClick();
        assertEquals("", ((EditText) glitch.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void textPlayReversesFlipsAndTurnsUpsideDownThenCopiesAndShares() {
        Activity tool = openTool(2);
        ((EditText) tool.findViewById(R.id.inputtext)).setText("Hi 7!");
        // Reversal: "Hi 7!" read backwards is "!7 iH", still five characters.
        assertEquals("!7 iH", ((TextView) tool.findViewById(R.id.result_reverse)).getText().toString());
        // Flip keeps the order but replaces characters one for one: H and the space stay as they
        // are, while i, 7 and ! each become another character.
        assertEquals("H\u1D09 \u3125\u00A1", ((TextView) tool.findViewById(R.id.txt_flip_text)).getText().toString());
        // Reverse-flip is the flipped string read backwards.
        assertEquals("\u00A1\u3125 \u1D09H", ((TextView) tool.findViewById(R.id.txt_reverseflip_text)).getText().toString());
        // The flip row's copy button copies the flipped text, while share sends the reversed text.
        tool.findViewById(R.id.btncopy_flip).performClick();
        assertEquals("H\u1D09 \u3125\u00A1", clipboardText());
        tool.findViewById(R.id.btnshare).performClick();
        assertEquals("!7 iH", sharedText(tool));
    }

    @Test
    public void repeatBuildsCopiesWithAndWithoutNewLinesAndAsksForText() {
        Activity tool = openTool(4);
        TextView preview = tool.findViewById(R.id.preview_text);
        ((EditText) tool.findViewById(R.id.number)).setText("3");
        // With a count but no text, the button only shows the toast string.
        tool.findViewById(R.id.button).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast), ShadowToast.getTextOfLatestToast());
        ((EditText) tool.findViewById(R.id.editText)).setText("ab");
        tool.findViewById(R.id.button).performClick();
        // Three copies of "ab" with no separator give "ababab".
        assertEquals("ababab", preview.getText().toString());
        ((SwitchCompat) tool.findViewById(R.id.nLine)).setChecked(true);
        // Checking the switch rebuilds the preview at once, without another button press, and puts
        // a newline after every copy, the last one included.
        assertEquals("ab\nab\nab\n", preview.getText().toString());
        tool.findViewById(R.id.copy).performClick();
        assertEquals("ab\nab\nab\n", clipboardText());
    }

    @Test
    public void emoticonMadeFavouriteIsListedAndGoneAfterRemoval() {
        NikkEmoticonGridActivity grid = Robolectric.buildActivity(NikkEmoticonGridActivity.class).setup().get();
        GridView emoticons = grid.findViewById(R.id.emoticonGrid);
        // The first emoticon is read from the adapter, so the test does not depend on what the
        // list contains.
        String first = (String) emoticons.getAdapter().getItem(0);
        emoticons.performItemClick(null, 0, 0);
        assertEquals(first, clipboardText());
        // The long-click listener is called directly; the first long click adds this emoticon to
        // the favourites.
        emoticons.getOnItemLongClickListener().onItemLongClick(emoticons, null, 0, 0);
        grid.findViewById(R.id.favoritesButton).performClick();
        // Idling lets the queued work started by the favourites click run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = grid.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs these two calls.
        favourites.measure(0, 0);
        favourites.layout(0, 0, 720, 1280);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(first, ((TextView) favourites.getChildAt(0).findViewById(R.id.emoticonText)).getText().toString());
        assertEquals(View.GONE, grid.findViewById(R.id.nofavtext).getVisibility());

        // Returns to the grid so that its listener acts on the grid again.
        grid.getSupportFragmentManager().popBackStackImmediate();
        // A second long click on the same emoticon takes it out of the favourites.
        emoticons.getOnItemLongClickListener().onItemLongClick(emoticons, null, 0, 0);
        grid.findViewById(R.id.favoritesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.nofavtext).getVisibility());
    }
}
