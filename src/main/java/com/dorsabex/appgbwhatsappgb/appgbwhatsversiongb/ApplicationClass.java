/*
 * Application subclass that exposes itself as a static app-wide Context and starts the Google
 * Mobile Ads SDK when the process is created.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ApplicationClass extends Application {

    private static ApplicationClass instance;
    private static final String TAG = "BrowserApp";

    public ApplicationClass() {

        // Set in the constructor, so getAppContext returns non-null as soon as the framework has
        // created the application, even before onCreate runs.
        instance = this;

    }


    public static Context getAppContext() {

        return instance;

    }

    //initialize Google Mobile Ads SDK
    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception during initialization is swallowed, and the completion listener is empty,
        // so nothing here waits for setup to finish.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {

                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }

            });

        } catch (Exception ignored) {
        }


    }
}
