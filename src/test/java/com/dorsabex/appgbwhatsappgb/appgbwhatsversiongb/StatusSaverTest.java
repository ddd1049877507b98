/*
 * Drives the status saver's folder-based tabs against real files under the emulated external
 * storage. Before each test, a status folder is filled with three media files and a .nomedia file,
 * and a primary volume plus an ExternalStorageProvider are registered, so that the tree URI handed
 * back from the folder picker resolves to that folder. pickedTab installs an edition, selects its
 * tab, answers the folder picker with the tree URI and waits for the grid. Tests then tick rows
 * through their check boxes and tap save or delete. StatusSaverDrawerTest uses the static helpers
 * too, so any change to them affects both classes.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.externalstorage.ExternalStorageProvider;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkPreviewActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    /**
     * The path below the storage root; the tree URI field writes the same folder as primary:
     * followed by this path.
     */
    static final String STATUSES = "WhatsApp/Media/.Statuses";

    /** Registers the phone's primary storage volume and its documents provider stand-in, as the phone has them. */
    static void registerStorageProvider() {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // The volume gets the id primary, matching the primary: prefix of the document id in the
        // tree URI, and points at the external storage directory where the test files are written.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // Registers the provider under its own authority, which is the authority the tree URI
        // names, so queries on that URI reach it.
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
    }

    /** A file of the given age in minutes, in a folder under the storage root. */
    static File file(String folder, String name, int ageMinutes) throws Exception {
        // Creates parent folders as needed and writes the file's name as its content, so no file
        // is empty. FileOutputStream truncates an existing file, which lets tests create the same
        // name again.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // The age counts back from now, so a smaller age means a newer file; for example 10
        // minutes is 600000 ms. The long literal keeps minutes times 60000 from overflowing int.
        file.setLastModified(System.currentTimeMillis() - ageMinutes * 60000L);
        return file;
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers a package that has only a name, so the package manager reports that edition as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper, its delayed tasks too, until the condition holds. */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 10 seconds, so a condition that never holds shows up as a later
        // assertion failure, not here.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor also advances the looper clock by 500 ms, so delayed posts run as well,
            // which plain idle would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    static GridView laidOut(GridView grid) {
        // Exact specs make the grid create children for its visible items, which getChildAt needs;
        // after a list change it has to be laid out again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        return grid;
    }

    /** The fragment of the status saver's tab at the position. */
    static Fragment tab(AppCompatActivity saver, int position) {
        // FragmentPagerAdapter tags its pages as android:switcher, the pager id and the position,
        // separated by colons. The lookup returns null until the pager has created that page.
        return saver.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    static String name(Object status) {
        // Document paths escape slashes as %2F, so the path is decoded first; for example one
        // ending in %2Fc.mp4 gives c.mp4 after the last slash.
        String path = Uri.decode(((StatusModel) status).getPath());
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private final Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:" + STATUSES);

    @Before
    public void statusFolder() throws Exception {
        // Ages of 30, 20, 10 and 5 minutes give the newest-first order c.mp4, b.png, a.jpg.
        // .nomedia is the newest of all, yet the lists count only 3 items.
        registerStorageProvider();
        file(STATUSES, "a.jpg", 30);
        file(STATUSES, "b.png", 20);
        file(STATUSES, "c.mp4", 10);
        file(STATUSES, ".nomedia", 5);
    }

    /** Picks the status folder on the tab of the installed edition and waits for its grid. */
    private GridView pickedTab(NikkMainActivity saver, int position, String edition) throws Exception {
        // The edition is installed before its tab is shown, so the tab offers folder access
        // instead of an install message.
        install(edition);
        ((ViewPager) saver.findViewById(R.id.viewpager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = tab(saver, position);
        tab.getView().findViewById(R.id.sAccessBtn).performClick();
        Intent picker = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Delivers the picker's result with the tree URI as data, as the system would. The tab
        // then stores the URI and starts listing the folder.
        shadowOf(saver).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        GridView grid = tab.getView().findViewById(R.id.WorkImageGrid);
        waitFor(() -> grid.getAdapter() != null);
        return laidOut(grid);
    }

    @Test
    public void homeOpensTheStatusSaverWithItsThreeEditionTabs() throws Exception {
        NikkFirstActivity home = Robolectric.buildActivity(NikkFirstActivity.class).setup().get();
        home.findViewById(R.id.statusSaverCard).performClick();
        NikkMainActivity saver = Screens.open(shadowOf(home).getNextStartedActivity());
        TabLayout tabs = saver.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("GB WhatsApp", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tab)).getText().toString());
    }

    @Test
    public void pickedFolderListsNewestFirstSavesAndDeletes() throws Exception {
        NikkMainActivity saver = Robolectric.buildActivity(NikkMainActivity.class).setup().get();
        GridView grid = pickedTab(saver, 0, "com.whatsapp");
        // The chosen tree is stored as the first edition's folder setting.
        assertEquals(tree.toString(), PreferenceUtils.getWhatsappFolder(saver));
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("c.mp4", name(grid.getAdapter().getItem(0)));
        assertEquals("b.png", name(grid.getAdapter().getItem(1)));
        assertEquals("a.jpg", name(grid.getAdapter().getItem(2)));

        View tab = tab(saver, 0).getView();
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.statusSelect)).setChecked(true);
        // Ticking a row shows the actionLay bar with the save and delete actions.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.actionLay).getVisibility());
        tab.findViewById(R.id.downloadIV).performClick();
        // Saving b.png, an image, copies it into the Images folder under the app's name in
        // Downloads.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                saver.getString(R.string.app_name) + "/Images/b.png");
        assertTrue(saved.exists());

        ((CheckBox) laidOut(grid).getChildAt(2).findViewById(R.id.statusSelect)).setChecked(true);
        // The grid is laid out again after the save so row 2, a.jpg, can be found. In this dialog
        // the negative button confirms the delete, as the check on a.jpg shows.
        tab.findViewById(R.id.deleteIV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(Environment.getExternalStorageDirectory(), STATUSES + "/a.jpg").exists());
        // Only a.jpg's row leaves the list, so 3 rows become 2.
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** Selects the first two rows, removes the first one's file, and taps the action. */
    static void actOnTwoWhereTheFirstIsGone(View tab, GridView grid, File first, int action) {
        ((CheckBox) laidOut(grid).getChildAt(0).findViewById(R.id.statusSelect)).setChecked(true);
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.statusSelect)).setChecked(true);
        // The file is removed after both rows are ticked but before the action, so one of the two
        // items fails while the other succeeds.
        first.delete();
        tab.findViewById(action).performClick();
        // Only delete asks for confirmation, and its negative button carries out the delete, as in
        // the test above.
        if (action == R.id.deleteIV) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Even when one item fails, the selection is cleared and the action bar is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.actionLay).getVisibility());
    }

    @Test
    public void eachStatusTabSavesAndDeletesTheRestWhenOneFileFails() throws Exception {
        // Runs for positions 0 and 2 only, the first and third edition tabs. b.png and c.mp4 are
        // written again each round because the round before removed them.
        for (int position = 0; position <= 2; position += 2) {
            file(STATUSES, "b.png", 20);
            File newest = file(STATUSES, "c.mp4", 10);
            NikkMainActivity saver = Robolectric.buildActivity(NikkMainActivity.class).setup().get();
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    saver.getString(R.string.app_name) + "/Images/b.png");
            // Removing any copy saved earlier makes the exists check below prove that this round's
            // save happened.
            saved.delete();
            GridView grid = pickedTab(saver, position, position == 0 ? "com.whatsapp" : "com.gbwhatsapp");
            View tab = tab(saver, position).getView();
            actOnTwoWhereTheFirstIsGone(tab, grid, newest, R.id.downloadIV);
            // c.mp4's file is gone, so the save shows save_error, yet b.png is still copied.
            assertEquals(saver.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
            assertTrue(saved.exists());
            actOnTwoWhereTheFirstIsGone(tab, grid, newest, R.id.deleteIV);
            assertEquals(saver.getString(R.string.delete_error), ShadowToast.getTextOfLatestToast());
            assertFalse(new File(Environment.getExternalStorageDirectory(), STATUSES + "/b.png").exists());
            // b.png's row leaves while c.mp4's failed row stays with a.jpg, so the count goes from
            // 3 to 2.
            assertEquals(2, grid.getAdapter().getCount());
        }
    }

    @Test
    public void previewSharesTheFileAndItsDeleteShrinksTheList() throws Exception {
        NikkMainActivity saver = Robolectric.buildActivity(NikkMainActivity.class).setup().get();
        GridView grid = pickedTab(saver, 0, "com.whatsapp");
        // Row 1 is b.png. The preview opens for result on that item, so the pager's current item
        // is 1.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(NikkPreviewActivity.class.getName(), open.getComponent().getClassName());
        NikkPreviewActivity preview = Robolectric.buildActivity(NikkPreviewActivity.class, open).setup().get();
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());

        preview.findViewById(R.id.shareIV).performClick();
        // The share is wrapped in a chooser, so the real send intent is read from its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<StatusModel> statuses = open.getParcelableArrayListExtra("images");
        assertEquals(Uri.parse(statuses.get(1).getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/*", send.getType());

        preview.findViewById(R.id.deleteIV).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(Environment.getExternalStorageDirectory(), STATUSES + "/b.png").exists());
        assertEquals(2, pager.getAdapter().getCount());
        // After a delete the preview sets result code 10. When that code is passed back to the
        // saver, its grid is left at the 2 remaining items.
        assertEquals(10, shadowOf(preview).getResultCode());
        shadowOf(saver).receiveResult(open, 10, null);
        assertEquals(2, grid.getAdapter().getCount());
        // Once the folder is empty, saving the current preview item fails and shows save_error.
        for (File status : new File(Environment.getExternalStorageDirectory(), STATUSES).listFiles()) {
            status.delete();
        }
        preview.findViewById(R.id.downloadIV).performClick();
        assertEquals(preview.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEditionsTabStoresAndReadsItsOwnFolder() throws Exception {
        // Only the third edition is installed. Its picker's initial URI ends with that edition's
        // status folder, with slashes escaped as %2F.
        install("com.gbwhatsapp");
        NikkMainActivity saver = Robolectric.buildActivity(NikkMainActivity.class).setup().get();
        ViewPager pager = saver.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment gbTab = tab(saver, 2);
        gbTab.getView().findViewById(R.id.sAccessBtn).performClick();
        Intent picker = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("GBWhatsApp%2FMedia%2F.Statuses"));
        shadowOf(saver).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), PreferenceUtils.getGbWhatsappFolder(saver));
        // The other two editions' folder settings stay empty, so each tab keeps its own key.
        assertEquals("", PreferenceUtils.getWhatsappFolder(saver));
        assertEquals("", PreferenceUtils.getBusinessFolder(saver));
        GridView grid = gbTab.getView().findViewById(R.id.WorkImageGrid);
        waitFor(() -> grid.getAdapter() != null);
        // The grid lists the three media files and leaves out .nomedia.
        assertEquals(3, grid.getAdapter().getCount());
    }
}
