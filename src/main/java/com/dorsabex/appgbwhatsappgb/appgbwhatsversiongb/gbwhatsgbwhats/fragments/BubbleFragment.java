/*
 * Shows a screen with one button that opens FloatingStylishOpenShortCutActivity, sometimes showing
 * an interstitial ad first, depending on the stored "interstitial" setting and the shared ad
 * objects. onAttach must run before the click handler, because it sets the context and the static
 * AppConfig that the handler reads. The handler picks a branch by the setting's value: "admob"
 * uses the interstitial held on NikkFirstActivity, "fb" the one held on NikkHomeActivity, and any
 * other value opens the screen at once. When an ad is shown, the screen opens from the ad's close
 * or dismiss callback instead of straight away.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.floating.stylish.FloatingStylishOpenShortCutActivity;

public class BubbleFragment extends Fragment {
    Context context;
/**
 * Static, so every instance of this fragment shares one AppConfig, and each onAttach replaces it
 * with one built from the newly attached context.
 */
public static AppConfig adSettings;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the click handler, which runs after attach, can build its Intents.
        this.context=context;
        adSettings = new AppConfig(context);
    }

    public BubbleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bubblenikk, container, false);


        AppCompatButton floatingbutton = view.findViewById(R.id.floatingbutton);
        floatingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case, so "AdMob" or "ADMOB" also selects this branch.
                if (adSettings.getString("interstitial").equalsIgnoreCase("admob")) {
                    // Any exception in this branch is only printed, so if one is thrown before
                    // startActivity, the click opens nothing.
                    try {
                        // Two gates must both pass before the ad is shown: the shared
                        // shouldShowInterstitial check, then the ad being loaded; failing either
                        // opens the screen directly.
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                // On this path the screen opens only from the onAdClosed() callback, not
                                // right after the click.
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        // Calls NikkFirstActivity.showAdmobInterstitial() before
                                        // the screen is opened from this close callback.
                                        NikkFirstActivity.showAdmobInterstitial();
                                        startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));
                                    }

                                    @Override
                                    public void onAdLeftApplication() {

                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }

                                    @Override
                                    public void onAdLoaded() {

                                    }

                                    @Override
                                    public void onAdOpened() {

                                    }
                                });


                            } else
                                startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));

                        } else
                            startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (adSettings.getString("interstitial").equalsIgnoreCase("fb")) {

                    // Unlike the admob branch, readiness is checked before shouldShowInterstitial,
                    // and no try/catch surrounds this branch.
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            NikkHomeActivity.facebookInterstitial.show();
                            NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback
                                    NikkHomeActivity.facebookInterstitial.loadAd();
                                    // A fresh ad load is requested first, so a later click can
                                    // find a loaded ad; the screen opens only after the user
                                    // dismisses the ad.
                                    startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    if (ad == NikkHomeActivity.facebookInterstitial) {
                                        // Fires when a load for the shared ad finishes, such as
                                        // the one requested on dismissal, and only logs to
                                        // standard output.
                                        System.out.println("Tester_interstrialAd loaded. Click show to present!");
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
                            startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));
                        }
                    }else {
                        startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));
                    }}

                else {
                    // Reached for any setting value other than "admob" or "fb" (ignoring case), so
                    // no ad is involved.
                    startActivity(new Intent(context, FloatingStylishOpenShortCutActivity.class));
                }
            }
        });
        return view;
    }
}
