/*
 * Turns typed text into three transformed copies and can show a native ad. onCreate sets the host
 * activity and a shared AppConfig. onCreateView binds the views and adds a TextWatcher that
 * recomputes a reversed, a flipped-and-reversed and a flipped string on every edit, each with copy
 * and share buttons that go through TextActionHelper. The close button deletes one character on
 * click and clears the input on long press, first showing an interstitial from NikkFirstActivity
 * or NikkHomeActivity when the "interstitial" config value and the ad state allow. When the config
 * enables it, an AdLoader fills adContainer with a native ad, which populateNativeAdView binds and
 * onDestroy releases.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

public class TextPlayFragment extends Fragment {
    ImageView closeButton;
    EditText inputText;
    TextView reverseResult;
    TextView reverseFlipResult;
    Activity hostActivity;
    TextView flipResult;
    ImageView copyReverseButton;
    ImageView copyFlipButton;
    ImageView copyReverseFlipButton;
    ImageView shareReverseButton;
    ImageView shareFlipButton;
    ImageView shareReverseFlipButton;
    /**
     * Static, so every instance shares one config; each onCreate replaces it with a new AppConfig
     * for the current activity.
     */
    public static AppConfig remoteConfig;
    private FrameLayout adContainer;

    /**
     * Built in onCreateView only when native ads are enabled with the "admob" provider; otherwise
     * it stays null.
     */
    private AdLoader nativeAdLoader;
    /**
     * Holds the ad currently shown; the previous one is destroyed when a new ad loads, and the
     * last one in onDestroy.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * Registers each asset view of the inflated ad layout, fills it from the ad, and only then
     * binds the ad with setNativeAd. The layout must contain every id looked up here, since each
     * result is used without a null check.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        // Images the media view adds later are stretched to its bounds with FIT_XY, which can
        // change their aspect ratio.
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
        unifiedNativeAdView.setMediaView(mediaView);

        // Set other ad assets.
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        // Registration comes first because the visibility code below reads these views back
        // through the getters.
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());


        // Hide the optional assets that the ad does not provide.


        if (nativeAd.getBody() == null) {
            // A missing asset is made INVISIBLE, which keeps its space so the layout does not
            // shift; only the icon uses GONE and collapses.
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        unifiedNativeAdView.setNativeAd(nativeAd);

        // Video controller of the ad.
        VideoController vc = nativeAd.getVideoController();

        // The callback only passes onVideoEnd to the superclass and adds no behaviour of its own.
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
     * Maps each character through two string resources by position: a character found at index k
     * in normal_text becomes fliped_text.charAt(k), and a character not found is copied as is. The
     * mapped string is then reversed, so input "ab" with both letters mapped yields mapped b
     * followed by mapped a. fliped_text must have a character at every index that a match in
     * normal_text can return. Empty input returns empty.
     */
    public String flipText(String text) {
        String normal = getString(R.string.normal_text);
        String fliped = getString(R.string.fliped_text);

        String flippedString = "";

        for (int i = 0; i < text.length(); i++) {
            // indexOf returns the first position, so a character listed twice in normal_text
            // always uses its first mapping.
            int index = normal.indexOf(text.charAt(i));

            if (index != -1) {
                flippedString += fliped.charAt(index);
            } else {
                flippedString += text.charAt(i);
            }

        }

        String reverseText = new StringBuilder(flippedString)
                .reverse()
                .toString();

        return reverseText;

    }

    /**
     * Reverses the whole string, so "abc" becomes "cba"; StringBuffer.reverse keeps surrogate
     * pairs together, so characters outside the basic plane stay intact.
     */
    public String reverseText(String text) {
        StringBuffer stringBuffer = new StringBuffer(text);
        stringBuffer.reverse();

        return String.valueOf(stringBuffer);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView, because the TextActionHelper and AdLoader created there
        // use it.
        hostActivity = (Activity) getActivity();
        remoteConfig = new AppConfig(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nikkfragment_text_play, container, false);


        closeButton = v.findViewById(R.id.close22);
        inputText = v.findViewById(R.id.inputtext);
        reverseResult = v.findViewById(R.id.result_reverse);
        reverseFlipResult = v.findViewById(R.id.txt_reverseflip_text);
        flipResult = v.findViewById(R.id.txt_flip_text);
        copyReverseButton = v.findViewById(R.id.btncopy);
        copyFlipButton = v.findViewById(R.id.btncopy_flip);
        copyReverseFlipButton = v.findViewById(R.id.btncopy_reverseflip);
        shareReverseButton = v.findViewById(R.id.btnshare);
        shareFlipButton = v.findViewById(R.id.btnshare_flip);
        shareReverseFlipButton = v.findViewById(R.id.btnshare_revrerseflip);

        // One helper serves all six copy and share buttons.
        TextActionHelper actionHelper = new TextActionHelper(hostActivity);


        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Each edit recomputes all three results from the full text, so they always match
                // the input. flipResult applies reverseText to flipText's output, which undoes the
                // reversal inside flipText and leaves the mapped characters in input order;
                // reverseFlipResult keeps the reversed order.
                reverseResult.setText(reverseText(inputText.getText().toString()));
                reverseFlipResult.setText(flipText(inputText.getText().toString()));
                flipResult.setText(reverseText(flipText(inputText.getText().toString())));


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only the last character, so "abc" becomes "ab"; on empty input length is
                // 0 and nothing happens. The deletion fires the TextWatcher, so the results update
                // as well.
                int length = inputText.getText().length();
                if (length > 0) {
                    inputText.getText().delete(length - 1, length);
                }
            }
        });

        // Each copy and share button reads the text currently shown in its result view, not the
        // input, so it acts on the last computed value.
        copyReverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = reverseResult.getText().toString();
                actionHelper.copyText(text);
            }
        });

        copyFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "txt_flip_text: " + flipResult.getText().toString();
                actionHelper.copyText(flipResult.getText().toString());
            }
        });

        copyReverseFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = reverseFlipResult.getText().toString();
                actionHelper.copyText(text);
            }
        });

        shareReverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = reverseResult.getText().toString();
                actionHelper.shareText(text);
            }
        });

        shareFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = flipResult.getText().toString();
                actionHelper.shareText(text);
            }
        });

        shareReverseFlipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = reverseFlipResult.getText().toString();
                actionHelper.shareText(text);
            }
        });

        // A long press clears the input, after an interstitial when one is ready.
        closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The value of "interstitial" picks the branch: "admob", "fb", or anything else,
                // which clears the text at once. The comparisons ignore case, and getString must
                // not return null here. In every path where no ad is shown, the text is cleared
                // immediately. When an ad is shown, clearing waits for a callback.
                if (remoteConfig.getString("interstitial").equalsIgnoreCase("admob")) {
                    // Any exception in this branch is printed and swallowed; if it is thrown
                    // before a clear, the input keeps its text.
                    try {
                        // When shouldShowInterstitial returns false, no ad is due and the text is
                        // cleared at once.
                        if (NikkFirstActivity.shouldShowInterstitial()) {


                            // An ad that has not finished loading is skipped, and the input is
                            // cleared immediately instead.
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                // The text is cleared only in the onAdClosed override. Until that callback
                                // runs, the input stays as it is.
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Calls the NikkFirstActivity helper first, then clears
                                        // the input.
                                        NikkFirstActivity.showAdmobInterstitial();
                                        inputText.getText().clear();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }

                                    @Override
                                    public void onAdLoaded() {

                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }
                                });
                            } else {
                                inputText.getText().clear();
                            }

                        } else {
                            inputText.getText().clear();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (remoteConfig.getString("interstitial").equalsIgnoreCase("fb")) {

                    // Both checks must pass: the shared ad from NikkHomeActivity is loaded and
                    // shouldShowInterstitial allows it. If either fails, the text is cleared at
                    // once.
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded() && NikkFirstActivity.shouldShowInterstitial()) {
                        NikkHomeActivity.facebookInterstitial.show();
                        NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {

                                // loadAd is started on the same shared instance before clearing,
                                // so a later long press can find a loaded ad again.
                                NikkHomeActivity.facebookInterstitial.loadAd();
                                inputText.getText().clear();

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // A reference comparison: the message is printed only for the
                                // shared instance.
                                if (ad == NikkHomeActivity.facebookInterstitial) {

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
                        inputText.getText().clear();

                    }
                } else {
                    inputText.getText().clear();
                }
                // Returning false marks the long press as not consumed.
                return false;
            }
        });

        // The native ad is requested only when "native_ads_enabled" is "yes" and "native" is
        // "admob", both ignoring case; with any other values adContainer stays null and nothing is
        // loaded.
        if (remoteConfig.getString("native_ads_enabled").equalsIgnoreCase("yes")) {
            if (remoteConfig.getString("native").equalsIgnoreCase("admob")) {
                adContainer = v.findViewById(R.id.fl_adplaceholderr);

                // The ad unit id comes from the "nativeid" config value.
                AdLoader.Builder builder = new AdLoader.Builder(hostActivity, remoteConfig.getString("nativeid"));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // When a new ad arrives, destroy() is called on the previous ad before it is
                        // replaced. The container is emptied before the new view is added, so only
                        // one ad view is ever shown.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) hostActivity
                                .getLayoutInflater()
                                .inflate(R.layout.ad_unifiedr_frst_rajan_smallnikk, null);
                        populateNativeAdView(unifiedNativeAd, adView);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                    }
                });
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions);
                builder.withNativeAdOptions(adOptions.build());
                // Load failures are ignored, so the container keeps whatever the layout already
                // shows.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                });
                nativeAdLoader = builder.build();

                // Unlike the other checks this uses equals, so it is case-sensitive: only exactly
                // "FALSE" sends the request, and "false" does not.
                if (remoteConfig.getString("SUBSCRIBED").equals("FALSE")) {
                    nativeAdLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
        return v;
    }

    @Override
    public void onDestroy() {
        // Releases the last loaded ad; the field is null when no ad arrived or native ads are off.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
