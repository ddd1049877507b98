/*
 * Robolectric tests that open the main screen and drive it as a user would. They cover the fonts
 * list, the alternate fonts card, and the drawer rows for share, privacy, messages and more apps.
 * They also cover the updater shown when config names a newer version. tapDrawerRow sends a real
 * down and up touch rather than performClick, so the drawer list's own touch handling picks the
 * row. The more-apps catalogue comes from a local stub server, and a refusal shows as a toast with
 * no activity started.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkAppUpdaterActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkMoreAppsActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.AltFontAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.AltFontItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.FontItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class FontsScreenTest {

    private static NikkMainActivity openFontsScreen() {
        // setup takes the activity through create, start and resume, so views exist and any
        // activity started during startup shows in getNextStartedActivity.
        return Robolectric.buildActivity(NikkMainActivity.class).setup().get();
    }

    /** Taps a drawer row as a finger would: down and up on the row. */
    private static void tapDrawerRow(NikkMainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.drawerList);
        View row = list.getChildAt(position);
        // Ten pixels in from the row's top-left corner, so the touch lands inside that row.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs any work the tap posted to the main looper before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fontsTabListsEveryStyleOfTheTypedSampleAndCopiesARow() {
        NikkMainActivity activity = openFontsScreen();
        ((EditText) activity.findViewById(R.id.fontsInput)).setText("Hi 2");
        ListView list = activity.findViewById(R.id.fontsList);
        // Seventeen styles, whatever text is typed.
        assertEquals(17, list.getAdapter().getCount());
        FontItem bold = (FontItem) list.getAdapter().getItem(0);
        assertEquals("Bold", bold.fontName);
        // The digit comes out as StylishCharSets.styles[0][2], the Bold row's 2, and the space is
        // kept as it is.
        assertEquals("\uD835\uDC07\uD835\uDC22 \uD835\uDFD0", bold.fontText);
        // Item 3 styles the letters but leaves the digit 2 plain.
        assertEquals("\u210B\uD835\uDCBE 2", ((FontItem) list.getAdapter().getItem(3)).fontText);
        // Item 14 writes 2 as the same string as styles[6][2], the Circled row.
        assertEquals("\u24BD\u24D8 \u2461", ((FontItem) list.getAdapter().getItem(14)).fontText);
        // Tapping row 0 copies its fontText exactly.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(bold.fontText, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fontsListCardShowsAltRowsWhoseStrikeAndUnderlineKeepEmojiWhole() {
        android.app.Activity tool = TextToolsHomeTest.openTool(11);
        ((EditText) tool.findViewById(R.id.fontsInput)).setText("Hi \uD83D\uDE00");
        ListView list = tool.findViewById(R.id.fontsList);
        // Tool 11 uses the alternate adapter, which also holds 17 rows.
        assertTrue(list.getAdapter() instanceof AltFontAdapter);
        assertEquals(17, list.getAdapter().getCount());
        // One mark follows every code point, the space included, and the emoji's two chars stay
        // together with a single mark after both.
        String strike = "H\u0336i\u0336 \u0336\uD83D\uDE00\u0336";
        assertEquals(strike, ((AltFontItem) list.getAdapter().getItem(15)).fontText);
        assertEquals("H\u0332i\u0332 \u0332\uD83D\uDE00\u0332", ((AltFontItem) list.getAdapter().getItem(16)).fontText);
        // A null view is enough, because the click copies by position.
        list.performItemClick(null, 15, 15);
        assertEquals(strike, TextToolsHomeTest.clipboardText());
    }

    @Test
    public void shareRowShowsAChooserWithTheStoreLink() {
        NikkMainActivity activity = openFontsScreen();
        tapDrawerRow(activity, 1);
        activity.findViewById(R.id.fragment_share_btn).performClick();
        // The share button starts a chooser, not the send intent itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a store details link ending with this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyRowOpensThePolicyAndMessagesRowShowsItsTexts() {
        NikkMainActivity activity = openFontsScreen();
        tapDrawerRow(activity, 3);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the file name at the end of the link is checked.
        assertTrue(view.getData().toString().endsWith("privacy-policy.html"));
        tapDrawerRow(activity, 4);
        // Row 4 shows a view titled Messages in this same activity.
        assertEquals("Messages", ((TextView) activity.findViewById(R.id.fragment_messages_title)).getText().toString());
    }

    @Test
    public void moreAppsListsTheCatalogueForAStoreInstallAndOpensARow() throws Exception {
        // A local stub server provides the catalogue, and its URL is handed to the app before the
        // screen opens.
        ConfigServer server = Screens.startServer();
        try {
            Screens.pointServerAt(server.url());
            Context app = RuntimeEnvironment.getApplication();
            // Recording the store as installer is required; the next test shows the row refused
            // otherwise.
            app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
            NikkMainActivity activity = openFontsScreen();
            tapDrawerRow(activity, 2);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The intent the drawer row started is launched by hand, since Robolectric only
            // records started activities.
            NikkMoreAppsActivity moreApps = Robolectric.buildActivity(NikkMoreAppsActivity.class, next).setup().get();
            RecyclerView list = moreApps.findViewById(R.id.recyclerView);
            long end = System.currentTimeMillis() + 10000;
            // The catalogue arrives asynchronously, so the test polls for up to 10 seconds until 3
            // items are present. It idles the main looper on each pass so posted results land.
            while (list.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Laying out creates the row views read below.
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("Notes Keeper", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
            assertEquals("Frames for your photos", ((TextView) list.getChildAt(1).findViewById(R.id.appdesc)).getText().toString());
            // The empty-state view stays hidden once items are present.
            assertEquals(View.GONE, moreApps.findViewById(R.id.noMatchesLL).getVisibility());
            // The row's image is shown once Glide has loaded the served image into it.
            ImageView image = list.getChildAt(0).findViewById(R.id.imageView);
            end = System.currentTimeMillis() + 10000;
            while (image.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            assertEquals(View.VISIBLE, image.getVisibility());
            // Its row, recycled for an app whose image is not loaded, shows the spinner and no image.
            list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 2);
            // image is still this row's view after rebinding, so its visibility now reflects
            // position 2.
            assertEquals(View.INVISIBLE, image.getVisibility());
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.loading_spinner).getVisibility());
            // Bound back to position 0, so a tap at (10, 10) hits the first app's row.
            list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 0);
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // The tap opens the first app's store page by that app's own package id.
            assertEquals("https://play.google.com/store/apps/details?id=example.notes",
                    shadowOf(moreApps).getNextStartedActivity().getDataString());
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the server running.
            server.stop();
        }
    }

    @Test
    public void moreAppsIsRefusedWithDeveloperSettingsOnOrAnotherInstaller() {
        Context app = RuntimeEnvironment.getApplication();
        NikkMainActivity activity = openFontsScreen();
        tapDrawerRow(activity, 2);
        // With no installer recorded, the row is refused with a toast.
        assertEquals("No More Apps", ShadowToast.getTextOfLatestToast());
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        // Clearing the toast record makes the next assertion depend on a new toast, not the first
        // one.
        ShadowToast.reset();
        tapDrawerRow(activity, 2);
        assertEquals("No More Apps", ShadowToast.getTextOfLatestToast());
        // Neither refused tap starts an activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionOpensTheUpdaterWhoseButtonOpensTheNewAppUrl() throws Exception {
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        // Config is written before the screen opens, because the version check runs at startup.
        config.putString("newversion", "1.5");
        config.putString("newappurl", "https://play.google.com/store/apps/details?id=new.app");
        NikkMainActivity activity = openFontsScreen();
        // The first activity the main screen starts is the updater.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NikkAppUpdaterActivity.class.getName(), next.getComponent().getClassName());
        NikkAppUpdaterActivity updater = Screens.open(next);
        assertEquals("New Version: v1.5", ((TextView) updater.findViewById(R.id.version)).getText().toString());
        updater.findViewById(R.id.updateButton).performClick();
        // The update button opens the configured newappurl.
        assertEquals("https://play.google.com/store/apps/details?id=new.app", shadowOf(updater).getNextStartedActivity().getDataString());
        config.putString("newversion", "1.0");
        // With newversion 1.0, a freshly opened screen starts nothing.
        assertEquals(null, shadowOf(openFontsScreen()).getNextStartedActivity());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.10";
        config.putString("newversion", "1.9");
        // Installed 1.10 against 1.9 must count as no update. Comparing the parts 10 and 9 as
        // numbers gives that, while plain text order would put "1.9" after "1.10".
        assertEquals(null, shadowOf(openFontsScreen()).getNextStartedActivity());
    }
}
