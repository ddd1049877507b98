/*
 * Shows a swipeable pager of status items passed in by the launching intent and lets the user
 * share, save, delete or repost the page on screen, while loading one native ad and possibly
 * showing an interstitial on the way out. onCreate reads the list, start index and source tag from
 * the intent and wires every action button to one shared click listener. It then builds the remote
 * config and calls loadNativeAds, which picks AdMob or Facebook from config keys. Deletion runs
 * through a confirm dialog into deleteCurrentStatus, which rebuilds the adapter and sets result
 * code 10. The static config field is set only in onCreate, so loadNativeAds and onBackPressed
 * depend on onCreate having run first.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter.StatusPagerAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NikkPreviewActivity extends AppCompatActivity {

    StatusPagerAdapter statusAdapter;
    ViewPager viewPager;
    LinearLayout downloadLayout, shareLayout, deleteLayout, repostLayout;
    ImageView backButton;
    /**
     * Backing list of the pager; deleteCurrentStatus removes from it in place and rebuilds the
     * adapter, so pager indices and list indices stay aligned.
     */
    ArrayList<StatusModel> statuses;
    /**
     * Taken from the intent's "position" extra, 0 when absent, and used only for the first
     * setCurrentItem.
     */
    int startPosition;
    /**
     * Taken from the "statusdownload" extra: "download" means each path is a plain file path, and
     * any other value means it is a URI string handled through DocumentFile. onCreate calls equals
     * on it, so the launching intent must supply this extra.
     */
    String statusSource;
    private NativeAd fbNativeAd;
    /**
     * Set to the application context in onCreate; the ad objects and the Facebook layout inflation
     * use it.
     */
    public static Context appContext;
    private AdLoader admobAdLoader;
    private UnifiedNativeAd admobNativeAd;
    private FrameLayout adPlaceholder;
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    /**
     * Static and replaced on every onCreate, so every instance reads the config built by the most
     * recent onCreate.
     */
    private static AppConfig config;
    /**
     * Container from the activity layout that receives the inflated Facebook native ad view.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";

    /**
     * Inflates the Facebook native layout into the container, fills its text views from the ad,
     * and registers the root so the SDK renders media and icon and tracks clicks. It is reached
     * only from onAdLoaded, after the loaded ad is checked against the fbNativeAd field.
     */
    private void bindFbNativeAd(NativeAd fbNativeAd2) {
        // Drops any earlier registration of this ad before its views are registered again below.
        fbNativeAd2.unregisterView();
        nativeAdContainer = findViewById(R.id.native_ad_containerr);
        nativeAdView = (LinearLayout) LayoutInflater.from(appContext).inflate(R.layout.native_ad_layout_1rnikk, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        ((LinearLayout) findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(appContext, fbNativeAd2, true), 0);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(fbNativeAd2.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd2.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd2.getAdSocialContext());
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden button still keeps its space in
        // the layout.
        nativeAdCallToAction.setVisibility(fbNativeAd2.hasCallToAction() ? 0 : 4);
        nativeAdCallToAction.setText(fbNativeAd2.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd2.getSponsoredTranslation());
        // Only the title and the call-to-action button are passed as clickable; the other text
        // views are not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        fbNativeAd2.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Returns at once unless "native_ads_enabled" is "yes" in any case, then lets "native" choose
     * the network, with "nativeid" as the unit id for either. The request is sent only when
     * "SUBSCRIBED" is exactly "FALSE", a case-sensitive match unlike the other checks. With any
     * other "native" value nothing is loaded.
     */
    private void loadNativeAds(final Activity ctx) {
        if (!config.getString("native_ads_enabled").equalsIgnoreCase("yes")) {
            return;
        }
        if (config.getString("native").equalsIgnoreCase("admob")) {
            adPlaceholder = findViewById(R.id.fl_adplaceholderr);
            AdLoader.Builder builder = new AdLoader.Builder(appContext, config.getString("nativeid"));
            // Each loaded ad destroys the one it replaces, gets a freshly inflated view, and the
            // placeholder is cleared first so it holds only one ad.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    if (admobNativeAd != null) {
                        admobNativeAd.destroy();
                    }
                    admobNativeAd = unifiedNativeAd;
                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unifiedr_frst_rajan_smallnikk, null);
                    populateAdmobView(unifiedNativeAd, unifiedNativeAdView);
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(unifiedNativeAdView);
                }
            });
            // Video assets start muted.
            VideoOptions.Builder videoOptions = new VideoOptions.Builder().setStartMuted(true);
            VideoOptions videoOptions2 = videoOptions.build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions2).build());
            // Load failures are ignored, so the placeholder is never made visible when no ad
            // arrives.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                }
            });
            admobAdLoader = builder.build();
            if (config.getString("SUBSCRIBED").equals("FALSE")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                admobAdLoader.loadAd(adRequest);
            }
        }
        if (config.getString("native").equalsIgnoreCase("fb")) {
            fbNativeAd = new NativeAd(appContext, config.getString("nativeid"));
            fbNativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    System.out.println("Devon_Native ad finished downloading all assets.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    System.out.println("Devon_Native ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    System.out.println("Devon_Native ad is loaded and ready to be displayed!");
                    // Ignores callbacks for any ad other than the one currently held in the field.
                    if (fbNativeAd != null && fbNativeAd == ad) {
                        bindFbNativeAd(fbNativeAd);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    System.out.println("Devon_Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    System.out.println("Devon_Native ad impression logged!");
                }
            });
            if (config.getString("SUBSCRIBED").equals("FALSE")) {
                fbNativeAd.loadAd();
            }
        }
    }

    /**
     * Registers each asset view with the UnifiedNativeAdView, then for each optional asset hides
     * its view when the ad gives null and otherwise fills and shows it. The headline is set
     * without a null check. setNativeAd is called only after all asset views are registered and
     * filled.
     */
    private void populateAdmobView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media);
        // Any image the SDK adds to the media view is stretched with FIT_XY to fill its bounds.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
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

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        // Missing assets turn INVISIBLE and keep their layout space; only the icon below uses GONE
        // and collapses.
        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Binds the ad to the view once every asset view above is in place.
        adView.setNativeAd(unifiedNativeAd);
        VideoController vc = unifiedNativeAd.getVideoController();
        // Video callbacks are attached only when the ad has video; onVideoEnd only defers to the
        // default.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Calls the framework's onBackPressed directly, skipping this class's override, so ad
     * listeners can close the activity without re-entering the interstitial logic.
     */
    public void exitActivity() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_preview);
        // The getColor overload with a theme exists from API 23; API 21 and 22 use the
        // single-argument form, and below 21 the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        AdsManager.setLocale(this, PreferenceUtils.getLanguage(this));
        backButton = (ImageView) findViewById(R.id.backIV);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        shareLayout = (LinearLayout) findViewById(R.id.shareIV);
        downloadLayout = (LinearLayout) findViewById(R.id.downloadIV);
        deleteLayout = (LinearLayout) findViewById(R.id.deleteIV);
        repostLayout = (LinearLayout) findViewById(R.id.repostIV);
        // Share and repost test isImageFile on each path, so this "images" list can hold videos as
        // well.
        statuses = getIntent().getParcelableArrayListExtra("images");
        startPosition = getIntent().getIntExtra("position", 0);
        statusSource = getIntent().getStringExtra("statusdownload");
        // For items from the download source the save button is hidden.
        if (statusSource.equals("download")) {
            downloadLayout.setVisibility(View.GONE);
        } else {
            downloadLayout.setVisibility(View.VISIBLE);
        }
        statusAdapter = new StatusPagerAdapter(NikkPreviewActivity.this, statuses);
        viewPager.setAdapter(statusAdapter);
        // Must follow setAdapter so the pager has pages to move to.
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int pos) {
            }
        });
        // All five buttons share one listener that dispatches on view id.
        downloadLayout.setOnClickListener(actionClickListener);
        shareLayout.setOnClickListener(actionClickListener);
        deleteLayout.setOnClickListener(actionClickListener);
        backButton.setOnClickListener(actionClickListener);
        repostLayout.setOnClickListener(actionClickListener);

        // appContext and config must be set before loadNativeAds, which reads both.
        appContext = getApplicationContext();
        config = new AppConfig(appContext);
        if (config.getString("banner").equalsIgnoreCase("admob") || config.getString("interstitial").equalsIgnoreCase("admob")) {
            new AdRequest.Builder().build();
        }
        loadNativeAds(this);
    }

    /**
     * Each case with items present, and the back, repost and default cases, returns; share, save
     * and delete with an empty list break out of the switch and reach finish.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.backIV:
                    onBackPressed();
                    return;
                case R.id.shareIV:
                    if (statuses.size() > 0) {

                        // The pager's current index is used directly as the index into statuses.
                        boolean isImage = AdsManager.isImageFile(NikkPreviewActivity.this, statuses.get(viewPager.getCurrentItem()).getPath());
                        AdsManager.shareStatus(NikkPreviewActivity.this, isImage, statuses.get(viewPager.getCurrentItem()).getPath());
                        return;
                    }
                    break;
                case R.id.downloadIV:
                    if (statuses.size() > 0) {
                        try {
                            // saveStatus's boolean picks the success or error message, and an
                            // exception gets a separate long toast.
                            boolean saved = AdsManager.saveStatus(NikkPreviewActivity.this, statuses.get(viewPager.getCurrentItem()).getPath());
                            Toast.makeText(NikkPreviewActivity.this,getResources().getString(saved ? R.string.saved_success : R.string.save_error), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(NikkPreviewActivity.this, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    break;
                case R.id.deleteIV:
                    if (statuses.size() > 0) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(NikkPreviewActivity.this);
                        builder.setTitle(R.string.confirm);
                        builder.setMessage(R.string.del_status);
                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // When the file is already gone or can't be deleted the handler
                                // returns before deleteCurrentStatus, so the pager keeps the page.
                                if (statusSource.equals("download")) {
                                    // Download-source paths are plain file paths.
                                    File file = new File(statuses.get(viewPager.getCurrentItem()).getPath());
                                    if (!file.exists() || !file.delete()) {
                                        return;
                                    }
                                } else {
                                    // Other sources hold URI strings, so the file is resolved
                                    // through DocumentFile.
                                    DocumentFile documentFile = DocumentFile.fromSingleUri(NikkPreviewActivity.this, Uri.parse(statuses.get(viewPager.getCurrentItem()).getPath()));
                                    if (!documentFile.exists() || !documentFile.delete()) {
                                        return;
                                    }
                                }
                                // 0 is only the fallback index; deleteCurrentStatus uses the
                                // pager's current item when it is in range.
                                deleteCurrentStatus(0);
                            }

                        });
                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        return;
                    }
                    break;
                case R.id.repostIV:
                    boolean isImage = AdsManager.isImageFile(NikkPreviewActivity.this, statuses.get(viewPager.getCurrentItem()).getPath());
                    AdsManager.repostStatus(NikkPreviewActivity.this, isImage, statuses.get(viewPager.getCurrentItem()).getPath());
                    return;
                default:
                    return;
            }
            // Nothing left to show
            finish();
        }
    };

    /**
     * Removes the item on screen, rebuilds the adapter and returns to the same index, so the next
     * item takes its place. Example: with 3 items and page 1 showing, newPos is 1, item 1 is
     * removed, and the former item 2 now shows at index 1. When the last page is deleted, newPos
     * equals the new size and the pager clamps it to the new last page.
     */
    void deleteCurrentStatus(int position) {
        int newPos = position;
        if (statuses.size() > 0 && viewPager.getCurrentItem() < statuses.size()) {
            newPos = viewPager.getCurrentItem();
        }
        // Removal always uses the pager's current item, not the position argument.
        statuses.remove(viewPager.getCurrentItem());
        // A new adapter is set instead of notifying the old one, and this resets the pager, so
        // newPos is applied again below.
        statusAdapter = new StatusPagerAdapter(NikkPreviewActivity.this, statuses);
        viewPager.setAdapter(statusAdapter);
        // Result code 10 with an empty intent tells the caller that at least one item was deleted.
        setResult(10, new Intent());
        // An empty list leaves nothing to show, so the activity finishes.
        if (statuses.size() > 0) {
            viewPager.setCurrentItem(newPos);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both native ads are destroyed before the activity is torn down.
        if (admobNativeAd != null) {
            admobNativeAd.destroy();
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // AdMob branch: the shared interstitial is shown only when
        // NikkFirstActivity.shouldShowInterstitial agrees and the ad is loaded, and exitActivity
        // then runs from onAdClosed. Otherwise the activity exits at once; an exception is printed
        // and exitActivity is not reached.
        if (config.getString("interstitial").equalsIgnoreCase("admob")) {
            try {
                if (NikkFirstActivity.shouldShowInterstitial() && NikkFirstActivity.admobInterstitial.isLoaded()) {
                    NikkFirstActivity.admobInterstitial.show();
                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // NikkFirstActivity.showAdmobInterstitial runs first, then the
                            // activity exits.
                            NikkFirstActivity.showAdmobInterstitial();
                            exitActivity();
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }

                        @Override
                        public void onAdOpened() {
                        }
                    });
                    return;
                }
                exitActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (config.getString("interstitial").equalsIgnoreCase("fb") && NikkFirstActivity.fbInterstitial.isAdLoaded() && !NikkFirstActivity.fbInterstitial.isAdInvalidated() && NikkFirstActivity.shouldShowInterstitial()) {
            // Facebook branch: reached only when the shared ad is loaded, not invalidated and
            // allowed by shouldShowInterstitial; any failed condition falls through to a plain
            // exit.
            NikkFirstActivity.fbInterstitial.show();
            NikkFirstActivity.fbInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == NikkFirstActivity.fbInterstitial) {
                        System.out.println("Devon_interstrialAd loaded. Click show to present!");
                    }
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The next interstitial is requested before exiting, so a later screen can
                    // show it.
                    NikkFirstActivity.fbInterstitial.loadAd();
                    exitActivity();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });
        } else {
            exitActivity();
        }
    }

}
