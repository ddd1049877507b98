/*
 * Shows four help step images loaded with Glide and, when the banner config value is admob, an
 * anchored adaptive AdMob banner sized to banner_container. onCreate loads the images, builds the
 * static AppConfig, initializes Mobile Ads if an app id is configured and adds the banner.
 * onDestroy destroys that banner. The back arrow and the system back both just close the screen.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

import com.bumptech.glide.Glide;

public class NikkHelpActivity extends AppCompatActivity {

    public static final int WHATSAPP_SHARE_FREQUENCY = 3;
    private static final String TAG_WHATSAPP_COUNTER = "whatsapp_counter";
    public static final int ADMOB_INTERSTITIAL_FREQUENCY = 3;
    public static Context appContext;
    ImageView backButton;
    ImageView step1Image;
    ImageView step2Image;
    ImageView step3Image;
    ImageView step4Image;
    private AdRequest adRequest;
    private AdView bannerAdView;
    private LinearLayout bannerContainer;
    /**
     * Static and rebuilt on every onCreate from the application context.
     */
    private static AppConfig appConfig;


    /**
     * @return AdSize object that is set to the width of banner_container.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.density;
        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are divided by the density held in widthPixels to get dp, and the cast truncates:
        // 1080 px at density 2.75 gives 392.7, so 392.
        int adWidth = (int) (adWidthPixels / widthPixels);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this, adWidth);
    }

    private void onBackClick(View v) {

            onBackPressed();

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_helpstatussaver);
        backButton = (ImageView) findViewById(R.id.backIV);
        //back button
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NikkHelpActivity.this.onBackClick(view);
            }
        });
        this.step1Image = (ImageView) findViewById(R.id.help1);
        this.step2Image = (ImageView) findViewById(R.id.help2);
        this.step3Image = (ImageView) findViewById(R.id.help3);
        this.step4Image = (ImageView) findViewById(R.id.help4);

        Glide.with(this).load(R.drawable.nikkstep1).into(this.step1Image);
        Glide.with(this).load(R.drawable.nikkstep2).into(this.step2Image);
        Glide.with(this).load(R.drawable.nikkstep3).into(this.step3Image);
        Glide.with(this).load(R.drawable.nikkstep4).into(this.step4Image);



        appContext = this.getApplicationContext();
        appConfig = new AppConfig(appContext);
        if (!"".equals(appConfig.getString("app_id_ad_unit_id")))
            MobileAds.initialize(this, appConfig.getString("app_id_ad_unit_id"));


        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);

        // One AdRequest is built when either banner or interstitial is admob; in this class only
        // the banner below uses it.
        if (appConfig.getString("banner").equalsIgnoreCase("admob") || appConfig.getString("interstitial").equalsIgnoreCase("admob")) {
            adRequest = new AdRequest.Builder().build();
        }

        if (appConfig.getString("banner").equalsIgnoreCase("admob")) {

            bannerAdView = new AdView(this);
            // Runs inside onCreate, before layout, so bannerContainer.getWidth() is normally still
            // 0 and createAdSize falls back to the screen width.
            AdSize adSize = createAdSize();
            bannerAdView.setAdSize(adSize);

            // The ad unit comes from the bannermainr key. The view is attached to the container
            // before the request is sent.
            bannerAdView.setAdUnitId(appConfig.getString("bannermainr"));
            bannerContainer.addView(bannerAdView);
            bannerAdView.loadAd(adRequest);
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
        // bannerAdView exists only when banner is admob, so it is null otherwise.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
