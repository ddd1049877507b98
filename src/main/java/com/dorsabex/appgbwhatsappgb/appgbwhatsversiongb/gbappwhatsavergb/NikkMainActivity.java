/*
 * Hosts the main screen: a three-tab status browser, a sliding drawer menu, a popup that opens one
 * of three messaging apps, a language picker and a native ad slot. onCreate applies the saved
 * locale, builds the pager, tabs, drawer and dialogs, then starts an ad load. The ad network and
 * ad unit come from AppConfig keys. A launch from the popup sets a per-app flag, and the next
 * selection of that app's tab clears the flag and tells its fragment to reload statuses. A back
 * press may first show a shared interstitial held by NikkFirstActivity and completes the back
 * navigation only after that ad closes.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses.RecentStatusFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses.WaBusinessFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses.StatusFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.waweb.NikkWAWebActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.slidingrootnav.NavDrawer;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.slidingrootnav.NavDrawerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose views are looked up once in onCreate and kept in fields, so later listeners and
 * helpers can recolour or switch them without another lookup.
 */
public class NikkMainActivity extends AppCompatActivity {
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    /**
     * Static so code without an Activity reference can reach the application context; it is
     * assigned in onCreate before the ad code uses it.
     */
    public static Context	appContext;
    NavDrawer slidingRootNav;
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView whatsButton;
    ImageView navButton;
    ImageView topImage;
    LinearLayout wappLayout;
    LinearLayout wbappLayout;
    LinearLayout gbWappLayout;
    LinearLayout savedLayout;
    LinearLayout langLayout;
    LinearLayout shareLayout;
    LinearLayout rateLayout;
    LinearLayout privacyLayout;
    LinearLayout moreLayout;
    LinearLayout howLayout;
    LinearLayout webLayout;
    LinearLayout chatLayout;
    RelativeLayout darkLayout;
    ImageView wappIcon;
    ImageView wbappIcon;
    ImageView gbWappIcon;
    ImageView savedIcon;
    ImageView langIcon;
    ImageView shareIcon;
    ImageView rateIcon;
    ImageView privacyIcon;
    ImageView moreIcon;
    ImageView howIcon;
    ImageView webIcon;
    ImageView chatIcon;
    TextView wappText;
    TextView wbappText;
    TextView gbWappText;
    TextView savedText;
    TextView langText;
    TextView shareText;
    TextView rateText;
    TextView privacyText;
    TextView moreText;
    TextView howText;
    TextView webText;
    TextView chatText;
    SwitchCompat nightSwitch;

    /**
     * Both dialogs are built once in onCreate and then only shown or dismissed, so a click handler
     * must not run before setupMenuDialog and setupLangDialog.
     */
    Dialog menuDialog;
    Dialog langDialog;

    /**
     * Set to true by the matching launch method and cleared in onTabSelected, where a true value
     * triggers a status reload for that tab.
     */
    boolean whatsappLaunched = false;
    boolean businessLaunched = false;
    boolean gbLaunched = false;
    /**
     * Labels for tabs 0 to 2; the tab view builders index into it by position, so it must be
     * filled before createUnselectedTab or setupFirstTab runs.
     */
    String[] tabTitles;

    /**
     * Static and replaced on every onCreate; onBackPressed reads it, so it is set by the time the
     * user can press back.
     */
    private static AppConfig prefs;
    /**
     * Holds the Facebook native ad so its load callback can reject stale ad objects and onDestroy
     * can release it.
     */
    private com.facebook.ads.NativeAd fbNativeAd;
    private FrameLayout adPlaceholder;
    private UnifiedNativeAd admobNativeAd;
    private AdLoader adLoader;
    private LinearLayout adLayout,adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // The locale is applied before setContentView so the layout and every getString call below
       // resolve in the chosen language.
       AdsManager.setLocale(this, PreferenceUtils.getLanguage(this));



        setContentView(R.layout.nikkactivity_mainstatussaver);
        appContext = getApplicationContext();
        viewPager = findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager so the tab layout can create one tab
        // per page (three here).
        setupViewPager(viewPager);
        // Titles are read from resources instead of the adapter titles, so the tab labels follow
        // the locale set above.
        tabTitles = new String[3];
        tabTitles[0] = getResources().getString(R.string.wapp);
        tabTitles[1] = getResources().getString(R.string.wbapp);
        tabTitles[2] = getResources().getString(R.string.wapp_gb);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        // Every tab starts with the unselected look; setupFirstTab then overrides tab 0, which the
        // pager shows first.
        for(int i=0 ; i < tabLayout.getTabCount() ; i++) {
            tabLayout.getTabAt(i).setCustomView(createUnselectedTab(i));
        }
        setupFirstTab();
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        // A new AppConfig is built from the application context on every create, replacing any
        // earlier static instance.
        prefs = new AppConfig(appContext);
        // Must run after prefs is set, because loadNativeAds reads the ad switches from it.
        loadNativeAds(this);



        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with taps on the tab strip.
                viewPager.setCurrentItem(tab.getPosition());
                TabLayout.Tab selTab = tabLayout.getTabAt(tab.getPosition());
                // The old custom view is cleared first so the tab takes the new one; the same
                // pattern swaps back in onTabUnselected.
                selTab.setCustomView(null);
                selTab.setCustomView(createSelectedTab(tab.getPosition()));
                // Called with null, so it starts nothing; launchIntent only starts non-null
                // intents.
                launchIntent(null);

                // Each of the three position checks reloads only when the user opened that app
                // from the popup since the last visit and its status folder setting is not empty.
                if(tab.getPosition() == 0) {
                    if(whatsappLaunched) {
                        whatsappLaunched = false;
                        if(!PreferenceUtils.getWhatsappFolder(NikkMainActivity.this).equals("")) {
                            // Looks up the pager's fragment by the tag FragmentPagerAdapter gives
                            // its pages, android:switcher:<pager id>:<position>, because the
                            // adapter's own list is not used here; for position 0 the tag ends in
                            // ":0".
                            RecentStatusFragment recentStatusFragment = (RecentStatusFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + tab.getPosition());
                            recentStatusFragment.loadStatuses();
                        }
                    }
                }

                if(tab.getPosition() == 1) {
                    if(businessLaunched) {
                        businessLaunched = false;
                        if(!PreferenceUtils.getBusinessFolder(NikkMainActivity.this).equals("")) {
                            WaBusinessFragment waBusinessFragment = (WaBusinessFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + tab.getPosition());
                            waBusinessFragment.loadStatuses();
                        }
                    }
                }

                if(tab.getPosition() == 2) {
                    if(gbLaunched) {
                        gbLaunched = false;
                        if(!PreferenceUtils.getGbWhatsappFolder(NikkMainActivity.this).equals("")) {
                            StatusFragment statusFragment = (StatusFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + tab.getPosition());
                            statusFragment.loadStatuses();
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabLayout.Tab unselTab = tabLayout.getTabAt(tab.getPosition());
                unselTab.setCustomView(null);
                unselTab.setCustomView(createUnselectedTab(tab.getPosition()));
            }
        });

        // The nav button opens the drawer built below; a click before the drawer exists would
        // reach a null slidingRootNav, which cannot happen because both are set in this same
        // onCreate.
        navButton = (ImageView) findViewById(R.id.navIV);
        navButton.setOnClickListener((view) -> openDrawer(view));

        // Builds the sliding drawer closed, with the main content not clickable while it is open,
        // and restores its open state from the saved instance state.
        NavDrawerBuilder slidingRootNavBuilder = new NavDrawerBuilder(this);
        slidingRootNavBuilder.withMenuOpened(false);
        slidingRootNavBuilder.withContentClickableWhenMenuOpened(false);
        slidingRootNavBuilder.withSavedState(savedInstanceState);
        slidingRootNavBuilder.withMenuLayout(R.layout.menu_left_drawernikk);
        slidingRootNav = slidingRootNavBuilder.build();

        topImage = findViewById(R.id.nTop);
        // The header image is loaded through Glide rather than set directly.
        com.bumptech.glide.Glide.with(this).load(R.drawable.mtop_nikk).into(topImage);

        // The drawer layout must be in place (built above) before bindMenuViews, since its items
        // are found by id in this activity.
        bindMenuViews();
        setupMenuDialog();

        whatsButton = (ImageView) findViewById(R.id.whatsIV);
        whatsButton.setOnClickListener((view) -> showWhatsappMenu(view));
        // The language dialog is built last; it is needed only when the drawer's language item is
        // clicked.
        setupLangDialog();
    }


    /**
     * Same as createSelectedTab(0) but applied straight to tab 0, so the first page looks selected
     * before any selection event fires.
     */
    private void setupFirstTab() {
        LayoutInflater li = LayoutInflater.from(this);
        View v = li.inflate(R.layout.custom_tabnikk, null);
        TextView tabName = (TextView) v.findViewById(R.id.tab);

        tabName.setText(tabTitles[0]);
        tabName.setTextColor(getResources().getColor(R.color.tab_txt_press));
        tabName.setBackgroundResource(R.drawable.nikkpress_tab);
        // Sizes scale from a 1080x1920 reference screen, multiplying before dividing to keep
        // integer precision: on 720x1280 the width is 438*720/1080 = 292 px and the height is
        // 140*1280/1920 = 93 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                438*getResources().getDisplayMetrics().widthPixels/1080,
                140*getResources().getDisplayMetrics().heightPixels/1920);
        tabName.setLayoutParams(params);

        TabLayout.Tab tabFirst = tabLayout.getTabAt(0);
        tabFirst.setCustomView(null);
        tabFirst.setCustomView(v);
    }

    /**
     * Builds a fresh tab view in the pressed colours for the given position; position must be 0 to
     * 2 to index tabTitles.
     */
    public View createSelectedTab(int position) {
        LayoutInflater li = LayoutInflater.from(this);
        View v = li.inflate(R.layout.custom_tabnikk, null);
        TextView tabName = (TextView) v.findViewById(R.id.tab);

        tabName.setText(tabTitles[position]);
        tabName.setTextColor(getResources().getColor(R.color.tab_txt_press));
        tabName.setBackgroundResource(R.drawable.nikkpress_tab);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                438*getResources().getDisplayMetrics().widthPixels/1080,
                140*getResources().getDisplayMetrics().heightPixels/1920);
        tabName.setLayoutParams(params);
        return v;
    }

    /**
     * Builds a fresh tab view in the unpressed colours; onTabUnselected uses it to restore a tab
     * that loses selection.
     */
    public View createUnselectedTab(int position) {
        LayoutInflater li = LayoutInflater.from(this);
        View v = li.inflate(R.layout.custom_tabnikk, null);
        TextView tabName = (TextView) v.findViewById(R.id.tab);

        tabName.setText(tabTitles[position]);
        tabName.setTextColor(getResources().getColor(R.color.tab_txt_unpress));
        tabName.setBackgroundResource(R.drawable.unpress_tabnikk);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                438*getResources().getDisplayMetrics().widthPixels/1080,
                140*getResources().getDisplayMetrics().heightPixels/1920);
        tabName.setLayoutParams(params);
        return v;
    }

    /**
     * Page order fixes the tab positions used everywhere else: 0 recent statuses, 1 business
     * statuses, 2 the third app's statuses.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new RecentStatusFragment(), "Whatsapp");
        pagerAdapter.addFragment(new WaBusinessFragment(), "WA Business");
        pagerAdapter.addFragment(new StatusFragment(), "GB Whatsapp");
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Kept as a field so the adapter outlives setupViewPager; the adapter titles given there are
     * not what the tabs show.
     */
    TabFragmentAdapter pagerAdapter;

    /**
     * Pager adapter backed by two parallel lists; addFragment appends to both, so index i of each
     * list describes the same page.
     */
    static class TabFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * Call this only before the adapter is attached to the pager, because getCount is read
         * from the list size and nothing here notifies the pager of changes.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }
    }

    /**
     * Renders a loaded Facebook native ad into the ad container and registers the title and
     * call-to-action as clickable.
     */
    private void populateFbAd(com.facebook.ads.NativeAd ad) {
        // Detaches the ad from any views it was registered with before, so it can be bound to the
        // new layout.
        ad.unregisterView();
        adContainer = (LinearLayout) findViewById(R.id.native_ad_containerr);
        LayoutInflater inflater = LayoutInflater.from(appContext);




            // Inflated with attachToRoot false so the container's layout params apply, then added
            // by hand on the next line.
            adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1rnikk, adContainer, false);

        adContainer.addView(adLayout);
        // Add the AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The AdChoices view goes in at index 0 so it sits first in its container.
        AdChoicesView adChoicesView = new AdChoicesView(appContext, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);

        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button respond to clicks; the media view and icon are
        // passed to the SDK on their own.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    /**
     * Applies the chosen mode app-wide and stores the same constant under "night_mode", so the
     * switch state can be restored from PreferenceUtils on the next start.
     */
    private void onNightModeChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            PreferenceUtils.putInt(this, "night_mode", AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            PreferenceUtils.putInt(this, "night_mode", AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    /**
     * Each language handler saves its code, closes the dialog and restarts, so onCreate runs again
     * and setLocale picks up the new value; the other two differ only in the code ("hi", "ar").
     */
    private void onEnglishClick(View view) {
        PreferenceUtils.setLanguage(this, "en");
        langDialog.dismiss();
        restartActivity();
    }

    private void onHindiClick(View view) {
        PreferenceUtils.setLanguage(this, "hi");
        langDialog.dismiss();
        restartActivity();
    }

    private void onArabicClick(View view) {
        PreferenceUtils.setLanguage(this, "ar");
        langDialog.dismiss();
        restartActivity();
    }

    /**
     * Opens the drawer with animation.
     */
    private void openDrawer(View view) {
        slidingRootNav.openMenu(true);
    }

    /**
     * Shows the popup built in setupMenuDialog, which lists the three apps to open.
     */
    private void showWhatsappMenu(View view) {
        menuDialog.show();
    }

    /**
     * The flag is set before the launch so the first tab reloads when the user comes back and
     * selects it.
     */
    private void launchWhatsapp(View view) {
        try {
            whatsappLaunched = true;
            // If the package is not installed, getLaunchIntentForPackage returns null and starting
            // it throws, which falls into the catch and shows the install toast.
            startActivity(getPackageManager().
                    getLaunchIntentForPackage("com.whatsapp"));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NikkMainActivity.this, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
        }
        // The popup is dismissed whether or not the launch worked.
        menuDialog.dismiss();
    }

    private void launchWhatsappBusiness(View view) {
        try {
            businessLaunched = true;
            startActivity(getPackageManager().
                    getLaunchIntentForPackage("com.whatsapp.w4b"));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(NikkMainActivity.this, "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show();

        }
        menuDialog.dismiss();
    }

    private void launchGbWhatsapp(View view) {
        try {
            gbLaunched = true;
            startActivity(getPackageManager().
                    getLaunchIntentForPackage("com.gbwhatsapp"));

        } catch (Exception e) {
            Toast.makeText(NikkMainActivity.this, "Please Install GB WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        menuDialog.dismiss();
    }


    /**
     * Loads one native ad if "native_ads_enabled" is "yes" (any case): the "native" key picks
     * AdMob or Facebook, "nativeid" gives the unit id, and a load is only requested while
     * "SUBSCRIBED" is exactly "FALSE". The two network checks compare against different values, so
     * at most one branch runs; with any other value nothing loads.
     */
    private void loadNativeAds(Activity activity){
        /******************************************************************************************
         * Loads and Display Native Ads in Main Activity
         * Currently supported Ads
         * - Native Ads
         *     => Admob Native Ads
         *     => Facebook Native Ads
         ******************************************************************************************/
        if (prefs.getString("native_ads_enabled").equalsIgnoreCase("yes")) {
            if (prefs.getString("native").equalsIgnoreCase("admob")) {
                // The placeholder is looked up now so the load callback can fill it later.
                adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholderr);
                AdLoader.Builder builder = new AdLoader.Builder(appContext, prefs.getString("nativeid"));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The placeholder is made visible only once an ad has arrived.
                        adPlaceholder.setVisibility(View.VISIBLE);
                        // The previous ad is released before being replaced, so a second load does
                        // not leave the older one alive.
                        if (admobNativeAd != null) {
                            admobNativeAd.destroy();
                        }
                        admobNativeAd = unifiedNativeAd;


                        // Inflated with no parent; the placeholder's old views are removed before
                        // this one is added, so it always holds exactly one ad view.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unifiedr_frst_rajan_smallnikk, null);


                        bindAdmobAd(unifiedNativeAd, adView);
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adView);
                    }
                });


                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);

                // Load failures are ignored, so the placeholder simply stays as it was.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                });
                adLoader = builder.build();
                // The loader is built either way but only loads while the user is not subscribed.
                if (prefs.getString("SUBSCRIBED").equals("FALSE")) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }

            // The Facebook path keeps the ad in a field so its callback and onDestroy can find it.
            if (prefs.getString("native").equalsIgnoreCase("fb")) {
                fbNativeAd = new com.facebook.ads.NativeAd(appContext, prefs.getString("nativeid"));
                fbNativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        System.out.println("Alex_Native ad finished downloading all assets.");

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println("Alex_Native ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        System.out.println("Alex_Native ad is loaded and ready to be displayed!");
                        // Ignores callbacks for any ad other than the one currently held, so a
                        // replaced or released ad is never rendered.
                        if (fbNativeAd == null || fbNativeAd != ad) {
                            return;
                        }
                        // Inflate Native Ad into Container


                        populateFbAd(fbNativeAd);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        System.out.println("Alex_Native ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        System.out.println("Alex_Native ad impression logged!");
                    }
                });


                // As with AdMob, the request is made only when "SUBSCRIBED" equals "FALSE".
                if (prefs.getString("SUBSCRIBED").equals("FALSE")) {
                    fbNativeAd.loadAd();
                }
            }
        }
    }


    /**
     * Registers each asset view with the AdMob ad view, fills the ones the ad provides and hides
     * the rest, then hands the ad over with setNativeAd.
     */
    private void bindAdmobAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Any image the SDK adds to the media view is set to FIT_XY by the hierarchy listener
        // below.
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);

        // stretch images shown in the media view to fill it
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener(){
            @Override
            public void onChildViewAdded(View parent, View child){
                if (child instanceof ImageView){
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
            @Override
            public void onChildViewRemoved(View parent, View child){
            }
        });

        // The asset views are registered before any text is set, since the getters below return
        // exactly these registered views.
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is set with no null check, unlike the optional assets below.
        TextView headlineTv = (TextView) adView.getHeadlineView();
        headlineTv.setText(nativeAd.getHeadline());

        // Missing optional assets become INVISIBLE, keeping their space; only the icon below uses
        // GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView descriptionTv = (TextView) adView.getBodyView();
            descriptionTv.setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button tv = (Button) adView.getCallToActionView();
            tv.setText(nativeAd.getCallToAction());
        }

        // The icon view is set to GONE when the ad has no icon, so the text around it can take its
        // room.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView merchantTv = (TextView) adView.getPriceView();
            merchantTv.setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            TextView merchantTv = (TextView) adView.getStoreView();
            merchantTv.setText(nativeAd.getStore());
        }

        // getStarRating returns a Double; a present rating is cast to float for the RatingBar, for
        // example 4.5 shows four and a half stars.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Register lifecycle callbacks only for ads that report video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


    /**
     * Finishing and then starting the same intent creates a new instance, so the locale set in
     * onCreate is applied again.
     */
    void restartActivity() {
        finish();
        startActivity(getIntent());
    }



    /**
     * Tints the icon with SRC_IN so only its shape takes the colour, and gives the label the same
     * colour.
     */
    void tintMenuItem(ImageView imageView, TextView textView, int color) {
        imageView.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(color));
    }

    /**
     * Returns every drawer item to the unpressed colour; the click handler calls this before
     * highlighting the item that was tapped.
     */
    void resetMenuItems() {
        tintMenuItem(wappIcon, wappText, R.color.drawer_unpress);
        tintMenuItem(wbappIcon, wbappText, R.color.drawer_unpress);
        tintMenuItem(gbWappIcon, gbWappText, R.color.drawer_unpress);
        tintMenuItem(savedIcon, savedText, R.color.drawer_unpress);
        tintMenuItem(savedIcon, savedText, R.color.drawer_unpress);
        tintMenuItem(langIcon, langText, R.color.drawer_unpress);
        tintMenuItem(howIcon, howText, R.color.drawer_unpress);
        tintMenuItem(shareIcon, shareText, R.color.drawer_unpress);
        tintMenuItem(rateIcon, rateText, R.color.drawer_unpress);
        tintMenuItem(privacyIcon, privacyText, R.color.drawer_unpress);
        tintMenuItem(moreIcon, moreText, R.color.drawer_unpress);
        tintMenuItem(webIcon, webText, R.color.drawer_unpress);
        tintMenuItem(chatIcon, chatText, R.color.drawer_unpress);
    }

    /**
     * Finds every drawer item, gives each its own click listener and restores the night mode
     * switch; the drawer layout must be in place first, or these lookups return null.
     */
    public void bindMenuViews() {
        wappLayout = (LinearLayout) findViewById(R.id.nWapp);
        wbappLayout = (LinearLayout) findViewById(R.id.nWbapp);
        gbWappLayout = (LinearLayout) findViewById(R.id.nGbWapp);
        savedLayout = (LinearLayout) findViewById(R.id.nSaved);
        darkLayout = (RelativeLayout) findViewById(R.id.nDark);
        langLayout = (LinearLayout) findViewById(R.id.nLang);
        shareLayout = (LinearLayout) findViewById(R.id.nShare);
        rateLayout = (LinearLayout) findViewById(R.id.nRate);
        privacyLayout = (LinearLayout) findViewById(R.id.nPrivacy);
        moreLayout = (LinearLayout) findViewById(R.id.nMore);
        howLayout = (LinearLayout) findViewById(R.id.nHow);
        webLayout = (LinearLayout) findViewById(R.id.nWeb);
        chatLayout = (LinearLayout) findViewById(R.id.nChat);

        wappIcon = (ImageView) findViewById(R.id.niWapp);
        wbappIcon = (ImageView) findViewById(R.id.niWbapp);
        gbWappIcon = (ImageView) findViewById(R.id.niGbWapp);
        savedIcon = (ImageView) findViewById(R.id.niSaved);
        ImageView darkIcon = (ImageView) findViewById(R.id.niDark);
        langIcon = (ImageView) findViewById(R.id.niLang);
        shareIcon = (ImageView) findViewById(R.id.niShare);
        rateIcon = (ImageView) findViewById(R.id.niRate);
        privacyIcon = (ImageView) findViewById(R.id.niPrivacy);
        moreIcon = (ImageView) findViewById(R.id.niMore);
        howIcon = (ImageView) findViewById(R.id.niHow);
        webIcon = (ImageView) findViewById(R.id.niWeb);
        chatIcon = (ImageView) findViewById(R.id.niChat);

        wappText = (TextView) findViewById(R.id.ntWapp);
        wbappText = (TextView) findViewById(R.id.ntWbapp);
        gbWappText = (TextView) findViewById(R.id.ntGbWapp);
        savedText = (TextView) findViewById(R.id.ntSaved);
        TextView darkText = (TextView) findViewById(R.id.ntDark);
        langText = (TextView) findViewById(R.id.ntLang);
        shareText = (TextView) findViewById(R.id.ntShare);
        rateText = (TextView) findViewById(R.id.ntRate);
        privacyText = (TextView) findViewById(R.id.ntPrivacy);
        moreText = (TextView) findViewById(R.id.ntMore);
        howText = (TextView) findViewById(R.id.ntHow);
        webText = (TextView) findViewById(R.id.ntWeb);
        chatText = (TextView) findViewById(R.id.ntChat);

        wappLayout.setOnClickListener(new DrawerClickListener());
        wbappLayout.setOnClickListener(new DrawerClickListener());
        gbWappLayout.setOnClickListener(new DrawerClickListener());
        savedLayout.setOnClickListener(new DrawerClickListener());
        darkLayout.setOnClickListener(new DrawerClickListener());
        langLayout.setOnClickListener(new DrawerClickListener());
        shareLayout.setOnClickListener(new DrawerClickListener());
        rateLayout.setOnClickListener(new DrawerClickListener());
        privacyLayout.setOnClickListener(new DrawerClickListener());
        moreLayout.setOnClickListener(new DrawerClickListener());
        howLayout.setOnClickListener(new DrawerClickListener());
        webLayout.setOnClickListener(new DrawerClickListener());
        chatLayout.setOnClickListener(new DrawerClickListener());

        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire onNightModeChanged.
        nightSwitch = (SwitchCompat) findViewById(R.id.modeSwitch);
        // Checked only when the stored mode is MODE_NIGHT_YES; any other stored value shows it
        // off.
        nightSwitch.setChecked(PreferenceUtils.getNightMode(this) == AppCompatDelegate.MODE_NIGHT_YES);
        nightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNightModeChanged(buttonView, isChecked));
    }

    /**
     * Builds the language dialog once, with a transparent window background so the layout's own
     * shape shows, and wires each language label to its handler.
     */
    void setupLangDialog() {
        langDialog = new Dialog(this);
        langDialog.setContentView(R.layout.nikklang_lay);
        langDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView en = (TextView) langDialog.findViewById(R.id.txt_en);
        TextView hi = (TextView) langDialog.findViewById(R.id.txt_hi);
        TextView ar = (TextView) langDialog.findViewById(R.id.txt_ar);

        en.setOnClickListener((v) -> onEnglishClick(v));

        hi.setOnClickListener((v) -> onHindiClick(v));

        ar.setOnClickListener((v) -> onArabicClick(v));
    }
    /**
     * Central start point for the drawer and tab code; a null intent means there is nothing to
     * open.
     */
    void launchIntent(Intent intent) {
        if(intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Handles every drawer item by view id; cases ending in return close the drawer themselves or
     * leave it open, and cases ending in break fall through to the closeMenu call after the
     * switch.
     */
    private class DrawerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = null;
            // Tab items (0, 1, 2) highlight, switch the pager page and close the drawer; the
            // intent is still null, so launchIntent starts nothing.
            switch (v.getId()) {
                case R.id.nWapp:
                    resetMenuItems();
                    tintMenuItem(wappIcon, wappText, R.color.drawer_press);
                    viewPager.setCurrentItem(0);
                    slidingRootNav.closeMenu();
                    launchIntent(intent);
                    return;
                case R.id.nWbapp:
                    resetMenuItems();
                    tintMenuItem(wbappIcon, wbappText, R.color.drawer_press);
                    viewPager.setCurrentItem(1);
                    slidingRootNav.closeMenu();
                    launchIntent(intent);
                    return;
                case R.id.nGbWapp:
                    resetMenuItems();
                    tintMenuItem(gbWappIcon, gbWappText, R.color.drawer_press);
                    viewPager.setCurrentItem(2);
                    slidingRootNav.closeMenu();
                    launchIntent(intent);
                    return;
                case R.id.nSaved:
                    resetMenuItems();
                    tintMenuItem(savedIcon, savedText, R.color.drawer_press);
                    // Items that need storage-type permissions ask for them with AdsManager's
                    // request code when missing; the screen opens only once they are already
                    // granted, so the user has to tap again after granting.
                    if(AdsManager.needsPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS)) {
                        ActivityCompat.requestPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS, AdsManager.PERMISSION_REQUEST_CODE);
                    } else {
                        intent = new Intent(NikkMainActivity.this, NikkMyStatusActivity.class);
                        launchIntent(intent);
                    }
                    break;
                // The dark mode row only closes the drawer; the mode itself changes through the
                // switch listener set in bindMenuViews.
                case R.id.nDark:
                    slidingRootNav.closeMenu();
                    launchIntent(intent);
                    return;
                // The language item shows the dialog, then breaks so the drawer closes behind it.
                case R.id.nLang:
                    resetMenuItems();
                    tintMenuItem(langIcon, langText, R.color.drawer_press);
                    langDialog.show();
                    break;
                case R.id.nHow:
                    resetMenuItems();
                    tintMenuItem(howIcon, howText, R.color.drawer_press);
                    intent = new Intent(NikkMainActivity.this, NikkHelpActivity.class);
                    launchIntent(intent);
                    break;
                case R.id.nShare:
                    resetMenuItems();
                    tintMenuItem(shareIcon, shareText, R.color.drawer_press);
                    slidingRootNav.closeMenu();
                    shareApp();
                    return;
                case R.id.nRate:
                    resetMenuItems();
                    tintMenuItem(rateIcon, rateText, R.color.drawer_press);
                    slidingRootNav.closeMenu();
                    rateApp();
                    return;
                case R.id.nPrivacy:
                    resetMenuItems();
                    tintMenuItem(privacyIcon, privacyText, R.color.drawer_press);
                    slidingRootNav.closeMenu();
                    intent = new Intent(NikkMainActivity.this, NikkPolicyActivity.class);
                    launchIntent(intent);
                    return;
                case R.id.nMore:
                    resetMenuItems();
                    tintMenuItem(moreIcon, moreText, R.color.drawer_press);
                    slidingRootNav.closeMenu();
                    openDeveloperPage();
                    return;
                case R.id.nWeb:
                    resetMenuItems();
                    tintMenuItem(webIcon, webText, R.color.drawer_press);
                    if(AdsManager.needsPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS)) {
                        ActivityCompat.requestPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS, AdsManager.PERMISSION_REQUEST_CODE);
                    } else {
                        intent = new Intent(NikkMainActivity.this, NikkWAWebActivity.class);
                        launchIntent(intent);
                    }
                    break;
                case R.id.nChat:
                    resetMenuItems();
                    tintMenuItem(chatIcon, chatText, R.color.drawer_press);
                    if(AdsManager.needsPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS)) {
                        ActivityCompat.requestPermissions(NikkMainActivity.this, AdsManager.PERMISSIONS, AdsManager.PERMISSION_REQUEST_CODE);
                    } else {
                        intent = new Intent(NikkMainActivity.this, NikkChatActivity.class);
                        launchIntent(intent);
                    }
                    break;
                // Unknown ids return without closing the drawer or changing highlights.
                default:
                    return;

            }
            // Reached only by the cases that break: saved, language, help, web and chat.
            slidingRootNav.closeMenu();
        }
    }
    /**
     * Opens the developer's store page with a plain VIEW intent.
     */
    public void openDeveloperPage() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/dev?id=1234567890&hl=en")));
    }

    /**
     * Tries the store app's market scheme first; when no app handles it, ActivityNotFoundException
     * is caught and the web store page for this package opens instead.
     */
    public void rateApp() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Shares a text message with a store link built from this app's package name, through the
     * system send chooser for text/plain.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome app\n" + " https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
        startActivity(shareIntent);
    }
    /**
     * Builds the app-launch popup once; each of its three rows calls the matching launch method,
     * which also dismisses the popup.
     */
    void setupMenuDialog() {
        menuDialog = new Dialog(this);
        menuDialog.setContentView(R.layout.nikkpopup_lay);
        menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout wapp = (RelativeLayout) menuDialog.findViewById(R.id.btn_wapp);
        RelativeLayout wbapp = (RelativeLayout) menuDialog.findViewById(R.id.btn_wapp_bus);
        RelativeLayout wgb = (RelativeLayout) menuDialog.findViewById(R.id.btn_wappgb);

        wapp.setOnClickListener((v) -> launchWhatsapp(v));

        wbapp.setOnClickListener((v) -> launchWhatsappBusiness(v));

        wgb.setOnClickListener((v) -> launchGbWhatsapp(v));
    }
    /**
     * Lets the ad listeners below finish the back navigation, since they cannot call
     * super.onBackPressed themselves.
     */
    public void callSuperBackPressed() {
        super.onBackPressed();
    }
    /**
     * Shows an interstitial first when allowed and ready, and finishes the back navigation only
     * when that ad closes; without an ad, back goes through at once.
     */
    @Override
    public void onBackPressed() {
        /************************************************************************************
         * Displays Interstitial Ads on OnBackPressed()
         ************************************************************************************/

        if (prefs.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                // Both the frequency check and a loaded ad are required; otherwise back goes
                // through at once.
                if (NikkFirstActivity.shouldShowInterstitial() && NikkFirstActivity.admobInterstitial.isLoaded()) {
                    NikkFirstActivity.admobInterstitial.show();
                    // The listener is set right after show, replacing any listener left by an
                    // earlier back press.
                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdOpened() {
                        }
                        @Override
                        public void onAdLoaded() {
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }
                        @Override
                        public void onAdLeftApplication() {
                        }
                        @Override
                        public void onAdClosed() {
                            // Continue the back navigation once the ad is done.
                            NikkFirstActivity.showAdmobInterstitial();
                           // showAdmobInterstitial runs first, then the deferred back navigation
                           // completes.
                           callSuperBackPressed();
                        }
                    });
                }
                else {
                   callSuperBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (prefs.getString("interstitial").equalsIgnoreCase("fb")
                && NikkFirstActivity.fbInterstitial.isAdLoaded()
                && !NikkFirstActivity.fbInterstitial.isAdInvalidated()
                && NikkFirstActivity.shouldShowInterstitial()) {
            // Shown only when the ad is loaded, not invalidated and the frequency check allows it;
            // if any check fails, the final else goes back at once.
            NikkFirstActivity.fbInterstitial.show();
            NikkFirstActivity.fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Code to be executed when the interstitial ad is closed.
                    NikkFirstActivity.fbInterstitial.loadAd();
                   // The next ad is requested before leaving, so a later back press can find one
                   // loaded.
                   callSuperBackPressed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == NikkFirstActivity.fbInterstitial) {
                        System.out.println("Alex_interstrialAd loaded. Click show to present!");
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else {
           // No interstitial type matched or none was ready, so back proceeds at once.
           callSuperBackPressed();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases whichever native ad was loaded before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        super.onDestroy();
    }

}
