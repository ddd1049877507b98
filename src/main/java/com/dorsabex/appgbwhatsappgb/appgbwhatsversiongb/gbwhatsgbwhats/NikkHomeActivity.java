/*
 * Sets up the text tools' home screen. When the config's interstitial value is fb, in any case, it
 * also loads a Facebook interstitial into a static field that the tools' click listeners read.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.HomeFragment;

/**
 * The text tools' home: hosts HomeFragment and its twelve cards. It owns the Facebook interstitial
 * that the tools show when the config's interstitial network is "fb".
 */
public class NikkHomeActivity extends AppCompatActivity {

    /**
     * This field is static, so it outlives the activity and is replaced on every creation while
     * the setting is fb; with any other setting it keeps its earlier value.
     */
    public static InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_home);
        AppConfig config = new AppConfig(this);
        if (config.getString("interstitial").equalsIgnoreCase("fb")) {
            facebookInterstitial = NikkFirstActivity.loadFbInterstitial(this, config.getString("interstitialmains"));
        }
        // On recreation the fragment manager restores HomeFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
        }
    }
}
