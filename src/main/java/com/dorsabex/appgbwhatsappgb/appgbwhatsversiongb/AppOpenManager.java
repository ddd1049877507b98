/*
 * Loads an app-open full-screen ad and shows it each time the app process comes to the foreground.
 * The constructor registers this object for activity callbacks, which keep track of the activity
 * to show over, and for process lifecycle events, whose ON_START calls showAdIfAvailable. A loaded
 * ad is kept in the static appOpenAd together with its load time, and it counts as available for
 * under four hours. When no ad can be shown, or after one is dismissed, a new load is started so
 * an ad is ready for the next foreground start.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static and replaced by each constructor call; loadAd reads the ad unit id from it under the
     * key "openappid".
     */
    public static AppConfig prefs;

    private static final String LOG_TAG = "AppOpenManager";
    private final Application application;
    /**
     * Null means no ad has loaded yet, or the last one was dismissed or failed to show; a failed
     * load also leaves it null.
     */
    public static AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The activity that show() draws over; it is set on start and resume and cleared in
     * onActivityDestroyed.
     */
    private Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load, and 0 before any load, so the freshness
     * check only matters once appOpenAd is non-null.
     */
    private long loadTime = 0;

    /**
     * After this runs, every process ON_START triggers a show attempt.
     */
    public AppOpenManager(Application application) {
        this.application = application;
        prefs = new AppConfig(application);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Becomes true only when the SDK reports the ad on screen and false on dismissal, which stops
     * a second show while one is displayed.
     */
    private static boolean isShowingAd = false;

    /**
     * Example: an ad loaded 3 h 59 min ago gives 14,340,000 ms, which is less than 4 × 3,600,000 =
     * 14,400,000, so the result is true; at exactly 4 h the strict < returns false.
     */
    private boolean wasLoadedWithinHours(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // The failure callback does nothing, so appOpenAd stays as it was and the next failed show
        // attempt requests another load.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        // The freshness window starts when loading completes, not when the request
                        // was sent.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     */
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(application, prefs.getString("openappid"), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A stale ad stays referenced but counts as unavailable, so loadAd goes ahead and replaces
        // it.
        return appOpenAd != null  && wasLoadedWithinHours(4);
    }

    public void showAdIfAvailable() {
        // When this check fails, the else branch requests a load so a later foreground start can
        // show an ad.
        if (!isShowingAd  && isAdAvailable()) {
            System.out.println("Devon_openapp_Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            // Prefetch the next ad right after this one closes.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Dropped, so the next start loads a new ad.
                            AppOpenManager.this.appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The flag is set when the SDK confirms the ad is on screen, not when
                            // show() is called.
                            AppOpenManager.this.isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            loadAd();
        }
    }


    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The process-level ON_START, which fires when the app comes to the foreground, not once
        // per activity.
        showAdIfAvailable();
        System.out.println("Devon_openapp_" + "onStart");
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both the started and resumed callbacks update the field, so it holds the most recently
        // foregrounded activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared whichever activity is destroyed, not only when it matches
        // currentActivity.
        currentActivity = null;
    }
}
