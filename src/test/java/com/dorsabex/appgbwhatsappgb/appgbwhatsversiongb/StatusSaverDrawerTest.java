/*
 * Exercises NikkMainActivity and the screens around it. It covers the drawer rows that start
 * screens, open store links, share, switch tabs or open the language dialog; the media permission
 * request; the saved-files screen NikkMyStatusActivity; the chat link screen; the language and
 * night-mode settings; the web screen; and the popup that opens an installed edition. Helpers from
 * StatusSaverTest create files of a given age under the external storage root and lay out grids.
 * The After method puts night mode and the default locale back, since the language and night-mode
 * tests change process-wide state that later tests would otherwise inherit.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.StatusSaverTest.laidOut;
import static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.StatusSaverTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkChatActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkHelpActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkMyStatusActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkPolicyActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.waweb.NikkWAWebActivity;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverDrawerTest {

    @After
    public void dayModeInEnglish() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Locale.setDefault(Locale.US);
    }

    private static NikkMainActivity saver() {
        // Granting AdsManager.PERMISSIONS first keeps the storage rows from starting the
        // permission request that storageRowsAskForTheMediaPermissionsFirst checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AdsManager.PERMISSIONS);
        return Robolectric.buildActivity(NikkMainActivity.class).setup().get();
    }

    private static String opened(NikkMainActivity saver, int row) {
        saver.findViewById(row).performClick();
        Intent next = shadowOf(saver).getNextStartedActivity();
        // Returns the started component's class name. For an implicit intent it returns the action
        // and data joined by a space, so screen starts and link opens compare as one string each.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void drawerRowsOpenTheirScreensIntentsAndTabs() {
        NikkMainActivity saver = saver();
        String pkg = saver.getPackageName();
        assertEquals(NikkMyStatusActivity.class.getName(), opened(saver, R.id.nSaved));
        assertEquals(NikkHelpActivity.class.getName(), opened(saver, R.id.nHow));
        assertEquals(NikkPolicyActivity.class.getName(), opened(saver, R.id.nPrivacy));
        assertEquals(NikkWAWebActivity.class.getName(), opened(saver, R.id.nWeb));
        assertEquals(NikkChatActivity.class.getName(), opened(saver, R.id.nChat));
        // The rate row opens a market details link for the app's own package id, and the next row
        // opens a developer page in the store.
        assertEquals("android.intent.action.VIEW market://details?id=" + pkg, opened(saver, R.id.nRate));
        assertTrue(opened(saver, R.id.nMore).startsWith("android.intent.action.VIEW https://play.google.com/store/apps/dev"));
        saver.findViewById(R.id.nShare).performClick();
        // The share row sends text that contains the app's store details link.
        assertTrue(shadowOf(saver).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));
        saver.findViewById(R.id.nGbWapp).performClick();
        // nGbWapp starts nothing. It moves the pager to position 2, the third tab.
        assertEquals(2, ((ViewPager) saver.findViewById(R.id.viewpager)).getCurrentItem());
        saver.findViewById(R.id.nLang).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storageRowsAskForTheMediaPermissionsFirst() {
        // Without granted permissions, tapping a storage row starts the permission request instead
        // of the screen, and assertArrayEquals also pins the order: images first, then videos.
        NikkMainActivity saver = Robolectric.buildActivity(NikkMainActivity.class).setup().get();
        saver.findViewById(R.id.nSaved).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(saver).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                shadowOf(saver).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void savedImagesAndVideosAreListedNewestFirstAndDeletedButOneWhoseFileIsGone() throws Exception {
        // The two arrays are used in parallel: position 0 is the Images tab with .jpg, and
        // position 1 is the Videos tab with .mp4.
        String[] folders = {"Images", "Videos"}, extensions = {".jpg", ".mp4"};
        for (int position = 0; position < 2; position++) {
            // The files go under Download, then the app name, then the tab folder, counted from
            // the storage root; this is the Downloads path where StatusSaverTest finds a saved
            // image.
            String folder = "Download/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/" + folders[position];
            String extension = extensions[position];
            // old is 20 minutes old and new is 10, so newest-first order puts new at index 0.
            StatusSaverTest.file(folder, "old" + extension, 20);
            File newest = StatusSaverTest.file(folder, "new" + extension, 10);
            NikkMyStatusActivity saved = Robolectric.buildActivity(NikkMyStatusActivity.class).setup().get();
            ((ViewPager) saved.findViewById(R.id.viewpager)).setCurrentItem(position);
            // Idling lets the pager create the page for this position, so its fragment can be
            // found by tag.
            shadowOf(Looper.getMainLooper()).idle();
            View tab = StatusSaverTest.tab(saved, position).getView();
            GridView grid = tab.findViewById(R.id.videoGrid);
            // The grid gets its adapter only after the folder is read, so the looper is run until
            // the adapter appears.
            waitFor(() -> grid.getAdapter() != null);
            laidOut(grid);
            assertEquals(2, grid.getAdapter().getCount());
            assertTrue(((StatusModel) grid.getAdapter().getItem(0)).getPath().endsWith("new" + extension));
            // new's file is removed before both rows are deleted. old's file goes, the grid drops
            // from 2 rows to 1, and the failed row shows delete_error as a toast.
            StatusSaverTest.actOnTwoWhereTheFirstIsGone(tab, grid, newest, R.id.deleteIV);
            assertFalse(new File(Environment.getExternalStorageDirectory(), folder + "/old" + extension).exists());
            assertEquals(1, grid.getAdapter().getCount());
            assertEquals(saved.getString(R.string.delete_error), ShadowToast.getTextOfLatestToast());
            grid.getChildAt(0).performClick();
            // Tapping the remaining row opens the next screen for result with the extra
            // statusdownload set to download.
            assertEquals("download", shadowOf(saved).getNextStartedActivityForResult().intent.getStringExtra("statusdownload"));
        }
    }

    @Test
    public void chatOpensTheLinkWithCodeNumberAndMessageAndAsksForANumber() {
        NikkChatActivity chat = Robolectric.buildActivity(NikkChatActivity.class).setup().get();
        chat.findViewById(R.id.wapp).performClick();
        // With no country chosen, send only shows select_country and starts nothing.
        assertEquals(chat.getString(R.string.select_country), ShadowToast.getTextOfLatestToast());
        ((CountryCodePicker) chat.findViewById(R.id.ccp)).setSelection(1);
        ((EditText) chat.findViewById(R.id.phone_number_edt)).setText("9876543210");
        ((EditText) chat.findViewById(R.id.msg_edt)).setText("hi there");
        chat.findViewById(R.id.wapp).performClick();
        // The link puts the picked code, 91, in front of the number, and the space in the message
        // is encoded as %20.
        assertEquals("http://api.whatsapp.com/send?phone=919876543210&text=hi%20there", shadowOf(chat).getNextStartedActivity().getDataString());
    }

    @Test
    public void hindiChosenShowsTheTabTitlesInHindiAfterTheRestart() throws Exception {
        NikkMainActivity saver = saver();
        saver.findViewById(R.id.nLang).performClick();
        // Choosing Hindi stores hi through PreferenceUtils and finishes the activity, and the
        // restarted instance is built from the intent the old one started.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_hi).performClick();
        assertEquals("hi", PreferenceUtils.getLanguage(saver));
        assertTrue(saver.isFinishing());
        NikkMainActivity restarted = Screens.open(shadowOf(saver).getNextStartedActivity());
        TextView businessTab = (TextView) ((com.google.android.material.tabs.TabLayout) restarted.findViewById(R.id.tablayout))
                .getTabAt(1).getCustomView().findViewById(R.id.tab);
        // Tab 1 of the restarted screen must carry its Hindi title, which proves that the stored
        // language is applied when the screen is created.
        assertEquals("WA बिज़नेस", businessTab.getText().toString());
    }

    @Test
    public void nightModeSwitchStoresAndAppliesNightMode() {
        NikkMainActivity saver = saver();
        ((SwitchCompat) saver.findViewById(R.id.modeSwitch)).setChecked(true);
        // Checking the switch applies MODE_NIGHT_YES to the whole process and also stores it; the
        // After method undoes the process-wide part.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceUtils.getNightMode(saver));
    }

    @Test
    public void webScreenLoadsTheWebClient() {
        NikkWAWebActivity web = Robolectric.buildActivity(NikkWAWebActivity.class).setup().get();
        // The web screen's WebView must have loaded the web client's address when it is set up.
        assertEquals("https://web.whatsapp.com/", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void popupOpensAnInstalledEditionOrSaysItIsMissing() {
        NikkMainActivity saver = saver();
        saver.findViewById(R.id.whatsIV).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_wappgb).performClick();
        // With no edition installed, the popup's GB button only shows an install message.
        assertEquals("Please Install GB WhatsApp For Download Status!!!!!", ShadowToast.getTextOfLatestToast());
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.whatsapp";
        launcher.activityInfo.name = "com.whatsapp.Main";
        // Registers a launcher activity for the first edition's package, so the second tap must
        // find it and start that package.
        shadowOf(saver.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), launcher);
        saver.findViewById(R.id.whatsIV).performClick();
        popup.findViewById(R.id.btn_wapp).performClick();
        assertEquals("com.whatsapp", shadowOf(saver).getNextStartedActivity().getComponent().getPackageName());
    }
}
