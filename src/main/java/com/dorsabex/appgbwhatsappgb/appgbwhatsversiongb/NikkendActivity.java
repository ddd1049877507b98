/*
 * Shows native and interstitial ads from either the AdMob SDK or the Audience Network SDK, then
 * sends the user on to NikkFirstActivity. String values read from AppConfig drive every choice:
 * which network serves native and interstitial ads, the ad unit IDs, and whether "SUBSCRIBED"
 * equals "FALSE", which gates every ad load. onCreate styles the window, initializes the SDKs,
 * starts the native ad load, prepares the chosen interstitial and wires the two CardView buttons.
 * A button click shows a loaded interstitial and navigates only after it closes, or navigates at
 * once. A persisted counter, checked through the static shouldShowWhatsappInterstitial, decides
 * whether the buttons start hidden.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkSplashActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class NikkendActivity extends AppCompatActivity {

    /**
     * Static, so the AdMob interstitial outlives a single instance. onCreate creates it only when
     * "interstitial" is "admob", and the click handlers touch it only on that same branch.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Built in onCreate only when banner or interstitial is set to "admob". loadAdmobInterstitial
     * reuses this one request for every reload.
     */
    private AdRequest adRequest;
    private AdView bannerAdView;
    /**
     * Public and static. loadFbInterstitial replaces it, the click handlers swap its listener, and
     * onDestroy destroys it and sets it to null.
     */
    public static InterstitialAd fbInterstitial;

    /**
     * Held so that onAdLoaded can ignore callbacks from any other NativeAd and onDestroy can
     * release it.
     */
    private NativeAd fbNativeAd;
    private AdLoader admobAdLoader;
    /**
     * The AdMob native ad currently shown. It is destroyed before a newer one replaces it, and
     * again in onDestroy.
     */
    private UnifiedNativeAd admobNativeAd;

    private LinearLayout adContainer;
    /**
     * Application context assigned in onCreate. It is used to inflate the Audience Network ad
     * layout and to build ad objects.
     */
    public static Context appContext;
    private FrameLayout adPlaceholder;
    private LinearLayout nativeAdLayout;

    private CardView addTorrentButton, addTorrentsButton;
    private SpinKitView spinKitView;

    /**
     * Static so the static shouldShowWhatsappInterstitial can read it. It is assigned only in
     * onCreate, so that method needs an instance to have been created first or it dereferences
     * null.
     */
    private static AppConfig prefs;
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    /**
     * Key of the persisted integer counter that shouldShowWhatsappInterstitial advances and
     * onCreate bumps after hiding the buttons.
     */
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;

    /**
     * Decides from a persisted counter whether the buttons should be hidden this time, and
     * advances the counter on each false result past the first. A counter of 0 is set to 1 and
     * gives false. Otherwise the divisor is 3 when "WHATSAPP_SHARE_FREQUENCY" is empty, else that
     * value parsed as an int. With the default divisor, counts 1 and 2 return false and advance to
     * 3. At 3, 3 % 3 == 0 returns true without advancing, so the caller must increment or every
     * later call returns true again.
     */
    public static boolean shouldShowWhatsappInterstitial() {
        System.out.println("Jordan_PRO_COUNTER" + prefs.getInt(TAG_WHATSAPP_COUNTER));

        // The value must equal "TRUE" exactly. Any other value, including a lowercase one, falls
        // through to the counter logic.
        if (prefs.getString("SUBSCRIBED").equals("TRUE")) {

            return false;
        }

        // On the very first call the counter only moves from 0 to 1, so the first result is false.
        if (prefs.getInt(TAG_WHATSAPP_COUNTER) == 0) {

            prefs.putInt(TAG_WHATSAPP_COUNTER, 1);

            return false;

        } else if ( prefs.getString("WHATSAPP_SHARE_FREQUENCY").equals("")) {

            // A literal 3 is the divisor when no frequency is stored.
            if ((prefs.getInt(TAG_WHATSAPP_COUNTER) % 3) == 0) {
                return true;
            } else {

                prefs.putInt(TAG_WHATSAPP_COUNTER, prefs.getInt(TAG_WHATSAPP_COUNTER) + 1);

                return false;
            }
        } else {

            // With a stored frequency of "5", counter 4 advances to 5 and returns false, and
            // counter 5 returns true. A frequency of 0 or below makes the left test false, so the
            // counter keeps advancing and the result is never true. A non-numeric value makes
            // parseInt throw NumberFormatException out of this method.
            if (!((Integer.parseInt(prefs.getString("WHATSAPP_SHARE_FREQUENCY")) > 0 && prefs.getInt(TAG_WHATSAPP_COUNTER)
                    % Integer.parseInt(prefs.getString("WHATSAPP_SHARE_FREQUENCY")) == 0))) {
                prefs.putInt(TAG_WHATSAPP_COUNTER, prefs.getInt(TAG_WHATSAPP_COUNTER) + 1);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Renders a loaded Audience Network native ad into native_ad_containerr. It inflates the ad
     * layout, adds the AdChoices control, fills the text assets and registers the views for clicks
     * and impressions. It is called only from the held ad's onAdLoaded.
     */
    private void populateNativeAd(NativeAd nativeAd) {

        // Detaches the ad from any views registered earlier, so registerViewForInteraction below
        // starts clean.
        nativeAd.unregisterView();

        adContainer = (LinearLayout) findViewById(R.id.native_ad_containerr);

        // attachToRoot is false so the container's layout params apply. The view is then added
        // explicitly on the next line.
        nativeAdLayout = (LinearLayout) LayoutInflater.from(appContext)
                .inflate(R.layout.native_ad_layout_1rnikk, adContainer, false);
        adContainer.addView(nativeAdLayout);

        // Looked up across the whole activity after the ad layout has been added, so the search
        // also covers that layout.
        LinearLayout adLinearLayoutChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);

        AdChoicesView adChoicesView = new AdChoicesView(appContext, nativeAd, true);

        // Index 0 places the AdChoices control before any existing children of the container.
        adLinearLayoutChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to taps. The media and icon views
        // are passed separately below.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Creates a fresh Audience Network interstitial in the static field, attaches a listener that
     * reloads after each dismissal, and starts the first load. The listener is set before loadAd
     * so the load callbacks reach it.
     */
    private void loadFbInterstitial() {

        // Releases any previous instance so only one interstitial is held at a time.
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
            fbInterstitial = null;
        }

        // Create the interstitial unit with the configured placement ID.
        fbInterstitial = new InterstitialAd(this, prefs.getString("interstitialmainr"));

        // Create listener object for the interstitial ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback: load the next one
                fbInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Interstitial ad failed to load
                if (ad == fbInterstitial) {
                    // Logs only for the instance currently in fbInterstitial, so callbacks from a
                    // replaced instance are ignored.
                    System.out.println("Jordan_interstrialInterstitial ad failed to load: " + adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed
                if (ad == fbInterstitial) {
                    System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                System.out.println("Jordan_interstrial_onLoggingImpression");

                // Ad impression logged callback
            }
        };
        fbInterstitial.setAdListener(interstitialAdListener);

        // Loads only when "SUBSCRIBED" is exactly "FALSE". Any other value leaves the interstitial
        // created but unloaded, and the click handlers then navigate without showing it.
        if (prefs.getString("SUBSCRIBED").equals("FALSE")) {
            fbInterstitial.loadAd();
        }
    }

    /**
     * Starts a native ad load when "native_ads_enabled" is "yes". The network comes from "native"
     * ("admob" or "fb", case-insensitive) and the unit ID from "nativeid". A load callback shows
     * the ad. The spinner is hidden on AdMob success or on a failure from either network, and a
     * failure also reveals addTorrentsButton. The callbacks use spinKitView and addTorrentsButton,
     * which onCreate assigns after calling this method.
     */
    private void loadNativeAds(Activity activity) {

        if (prefs.getString("native_ads_enabled").equalsIgnoreCase("yes")) {

            if (prefs.getString("native").equalsIgnoreCase("admob")) {

                // Placeholder that receives the inflated AdMob native view.
                adPlaceholder = findViewById(R.id.fl_adplaceholderr);

                AdLoader.Builder builder = new AdLoader.Builder(appContext, prefs.getString("nativeid"));

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        spinKitView.setVisibility(View.GONE);

                        // Destroys the previous ad before keeping the new one, so only one is
                        // held.
                        if (admobNativeAd != null) {
                            admobNativeAd.destroy();
                        }

                        admobNativeAd = unifiedNativeAd;

                        // Inflated with no parent, bound to the ad, then made the placeholder's
                        // only child.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiedr_frstnikk, null);
                        bindUnifiedNativeAd(unifiedNativeAd, adView);
                        // Clears any earlier ad view so the placeholder never shows two.
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adView);
                    }
                });

                // Video assets in the native ad start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // On failure the spinner is removed and addTorrentsButton is shown, so the
                        // screen still offers a way forward without an ad.
                        spinKitView.setVisibility(View.GONE);

                        addTorrentsButton.setVisibility(View.VISIBLE);
                    }
                });

                admobAdLoader = builder.build();

                // Loads only when "SUBSCRIBED" equals "FALSE".
                if (prefs.getString("SUBSCRIBED").equals("FALSE")) {

                    admobAdLoader.loadAd((new AdRequest.Builder()).build());
                }
            }

            // This is a separate check, not an else. Since "native" can equal only one of the two
            // values, at most one network loads.
            if (prefs.getString("native").equalsIgnoreCase("fb")) {

                fbNativeAd = new NativeAd(appContext, prefs.getString("nativeid"));

                fbNativeAd.setAdListener(new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        System.out.println("Jordan_Native ad finished downloading all assets.");

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        System.out.println("Jordan_Native ad failed to load: " + adError.getErrorMessage());
                        // Same failure handling as the AdMob path: hide the spinner and reveal
                        // addTorrentsButton.
                        spinKitView.setVisibility(View.GONE);
                        addTorrentsButton.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        System.out.println("Jordan_Native ad is loaded and ready to be displayed!");

                        // Only show the ad this activity is currently holding
                        if (fbNativeAd == null || fbNativeAd != ad) {
                            return;
                        }
                        // Inflate Native Ad into Container
                        populateNativeAd(fbNativeAd);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                        System.out.println("Jordan_Native ad clicked!");

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        // Native ad impression
                        System.out.println("Jordan_Native ad impression logged!");
                    }
                });

                if (prefs.getString("SUBSCRIBED").equals("FALSE")) {
                    fbNativeAd.loadAd();
                }
            }
        }
    }

    /**
     * Maps the AdMob native ad's assets onto the views of ad_unifiedr_frstnikk, hiding each
     * optional view whose asset is null, then attaches the ad to the view. The view setters run
     * before setNativeAd so the SDK knows which child views hold which assets.
     */
    private void bindUnifiedNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {


        // Set the media view.
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Image children that appear inside the media view get FIT_XY and adjustViewBounds,
        // stretching them to fill the media area.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {


                if (child instanceof ImageView) {

                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The remaining assets may be missing, so check before displaying them.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the body's space, so the layout does not shift when the asset is
            // missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }


        if (nativeAd.getIcon() == null) {
            // The icon uses GONE, unlike the other optional assets, so a missing icon frees its
            // space.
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
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }


        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }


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

        // Attach the native ad to the populated view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Callbacks are attached only for ads carrying video. onVideoEnd only defers to the
        // default.
        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();

                }
            });
        }
    }

    /**
     * Loads the next AdMob interstitial with the shared adRequest when "SUBSCRIBED" is "FALSE". It
     * is reached only when "interstitial" is "admob", the same condition under which onCreate
     * builds adRequest and creates admobInterstitial.
     */
    private void loadAdmobInterstitial() {

        if (prefs.getString("SUBSCRIBED").equals("FALSE")) {
            admobInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Empty body with no super call, so the back button neither finishes this activity nor
     * navigates.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sets up the screen in a fixed order: window styling, layout, SDK initialization, the static
     * appContext and prefs, then ad loading and button wiring. prefs must be assigned before
     * loadNativeAds and every later prefs read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bar colors need API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the
        // bars, and with a transparent status bar the gradient drawable set as the window
        // background shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            Drawable b = getResources().getDrawable(R.drawable.statusbar_gradientnikk);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.black));
            window.setBackgroundDrawable(b);
        }

        setContentView(R.layout.nikkactivity_rsd);

        // Initializes the Audience Network SDK before any of its ad objects are created below.
        AudienceNetworkAds.initialize(this);

        appContext = getApplicationContext();

        prefs = new AppConfig(appContext);

        // The AdMob SDK is initialized only when "app_id_ad_unit_id" is non-empty.
        if (!prefs.getString("app_id_ad_unit_id").equals("")) {
            MobileAds.initialize(this, prefs.getString("app_id_ad_unit_id"));
        }

        final LinearLayout adContainer = findViewById(R.id.banner_container);

        if (prefs.getString("banner").equalsIgnoreCase("admob") || prefs.getString("interstitial").equalsIgnoreCase("admob")) {
            adRequest = new AdRequest.Builder().build();
        }

        loadNativeAds(this);


        // Creates the AdMob interstitial with a listener that reloads after each close, then
        // starts the first load. The click handlers replace this listener when they show the ad.
        if (prefs.getString("interstitial").equalsIgnoreCase("admob")) {

            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitial.setAdUnitId(prefs.getString("interstitialmainr"));

            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    loadAdmobInterstitial();
                }
            });

            loadAdmobInterstitial();
        }

        addTorrentButton = (CardView) findViewById(R.id.addtorrent);
        addTorrentsButton = (CardView) findViewById(R.id.addtorrents);
        ImageView startBtnClick = findViewById(R.id.startclick);

        spinKitView = findViewById(R.id.spin_kit);

        if (prefs.getString("rd").contains("1")) {

            int x = NikkSplashActivity.sessionCount;

        }

        // Both buttons are revealed when NikkSplashActivity.isFirstStart is false and
        // "startvisible" is "1".
        if (NikkSplashActivity.isFirstStart == false && prefs.getString("startvisible").equalsIgnoreCase("1")) {

            addTorrentButton.setVisibility(View.VISIBLE);
            addTorrentsButton.setVisibility(View.VISIBLE);
        }

        // The buttons are hidden only when all of these hold: "rd" contains "1",
        // NikkSplashActivity.sessionCount is 1, "startvisible" is "0", the user isn't subscribed,
        // and the counter check returns true. The counter is consulted only when the first four
        // hold. The increment moves it past the multiple, for example from 3 to 4, so the next
        // check returns false again.
        if (prefs.getString("rd").contains("1") && NikkSplashActivity.sessionCount == 1
                && prefs.getString("startvisible").equalsIgnoreCase("0")
                && prefs.getString("SUBSCRIBED").equals("FALSE")) {

            if (shouldShowWhatsappInterstitial()) {

                addTorrentButton.setVisibility(View.GONE);
                addTorrentsButton.setVisibility(View.GONE);
                prefs.putInt(TAG_WHATSAPP_COUNTER, prefs.getInt(TAG_WHATSAPP_COUNTER) + 1);
            }
        }

        // Opens NikkFirstActivity, first showing an interstitial if the network named by
        // "interstitial" already has one loaded. Otherwise, and for any other setting, navigation
        // is immediate.
        addTorrentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NikkendActivity.this, NikkFirstActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this activity and any others in the
                // task when NikkFirstActivity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                if (prefs.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (admobInterstitial.isLoaded()) {
                            admobInterstitial.show();
                            // The replacement listener starts NikkFirstActivity only from its
                            // onAdClosed callback, after reloading. The other callbacks are empty, so
                            // navigation waits on that one callback.
                            admobInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClosed() {

                                    loadAdmobInterstitial();
                                    startActivity(intent);
                                }
                            });
                        } else {

                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        // Any exception here is only printed, and the click then leaves the user
                        // on this screen.
                        e.printStackTrace();
                    }
                } else if (prefs.getString("interstitial").equalsIgnoreCase("fb")) {

                    // Shown only if loaded and not invalidated; otherwise the user goes straight
                    // on.
                    if (fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
                        fbInterstitial.show();

                        // After showing, the load-time listener is replaced so that dismissal both
                        // reloads and navigates. onError in this replacement is empty.
                        fbInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                fbInterstitial.loadAd();

                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                // Interstitial ad is loaded and ready to be displayed
                                if (ad == fbInterstitial) {
                                    System.out.println("Jordan_interstrialAd loaded. Click show to present!");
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
                        });
                    } else {

                        startActivity(intent);
                    }
                } else {

                    startActivity(intent);
                }
            }
        });

        // Repeats addTorrentButton's handler step for step. Both must be kept in step for the two
        // buttons to behave alike.
        addTorrentsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(NikkendActivity.this, NikkFirstActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                if (prefs.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (admobInterstitial.isLoaded()) {

                            admobInterstitial.show();
                            admobInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                }

                                @Override
                                public void onAdLeftApplication() {
                                }

                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClosed() {

                                    loadAdmobInterstitial();
                                    startActivity(intent);
                                }
                            });
                        } else {

                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (prefs.getString("interstitial").equalsIgnoreCase("fb")) {

                    if (fbInterstitial.isAdLoaded() && !fbInterstitial.isAdInvalidated()) {
                        fbInterstitial.show();

                        fbInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Interstitial displayed callback
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Interstitial dismissed callback
                                fbInterstitial.loadAd();

                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                // Interstitial ad is loaded and ready to be displayed
                                if (ad == fbInterstitial) {
                                    System.out.println("Jordan_interstrialAd loaded. Click show to present!");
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
                        });
                    } else {

                        startActivity(intent);
                    }
                } else {

                    startActivity(intent);
                }
            }
        });

        // The Audience Network interstitial is prepared only when "interstitial" is "fb". Any
        // exception from that setup is printed and onCreate continues.
        try {

            prefs.getString("banner").equalsIgnoreCase("fb");

            if (prefs.getString("interstitial").equalsIgnoreCase("fb")) {

                loadFbInterstitial();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Releases every ad object still held. The static fbInterstitial is also set to null so no
     * later code reaches a destroyed instance. super.onDestroy runs last, after the ads are
     * released.
     */
    @Override
    public void onDestroy() {

        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }

        if (fbInterstitial != null) {
            fbInterstitial.destroy();
            fbInterstitial = null;
        }

        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * When the activity returns after being stopped, both buttons are shown again, undoing any
     * hide applied in onCreate.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        addTorrentButton.setVisibility(View.VISIBLE);
        addTorrentsButton.setVisibility(View.VISIBLE);
    }
}
