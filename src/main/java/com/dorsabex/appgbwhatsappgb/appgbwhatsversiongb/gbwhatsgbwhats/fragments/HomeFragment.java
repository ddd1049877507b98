/*
 * Shows a home screen of twelve menu cards plus, when the config values read through AppConfig
 * allow it, one native ad from either AdMob or Facebook Audience Network. onCreate captures the
 * host activity and builds the static AppConfig. onCreateView then inflates the layout, sends a
 * native-ad request only when "SUBSCRIBED" equals "FALSE", and routes every card's click to this
 * fragment. onClick picks an Intent for the tapped card, then either starts it at once or first
 * shows an interstitial held statically by NikkFirstActivity or NikkHomeActivity and starts it in
 * the dismiss callback. onDestroy releases whichever native ad objects were created.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkEmoticonGridActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkShowActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener{


    /**
     * Host activity captured in onCreate. It serves as the Context for ad loaders, inflaters and
     * every Intent, so it must be set before onCreateView runs.
     */
    android.app.Activity activity;
    /**
     * Extra key under which onClick stores the tapped card's int code, for example 2 for
     * menuCard2; the menuCard3 Intent carries no extra.
     */
    String extraKey="Home";

    /**
     * Kept as a field rather than a local because the interstitial dismiss callbacks start it
     * after onClick has returned. A click that matches none of the cards leaves whatever Intent an
     * earlier click set.
     */
    Intent launchIntent;

    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;

    /**
     * Static, so it is shared by every HomeFragment and is replaced each time any instance runs
     * onCreate.
     */
    private static com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig appConfig;
    public static InterstitialAd interstitialAd;
    private AdLoader adLoader;
    /**
     * The AdMob ad currently shown. It is destroyed when a newer ad replaces it and again in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Container for the AdMob ad view. It is looked up only in the AdMob branch of onCreateView.
     */
    private FrameLayout adPlaceholder;
    /**
     * Created only when the "native" config value is "fb". It is also the identity check that
     * onAdLoaded uses before binding.
     */
    private NativeAd facebookNativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout adLayout;

    /**
     * The twelve cards are matched by reference in onClick, so each field must hold the exact view
     * that was given this listener.
     */
    CardView menuCard0;
    CardView menuCard1;
    CardView menuCard2;
    CardView menuCard3;
    CardView menuCard4;
    CardView menuCard5;
    CardView menuCard6;
    CardView menuCard7;
    CardView menuCard8;
    CardView menuCard9;
    CardView menuCard10;
    CardView menuCard11;



    /**
     * Builds the Facebook native ad view inside rootView and registers it for clicks and
     * impressions; it is called only from onAdLoaded for the current ad. unregisterView runs first
     * so the ad is detached from any views it was registered with before new ones are bound.
     */
    private void bindFacebookAd(NativeAd facebookNativeAd, View rootView) {
        facebookNativeAd.unregisterView();
        nativeAdContainer= rootView.findViewById(R.id.native_ad_containerr);
        LayoutInflater inflater = LayoutInflater.from(activity);
        adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_1rnikk, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);

        LinearLayout adChoicesContainer =  rootView.findViewById(R.id.ad_choices_container);
        // Inserted at index 0 so the AdChoices icon comes before anything else already in its
        // container.
        AdChoicesView adChoicesView = new AdChoicesView(activity, facebookNativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(facebookNativeAd.getAdvertiserName());
        nativeAdBody.setText(facebookNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(facebookNativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(facebookNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(facebookNativeAd.getAdCallToAction());
        sponsoredLabel.setText(facebookNativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks. The media view and icon are
        // passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        facebookNativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }




    /**
     * Maps the inflated layout's views onto the UnifiedNativeAdView asset slots, fills each slot
     * from the ad, hides the ones whose asset is null, and binds the ad last. It is called from
     * onUnifiedNativeAdLoaded before the view is attached to adPlaceholder.
     */
    private void populateAdmobAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Any ImageView the SDK adds to the media view is stretched to fill it with FIT_XY. Other
        // child types are left as they are.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(final View parent, final View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onChildViewRemoved(final View parent, final View child) {
            }
        });
        adView.setMediaView(mediaView);

        // The slots must be registered before setNativeAd below, so the SDK knows which views show
        // which assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A null asset hides its view with INVISIBLE, which keeps its layout space. Only the icon,
        // below, uses GONE and collapses.
        if (nativeAd.getBody() == null) {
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

        // Bound only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();

        // Video callbacks are attached only when vc.hasVideoContent() is true, and the one override just calls
        // super.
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
     * AppConfig is built from the host activity here, so onCreateView and onClick depend on
     * onCreate having run first.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        appConfig = new AppConfig((Activity) activity);
    }


    /**
     * Inflates the home layout, starts at most one native-ad request and wires the card clicks.
     * The closures below capture rootView so a later ad callback can bind into this view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.nikkfragment_homenewapp, container, false);



        // Both getString results are dereferenced directly, so these keys must always have a value.
        // "yes" and the network names match in any case.
        if (appConfig.getString("native_ads_enabled").equalsIgnoreCase("yes")) {
            // "admob" and "fb" are checked in two separate ifs. Since no value equals both, at
            // most one network's ad is set up.
            if (appConfig.getString("native").equalsIgnoreCase("admob")){
                adPlaceholder = rootView.findViewById(R.id.fl_adplaceholderr);
                // AdMob reads its ad unit id from "nativeidd", while the Facebook branch below
                // reads "nativeid".
                AdLoader.Builder builder = new AdLoader.Builder(activity, appConfig.getString("nativeidd"));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // destroy() is called on the previous ad before the field is replaced, so only
                        // one ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // Inflated with a null parent. removeAllViews then clears the placeholder
                        // so only the newest ad view is shown.
                        UnifiedNativeAdView adView =
                                (UnifiedNativeAdView) activity.getLayoutInflater()
                                        .inflate(R.layout.ad_unifiedr_frstnikk, null);
                        populateAdmobAd(unifiedNativeAd, adView);
                        adPlaceholder.removeAllViews();
                        adPlaceholder.addView(adView);
                    }
                });
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);
                // Load failures are ignored, so the placeholder stays empty.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });

                adLoader = builder.build();
                // Unlike the other checks, this comparison is case-sensitive. Any value other than
                // exactly "FALSE" builds the loader but sends no request.
                if (appConfig.getString("SUBSCRIBED").equals("FALSE")) {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }

            if (appConfig.getString("native").equalsIgnoreCase("fb")) {
                facebookNativeAd = new NativeAd(activity, appConfig.getString("nativeid"));
                facebookNativeAd.setAdListener(new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        System.out.println("Milo_Native ad finished downloading all assets.");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println("Milo_Native ad failed to load: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        System.out.println("Milo_Native ad is loaded and ready to be displayed!");
                        // Only bind the ad that is still the current one
                        if (facebookNativeAd == null || facebookNativeAd != ad) {
                            return;
                        }
                        // Inflate Native Ad into Container
                        bindFacebookAd(facebookNativeAd, rootView);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        System.out.println("Milo_Native ad clicked!");

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                        System.out.println("Milo_Native ad impression logged!");
                    }
                });
                // Same exact "FALSE" check as the AdMob branch; otherwise the NativeAd exists but
                // is never loaded.
                if (appConfig.getString("SUBSCRIBED").equals("FALSE")) {
                    facebookNativeAd.loadAd();
                }

            }
        }

        // Any of these ids missing from the layout would make the matching setOnClickListener call
        // below throw.
        menuCard0 = rootView.findViewById(R.id.item0);
        menuCard1 = rootView.findViewById(R.id.item1);
        menuCard2 = rootView.findViewById( R.id.item2);
        menuCard3 = rootView.findViewById( R.id.item3);
        menuCard4 = rootView.findViewById( R.id.item4);
        menuCard5 = rootView.findViewById(R.id.item5);
        menuCard6 =rootView.findViewById( R.id.item6);
        menuCard7 = rootView.findViewById( R.id.item7);
        menuCard8 = rootView.findViewById( R.id.item8);
        menuCard9 = rootView.findViewById(R.id.item9);
        menuCard10 = rootView.findViewById(R.id.item10);
        menuCard11 = rootView.findViewById(R.id.item11);

        menuCard0.setOnClickListener(this);
        menuCard1.setOnClickListener(this);
        menuCard2.setOnClickListener(this);
        menuCard3.setOnClickListener(this);
        menuCard4.setOnClickListener(this);
        menuCard5.setOnClickListener(this);
        menuCard6.setOnClickListener(this);
        menuCard7.setOnClickListener(this);
        menuCard8.setOnClickListener(this);
        menuCard9.setOnClickListener(this);
        menuCard10.setOnClickListener(this);
        menuCard11.setOnClickListener(this);


        return rootView;
    }

    /**
     * Each if compares the clicked view by reference, so at most one sets launchIntent. For
     * example, a tap on menuCard5 gives a NikkShowActivity Intent with "Home" = 5. The chosen
     * Intent is then started directly or after an interstitial.
     */
    @Override
    public void onClick(View view) {
        if (view == menuCard0) {

            launchIntent = new Intent(activity, NikkMainActivity.class);
            launchIntent.putExtra(extraKey,1);

        }

        if (view == menuCard1) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,1);


        }
        if (view == menuCard2) {
            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,2);

        }

        if (view == menuCard3) {

            launchIntent = new Intent(activity, NikkEmoticonGridActivity.class);
        }

        if (view == menuCard4) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,4);

        }

        if (view == menuCard5) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,5);
        }
        if (view == menuCard6) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,6);
        }
        if (view == menuCard7) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,7);
        }
        if (view == menuCard8) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,8);
        }
        if (view == menuCard9) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,9);
        }
        if (view == menuCard10) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,10);
        }

        if (view == menuCard11) {

            launchIntent = new Intent(activity, NikkShowActivity.class);
            launchIntent.putExtra(extraKey,11);
        }

        System.out.println("Milo_onClick");


        // The "interstitial" value picks the network. Any value other than "admob" or "fb" starts
        // the activity at once.
        if (appConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            // Any exception in the AdMob path, including one from startActivity, is printed and
            // swallowed, and no activity is started.
            try {

                // If NikkFirstActivity's gate says no, or the ad is not loaded yet, navigation
                // happens immediately without an ad.
                if (NikkFirstActivity.shouldShowInterstitial() ) {
                    if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                        NikkFirstActivity.admobInterstitial.show();
                        // The listener is set after show(). Only onAdClosed() starts the activity, after it
                        // calls showAdmobInterstitial, so navigation waits for that callback.
                        NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdClosed() {

                                NikkFirstActivity.showAdmobInterstitial();
                                startActivity(launchIntent);
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {

                            }

                            @Override
                            public void onAdLoaded() {
                            }
                        });
                    }else
                    {
                        startActivity(launchIntent);
                    }

                } else {
                    startActivity(launchIntent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }    else
        if (appConfig.getString("interstitial").equalsIgnoreCase("fb")) {
            // isAdLoaded is checked before shouldShowInterstitial, so the gate is consulted only
            // when an ad is ready.
            if (NikkHomeActivity.facebookInterstitial.isAdLoaded() &&  NikkFirstActivity.shouldShowInterstitial()) {
                NikkHomeActivity.facebookInterstitial.show();
                // As in the AdMob path, the listener is attached after show(). Navigation happens
                // only in onInterstitialDismissed.
                NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (ad == NikkHomeActivity.facebookInterstitial) {
                            System.out.println("Milo_interstrialAd loaded. Click show to present!");
                        }

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }


                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The next interstitial is requested before the chosen activity starts.
                        NikkHomeActivity.facebookInterstitial.loadAd();
                        startActivity(launchIntent);
                    }
                });
            } else {
                startActivity(launchIntent);
            }

        } else {
            startActivity(launchIntent);
        }

    }

    /**
     * Releases whichever native ads were created. Both null checks are needed because each
     * network's ad exists only if its branch ran.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookNativeAd != null) {
            facebookNativeAd.destroy();
        }
        super.onDestroy();
    }

}
