/*
 * Lets the user pick a country code, enter a phone number and a message, and opens a WhatsApp chat
 * with that number through a VIEW intent. onCreate wires the views, stores the application context
 * and an AppConfig in static fields, and calls loadNativeAds. That method requests an AdMob or
 * com.facebook.ads native ad according to the "native" config value and binds it through
 * populateUnifiedNativeAdView or populateFbNativeAd. onBackPressed may first show an interstitial
 * held by NikkFirstActivity and then finishes through backPressDefault. onDestroy releases
 * whichever native ad is still held.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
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
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

public class NikkChatActivity extends AppCompatActivity {
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    /**
     * Set in onCreate to the application context and used to build the native ad loaders and the
     * inflater. Being static, it keeps the value from the latest onCreate.
     */
    public static Context appContext;
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    /**
     * Static and rebuilt on every onCreate. Every config lookup in this class goes through it,
     * with keys such as native, nativeid, interstitial and SUBSCRIBED.
     */
    private static AppConfig appConfig;
    ImageView backButton;
    CountryCodePicker countryCodePicker;
    EditText messageEdit;
    EditText phoneNumberEdit;
    LinearLayout whatsappLayout;
    private AdLoader adLoader;
    private FrameLayout adPlaceholder;

    private LinearLayout nativeAdContainer;
    /**
     * Latest AdMob native ad shown in adPlaceholder, kept so it can be destroyed when a newer ad
     * replaces it or in onDestroy.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private LinearLayout nativeAdView;
    /**
     * The com.facebook.ads native ad this activity requested. onAdLoaded compares the loaded ad
     * against it by identity, and onDestroy destroys it.
     */
    private NativeAd facebookNativeAd;
    /**
     * Does nothing unless native_ads_enabled is yes in any case. The native key then picks the
     * network: admob and fb each build their own loader, and any other value requests nothing.
     */
    private void loadNativeAds(Activity mainActivity) {
        if (appConfig.getString("native_ads_enabled").equalsIgnoreCase("yes")) {

            //NATIV ADS ADMOB
            if (appConfig.getString("native").equalsIgnoreCase("admob")) {

                adPlaceholder = findViewById(R.id.fl_adplaceholderr);
                AdLoader.Builder builder = new AdLoader.Builder(appContext, appConfig.getString("nativeid"));

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        // Only the newest ad is kept in unifiedNativeAd, and any previous one gets
                        // destroy() before the field is replaced.
                        if (unifiedNativeAd != null) {
                            unifiedNativeAd.destroy();
                        }

                        unifiedNativeAd = nativeAd;

                        // Each ad gets a newly inflated ad_unifiedr_frstscrnikk view with no
                        // parent, and populateUnifiedNativeAdView binds the ad's assets into it
                        // before it is attached.
                        UnifiedNativeAdView adview = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiedr_frstscrnikk, null);
                        populateUnifiedNativeAdView(nativeAd, adview);

                        // Clearing first keeps at most one ad view in the placeholder when a later
                        // ad replaces an earlier one.
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adview);


                    }
                });

                // Video creatives start muted. The options have to be on the builder before
                // build() to take effect.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);

                builder.withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {

                    }

                });

                adLoader = builder.build();

                // Exact, case-sensitive match, so a value such as false or False leaves the built
                // loader unused and sends no request.
                if (appConfig.getString("SUBSCRIBED").equals("FALSE")) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            }

            //NATIV ADS FACEBOOK

            if (appConfig.getString("native").equalsIgnoreCase("fb")) {

                // Uses the same nativeid key as the AdMob branch. The listener is attached before
                // loadAd so that onAdLoaded can hand the ad to populateFbNativeAd.
                facebookNativeAd = new NativeAd(appContext, appConfig.getString("nativeid"));
                facebookNativeAd.setAdListener(new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                        System.out.println("Orin_Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        System.out.println("Orin_Native ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        System.out.println("Orin_Native ad is loaded and ready to be displayed!");
                        // Only show the ad this activity is currently holding
                        if (facebookNativeAd == null || facebookNativeAd != ad) {
                            return;
                        }
                        // Inflate Native Ad into Container
                        populateFbNativeAd(facebookNativeAd);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                        System.out.println("Orin_Native ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                        System.out.println("Orin_Native ad impression logged!");
                    }
                });

                // Request an ad
                if (appConfig.getString("SUBSCRIBED").equals("FALSE")) {
                    facebookNativeAd.loadAd();
                }


            }


        }


    }

    /**
     * Builds a new native_ad_layout_1rnikk view inside native_ad_containerr and puts the AdChoices
     * icon at the front of ad_choices_container. It then fills the title, body, social context,
     * call-to-action and sponsored label, and registers the view so the SDK tracks impressions and
     * clicks. Views are only added here, never removed.
     */
    private void populateFbNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any earlier view binding, so that registerViewForInteraction below
        // ties it only to the new view.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_containerr);
        LayoutInflater inflater = LayoutInflater.from(appContext);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1rnikk, nativeAdContainer, false);
        // The container is found through the activity, but the asset views below are looked up
        // inside nativeAdView, so they have to belong to native_ad_layout_1rnikk.
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(appContext, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // The clickable areas of the ad.
        List<View> clickableViews = new ArrayList<>();
        // Only these two go in the clickable list; the media and icon views are passed to
        // registerViewForInteraction through their own parameters.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Maps each asset view of the UnifiedNativeAdView to its role, fills the views from the ad,
     * and only then calls setNativeAd. Null optional assets are hidden with INVISIBLE so their
     * space stays, except the icon, which uses GONE and collapses.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adview) {
        com.google.android.gms.ads.formats.MediaView ad_media = adview.findViewById(R.id.ad_media);
        // Any ImageView later added inside the MediaView is stretched with FIT_XY and
        // adjustViewBounds to fill the media area. Removals need no handling.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView view = (ImageView) child;
                    view.setAdjustViewBounds(true);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        };
        // Installed before setNativeAd below, so children added while the ad is bound already pass
        // through the listener.
        ad_media.setOnHierarchyChangeListener(onHierarchyChangeListener);

        adview.setMediaView(ad_media);
        adview.setHeadlineView(adview.findViewById(R.id.ad_headline));
        adview.setBodyView(adview.findViewById(R.id.ad_body));
        adview.setCallToActionView(adview.findViewById(R.id.ad_call_to_action));
        adview.setIconView(adview.findViewById(R.id.ad_app_icon));
        adview.setPriceView(adview.findViewById(R.id.ad_price));
        adview.setStarRatingView(adview.findViewById(R.id.ad_stars));
        adview.setStoreView(adview.findViewById(R.id.ad_store));
        adview.setAdvertiserView(adview.findViewById(R.id.ad_advertiser));

        ((TextView) adview.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adview.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adview.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adview.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adview.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adview.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adview.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // With no icon the view is GONE, so neighbouring views close up over its space.
        if (nativeAd.getIcon() == null) {
            adview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adview.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adview.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adview.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adview.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adview.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adview.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adview.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adview.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adview.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adview.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adview.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adview.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adview.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adview.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adview.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are registered only when vc.hasVideoContent() is true. The one override just calls
        // super.
        if (vc.hasVideoContent()) {
            // Register video lifecycle callbacks with the VideoController.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Plain back navigation that bypasses this class's onBackPressed override. The ad listeners
     * call it so that finishing the screen does not run the interstitial logic again.
     */
    public void backPressDefault() {
        super.onBackPressed();
    }

    /**
     * Shows a toast and stops when the phone field is empty. Otherwise the country code and the
     * typed number are joined with nothing between them, and the message is URI-encoded. For
     * example, code 91, number 9876543210 and message "hi there" give
     * phone=919876543210&text=hi%20there. Any exception while starting the intent, such as no app
     * handling the link, shows the install toast.
     */
    void openWhatsAppChat() {
        if (TextUtils.isEmpty(this.phoneNumberEdit.getText().toString())) {
            Toast.makeText(this, R.string.select_country, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");

            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + this.countryCodePicker.getSelectedCountryCode() + this.phoneNumberEdit.getText().toString() + "&text=" + Uri.encode(this.messageEdit.getText().toString())));

            startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(this, "Install WhatsApp First...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Branches on the interstitial config value. With admob or fb, the screen finishes when the
     * shared ad is dismissed, or at once when no ad is shown; any other value goes straight back.
     */
    @Override
    public void onBackPressed() {

        if (appConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                // Both the shared frequency check and the isLoaded() check must pass, otherwise it goes
                // straight back. If anything here throws, the trace is printed and the screen
                // stays open.
                if (NikkFirstActivity.shouldShowInterstitial() && NikkFirstActivity.admobInterstitial.isLoaded()) {
                    NikkFirstActivity.admobInterstitial.show();

                    // setAdListener replaces whatever listener the shared static interstitial had.
                    // This listener is what finishes the screen after the ad, so the back press
                    // completes only when the ad closes.
                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Calls NikkFirstActivity.showAdmobInterstitial, then finishes through
                            // backPressDefault so this override is not entered again.
                            NikkFirstActivity.showAdmobInterstitial();
                            backPressDefault();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }

                    });

                } else {
                    backPressDefault();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }


        if (appConfig.getString("interstitial").equalsIgnoreCase("fb")) {
            // Here the ad must be loaded and not invalidated before shouldShowInterstitial is
            // asked. The admob branch does it the other way round: it asks shouldShowInterstitial
            // first and checks isLoaded only if that returns true.
            if (NikkFirstActivity.fbInterstitial.isAdLoaded() && !NikkFirstActivity.fbInterstitial.isAdInvalidated()) {

                if (NikkFirstActivity.shouldShowInterstitial()) {
                    NikkFirstActivity.fbInterstitial.show();

                    // Only dismissal acts: it starts loading the next interstitial on the shared
                    // object and then finishes this screen.
                    NikkFirstActivity.fbInterstitial.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            NikkFirstActivity.fbInterstitial.loadAd();
                            backPressDefault();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (ad == NikkFirstActivity.fbInterstitial) {
                                System.out.println("Orin_interstrialAd loaded. Click show to present!");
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
                    backPressDefault();
                }

            } else {
                backPressDefault();
            }
        } else {
            backPressDefault();
        }

    }

    /**
     * appContext and appConfig are assigned before loadNativeAds, because that method reads both
     * static fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_dchat);
        AdsManager.setLocale(this, PreferenceUtils.getLanguage(this));
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        phoneNumberEdit = findViewById(R.id.phone_number_edt);
        countryCodePicker.registerPhoneNumberTextView(phoneNumberEdit);
        messageEdit = findViewById(R.id.msg_edt);
        whatsappLayout = findViewById(R.id.wapp);
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsAppChat();
            }
        });

        appContext = this.getApplicationContext();
        appConfig = new AppConfig(appContext);

        // Mobile Ads is initialized with the configured app id only when that value is non-empty;
        // loadNativeAds runs either way.
        if (!"".equals(appConfig.getString("app_id_ad_unit_id")))
            MobileAds.initialize(this, appConfig.getString("app_id_ad_unit_id"));
        loadNativeAds(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * unifiedNativeAd stays null until an AdMob ad arrives, and facebookNativeAd stays null unless
     * the fb branch ran, hence the separate null checks before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        super.onDestroy();
    }

}
