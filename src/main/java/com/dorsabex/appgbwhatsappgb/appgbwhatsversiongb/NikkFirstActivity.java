package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkSplashActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkMainActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;

/**
 * The home screen: opens the text tools and the status saver. It owns the interstitials that every
 * tool shows through its static fields.
 */
public class NikkFirstActivity extends AppCompatActivity {

    private static final String TAG_INTERSTITIAL_COUNTER = "interstitial_counter";

    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    public static InterstitialAd fbInterstitial;

    private AppConfig prefs;

    /**
     * Counts each call and says yes on every ADMOB_INTERSTITIAL_FREQUENCY-th one (the stored value,
     * else NikkendActivity's default); never for a subscribed user, or with a frequency of 0 or less.
     */
    public static boolean shouldShowInterstitial() {
        AppConfig config = new AppConfig(ApplicationClass.getAppContext());
        if (config.getString("SUBSCRIBED").equals("TRUE")) {
            return false;
        }
        String stored = config.getString(NikkSplashActivity.TAG_ADMOB_INTERSTITIAL_FREQUENCY);
        int frequency = stored.equals("") ? NikkendActivity.ADMOB_INTERSTITIAL_FREQUENCY : Integer.parseInt(stored);
        int counter = config.getInt(TAG_INTERSTITIAL_COUNTER) + 1;
        config.putInt(TAG_INTERSTITIAL_COUNTER, counter);
        return frequency > 0 && counter % frequency == 0;
    }

    /** Called once an interstitial has closed: loads the next one. */
    public static void showAdmobInterstitial() {
        if (admobInterstitial != null) {
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /** A Facebook interstitial for the placement, loading now and again after each dismissal. */
    public static InterstitialAd loadFbInterstitial(Context context, String placementId) {
        InterstitialAd interstitial = new InterstitialAd(context, placementId);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("Jordan_interstrialInterstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitial.loadAd();
        return interstitial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_first);
        prefs = new AppConfig(this);

        if (prefs.getString("interstitial").equalsIgnoreCase("admob")) {
            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            admobInterstitial.setAdUnitId(prefs.getString(NikkSplashActivity.TAG_INTERSTITIALMAIN));
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    showAdmobInterstitial();
                }
            });
            showAdmobInterstitial();
        } else if (prefs.getString("interstitial").equalsIgnoreCase("fb")) {
            fbInterstitial = loadFbInterstitial(this, prefs.getString(NikkSplashActivity.TAG_INTERSTITIALMAIN));
        }

        findViewById(R.id.textToolsCard).setOnClickListener(v -> startActivity(new Intent(this, NikkHomeActivity.class)));
        findViewById(R.id.statusSaverCard).setOnClickListener(v -> startActivity(new Intent(this, NikkMainActivity.class)));
    }
}
