/*
 * Main screen that swaps content fragments in a container based on navigation drawer choices, and
 * shows interstitial ads on screen changes and when leaving. Drawer taps reach onItemClick and
 * then showScreen. For positions 0, 1 and 4 it replaces the container fragment and records
 * currentScreen; for positions 2 and 3 it starts another activity or shows a toast. onBackPressed
 * uses currentScreen to choose between restoring that screen and leaving. onCreate wires the
 * drawer, builds AppConfig, starts the update screen when the configured version is newer,
 * preloads the Audience Network interstitial when configured, and shows screen 0. The static
 * appContext, config and interstitialAd are set in onCreate and read by the other methods.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

public class NikkMainActivity extends AppCompatActivity implements FragmentDrawer.DrawerItemListener {


    public static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    /**
     * Application context, set in onCreate before showScreen(0); showScreen uses it for toasts and
     * for the more-apps intent.
     */
    public static Context appContext;
    /**
     * Static, so showScreen and onBackPressed share one Audience Network interstitial.
     * loadInterstitialAd replaces it and onDestroy destroys it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Position of the last drawer choice that put a fragment in the container; positions 2 and 3
     * never change it. onBackPressed rebuilds the screen from this value.
     */
    public static int currentScreen;
    private Toolbar toolbar;
    private FragmentDrawer drawerFragment;
    /**
     * More-apps eligibility, 1 or 0, kept in this field between calls to checkMoreAppsEligible.
     */
    private int moreAppsEnabled = 0;
    private static AppConfig config;

    /**
     * Maps drawer positions to screens: 0, 1 and 4 create a fragment, 2 and 3 start an activity or
     * show a toast, and any other position does nothing. The container swap, the ad and the title
     * change below happen only when a fragment was created.
     */
    private void showScreen(int position) {
        Fragment fragment = null;
        String title = getString(R.string.app_name);
        switch (position) {
            case 0: {
                fragment = new HomeFragment();
                title = getString(R.string.title_home);
                break;
            }
            case 1: {
                fragment = new ShareFragment();
                title = getString(R.string.title_share);
                break;
            }
            case 2: {
                // Eligibility is rechecked on every tap, and the outcome is written to the "rd"
                // config value.
                if (checkMoreAppsEligible() != 1) {
                    config.putString("rd", "0");
                    Toast.makeText(appContext, "No More Apps", Toast.LENGTH_SHORT).show();
                } else {
                    config.putString("rd", "1");

                    // launch new activity
                    Intent i = new Intent(appContext, NikkMoreAppsActivity.class);
                    startActivity(i);
                }

                break;
            }
            case 3: {
                    // Opens a fixed web page in whichever app handles ACTION_VIEW. No fragment is
                    // set, so the current screen and title stay as they were.
                    String url = "https://appsite.example/2019/04/privacy-policy.html";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    break;

            }
            case 4: {
                fragment = new MessagesFragment();
                title = getString(R.string.title_messages);
                break;
            }
            default:
                break;
        }
        if (fragment != null) {
            // Recorded before the swap so that onBackPressed can rebuild this screen.
            currentScreen = position;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, fragment);
            // commit() throws if it runs after the activity has saved its state, unlike the
            // commitAllowingStateLoss call in onBackPressed.
            fragmentTransaction.commit();

            // The "interstitial" config value picks the ad network. "admob" uses the ad held by
            // NikkFirstActivity, "fb" uses interstitialAd, and any other value shows no ad.
            if (config.getString("interstitial").equalsIgnoreCase("admob")) {
                try {

                    // The ad is shown only when NikkFirstActivity allows it and the ad is already
                    // loaded. An exception here is only logged, and by then the fragment swap is
                    // already committed.
                    if (NikkFirstActivity.shouldShowInterstitial()) {
                        if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                            NikkFirstActivity.admobInterstitial.show();
                            // The listener is attached after show(). Only onAdClosed acts, calling
                            // NikkFirstActivity.showAdmobInterstitial.
                            NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdClosed() {
                                    NikkFirstActivity.showAdmobInterstitial();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (config.getString("interstitial").equalsIgnoreCase("fb")) {
                // The ad is shown only when it is loaded and not invalidated, and then only if
                // NikkFirstActivity allows it.
                if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    if (NikkFirstActivity.shouldShowInterstitial()) {
                        interstitialAd.show();
                        // Replaces the listener set in loadInterstitialAd. Its dismiss handler
                        // still starts the next load, so a later screen change can find an ad
                        // ready.
                        interstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad error callback
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Interstitial ad is loaded and ready to be displayed
                                if (ad == interstitialAd) {
                                    System.out.println("Milo_interstrialAd loaded. Click show to present!");
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Ad clicked callback
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                // Ad impression logged callback
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                interstitialAd.loadAd();

                            }
                        });
                    }
                }
            }
            // Set only when a new fragment was created, so positions 2 and 3 keep the old title.
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Returns the installer's package name, or an empty string when the platform reports none, so
     * callers can compare without a null check.
     */
    private String getInstallerPackage() {
        PackageManager pm = getPackageManager();

        // The package name of the application that installed this app
        String installer = pm.getInstallerPackageName(getPackageName());

        return (installer == null) ? "" : installer;
    }

    /**
     * Returns the stored developer-options setting as text, with "0" when it is unset. The
     * condition admits JELLY_BEAN and every later level; older levels always get "0".
     */
    private String getDevSettingsFlag() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return String.valueOf(android.provider.Settings.Secure.getInt(getContentResolver(), android.provider.Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0));
        }
        return String.valueOf(0);
    }

    /**
     * Replaces any existing interstitialAd with a new one for the placement under
     * "interstitialmainr" and attaches its listeners. It starts a load only when SUBSCRIBED is
     * "FALSE".
     */
    private void loadInterstitialAd() {

        // Instantiate an InterstitialAd object.

        // Cleanup
        if (interstitialAd != null) {
            // Destroying the old instance first keeps a single live ad in the static field.
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new InterstitialAd(this, config.getString("interstitialmainr"));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts the next load as soon as an ad is dismissed, so an ad can be ready for
                // the next screen change or back press.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (ad == interstitialAd) {
                    System.out.println("Milo_interstrialInterstitial ad failed to load: " + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                if (ad == interstitialAd) {
                    System.out.println("Milo_interstrialAd loaded. Click show to present!");
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                System.out.println("Milo_interstrial_onLoggingImpression");
            }
        });

        // load a new interstitial
        if (config.getString("SUBSCRIBED").equals("FALSE")) {
            // Exact, case-sensitive match on "FALSE"; any other value skips the load.
            interstitialAd.loadAd();
        }
    }

    /**
     * Returns 1 when the more-apps entry may be offered and 0 otherwise. "rd" is written as "1"
     * first, so the first check passes, and the result depends on the next two checks. For
     * example, developer options on gives flag "1", which clears moreAppsEnabled and returns 0.
     * Any exception leaves the result at 0.
     */
    private int checkMoreAppsEligible() {
        // More apps are offered only with developer options off and a Play Store install
        config.putString("rd", "1");
        int eligible = 0;
        try {
            if (config.getString("rd").contains("1")) {
                moreAppsEnabled = 1;
            }
            if (moreAppsEnabled == 1) {
                if (getDevSettingsFlag().equalsIgnoreCase("1")) {
                    moreAppsEnabled = 0;
                }
            }
            if (moreAppsEnabled == 1) {
                if (!getInstallerPackage().equalsIgnoreCase("com.android.vending")) {
                    moreAppsEnabled = 0;
                }
            }
            eligible = moreAppsEnabled;
        } catch (Exception e) {
        }
        return eligible;
    }

    private void setupExtras() {
    }

    /**
     * Runs the platform back handling directly, skipping this class's onBackPressed override. This
     * lets ad callbacks finish a back press without running the screen logic again.
     */
    public void finishBackNavigation() {
        super.onBackPressed();
    }

    /**
     * Drawer item positions arrive here through FragmentDrawer's listener and go straight to
     * showScreen.
     */
    @Override
    public void onItemClick(View view, int position) {
        showScreen(position);
    }

    /**
     * With an empty support back stack, back either leaves the activity, possibly after an
     * interstitial, or restores the screen recorded in currentScreen.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            Fragment fragment = null;
            final Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
            String title = getString(R.string.app_name);

            // Rebuilds the fragment for the last drawer screen. Case 2 and any other value leave
            // fragment null.
            switch (currentScreen) {
                case 0: {
                    fragment = new HomeFragment();
                    title = getString(R.string.title_home);
                    break;
                }
                case 1: {
                    fragment = new ShareFragment();
                    title = getString(R.string.title_share);
                    break;
                }
                case 4: {
                    fragment = new MessagesFragment();
                    title = getString(R.string.title_messages);
                    break;
                }
                case 2: {
                    break;
                }
                default:
                    break;
            }

            // Expects the container to hold a fragment and currentScreen to be 0, 1 or 4. If the
            // visible fragment already has the rebuilt screen's class, back means leaving.
            if (visibleFragment.getClass().equals(fragment.getClass()) && visibleFragment.isVisible()) {
                if (config.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                        // Back completes inside callback onAdClosed rather than straight
                                        // away, so the ad comes first.
                                        finishBackNavigation();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }
                                });
                            } else {
                                // If no ad is loaded or NikkFirstActivity declines, back completes
                                // right away.
                                finishBackNavigation();
                            }
                        } else {
                            finishBackNavigation();
                        }
                    } catch (Exception e) {
                        // An exception here is only logged, so that press does not leave the
                        // activity.
                        e.printStackTrace();
                    }
                } else if (config.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Same rule for the fb ad: when an ad is shown, back finishes after it is
                    // dismissed; in every other case it finishes immediately.
                    if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            interstitialAd.show();
                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    if (ad == interstitialAd) {
                                        System.out.println("Milo_interstrialAd loaded. Click show to present!");
                                    }

                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    interstitialAd.loadAd();
                                    // Completes the back press that the ad interrupted, after
                                    // starting the next ad load.
                                    finishBackNavigation();
                                }


                            });
                        } else {
                            finishBackNavigation();
                        }
                    } else {
                        finishBackNavigation();
                    }
                } else {
                    // No ad network is configured, so back leaves directly.
                    finishBackNavigation();
                }
            } else {
                // The container shows something other than currentScreen's fragment, so back
                // returns to that screen instead of leaving.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, fragment);
                // The swap goes through even if the activity has already saved its state, but then
                // it is not kept on restore.
                fragmentTransaction.commitAllowingStateLoss();
                getSupportActionBar().setTitle(title);
                System.out.println("backback");
            }
        } else {
            getFragmentManager().popBackStack();
            System.out.println("backback1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_main);

        // This method hides the screen keyboard on startup.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This call replaces the mode set on the line above, so the window ends with the keyboard
        // always hidden plus pan adjustment.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // FAN
        AudienceNetworkAds.initialize(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setupExtras();
        // The drawer fragment comes from the layout, so it exists after setContentView. setUp and
        // setListener must both run before the user can tap an item.
        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setListener(this);
        // appContext and config must be set before the ad load and showScreen(0) below, which read
        // them.
        appContext = getApplicationContext();

        config = new AppConfig(appContext);

        if (!"".equals(config.getString("app_id_ad_unit_id"))) {
            // AdMob is initialized only when an app id is configured.
            MobileAds.initialize(this, config.getString("app_id_ad_unit_id"));
        }

        if (config.getString("banner").equalsIgnoreCase("admob") || config.getString("interstitial").equalsIgnoreCase("admob")) {
            new AdRequest.Builder()
                    .build();
        }

        //If there is a newer version this activity will launch
        try {
            String currentversion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            System.out.println("Milo_versionold:" + currentversion + " new:" + config.getString("newversion"));
            // Versions are compared part by part, so "1.10" is newer than "1.9" and a missing part
            // counts as 0. A part that is not a number throws, gets logged below, and no update
            // screen appears.
            String[] current = currentversion.split("\\."), newer = config.getString("newversion").split("\\.");
            int order = 0;
            // The loop stops at the first unequal part. Example: current "1.2" and newer "1.2.1"
            // compare 1 with 1 and 2 with 2, then 0 (missing) with 1, giving order -1, so the
            // update screen starts.
            for (int i = 0; order == 0 && i < Math.max(current.length, newer.length); i++) {
                order = Integer.compare(i < current.length ? Integer.parseInt(current[i]) : 0, i < newer.length ? Integer.parseInt(newer[i]) : 0);
            }
            if (order < 0) {
                //app is old start the activity
                Intent newAppAvailableIntent = new Intent(this, NikkAppUpdaterActivity.class);
                newAppAvailableIntent.putExtra("newversion", config.getString("newversion"));
                // NEW_TASK with CLEAR_TASK clears the existing task, this activity included,
                // before the update screen starts. The rest of onCreate still runs.
                newAppAvailableIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(newAppAvailableIntent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load Interstitial Ad
        try {
            // Only the Audience Network ad is preloaded here; the AdMob interstitial is taken from
            // NikkFirstActivity.
            if (config.getString("interstitial").equalsIgnoreCase("fb")) {
                loadInterstitialAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the first screen, which also goes through showScreen's ad check.
        showScreen(0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nikkmenu_main, menu);
        menu.findItem(R.id.action_pro);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // After all initialize components should be cleared
        if (interstitialAd != null) {
            // The static field would otherwise keep the ad, built with this activity as its
            // context, after the activity is gone. Nulling it also makes the next
            // loadInterstitialAd skip its destroy step.
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Search is consumed with no action.
        if (id == R.id.action_search) return true;
        if (id == R.id.action_pro) {
            // The pro item is consumed either way; only users whose SUBSCRIBED value is exactly
            // "TRUE" get the message.
            if ((config.getString("SUBSCRIBED").equals("TRUE"))) {
                Toast.makeText(appContext, "You Are Already Pro User", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
