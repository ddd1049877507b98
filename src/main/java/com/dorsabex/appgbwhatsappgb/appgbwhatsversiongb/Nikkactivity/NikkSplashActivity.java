package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.northghost.caketube.OpenVpnTransportConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.AppOpenManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.ApplicationClass;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.ClearService;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkendActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.JsonApiClient;

import com.anchorfree.vpnsdk.exceptions.VpnException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NikkSplashActivity extends Activity implements TrafficListener, VpnStateListener {
    private static final String TAG_JORDANR = "jordanr";
    public static final String TAG_NATIVE = "native";
    public static final String TAG_NATIVEID = "nativeid";
    public static final String TAG_NATIVEIDD = "nativeidd";
    public static final String TAG_INTERSTITIAL = "interstitial";
    public static final String TAG_INTERSTITIALMAIN = "interstitialmain";
    public static final String TAG_INTERSTITIALMAINS = "interstitialmains";
    public static final String TAG_INTERSTITIALMAINR = "interstitialmainr";
    public static final String TAG_BANNER = "banner";
    public static final String TAG_BANNERMAIN = "bannermain";
    public static final String TAG_BANNERMAINS = "bannermains";
    public static final String TAG_BANNERMAINR = "bannermainr";
    public static final String TAG_BANNERMAINRS = "bannermainrs";
    public static final String TAG_APP_ID_AD_UNIT_ID = "app_id_ad_unit_id";
    public static final String TAG_NATIVE_ADS_ENABLED = "native_ads_enabled";
    public static final String TAG_NATIVE_ADS_FREQUENCY = "NATIVE_ADS_FREQUENCY";
    public static final String TAG_NATIVE_ADS_FREQUENCY_MAX = "NATIVE_ADS_FREQUENCY_MAX";
    public static final String TAG_INTERSTITIALSPLASH = "interstitialsplash";
    public static final String TAG_INTERSTITIALSPLASHID = "interstitialsplashid";
    public static final String TAG_OPENAPP_ADS_ENABLED = "openapp_ads_enabled";
    public static final String TAG_OPENAPPID = "openappid";
    public static final String NOTIFICATION_CHANNEL_ID = "4655";
    public static final String NOTIFICATION_CHANNEL_NAME = "NAME4655";

    public static final String TAG_PKG = "pkg";
    public static final String TAG_SPLASH = "splash";
    public static final String TAG_NEWVERSION = "newversion";
    public static final String TAG_NEWAPPURL = "newappurl";
    Map<String, String> requestParams = new HashMap<>();

    private static final String TAG_SUCCESS = "success";
    public static final String TAG_ADMOB_INTERSTITIAL_FREQUENCY = "ADMOB_INTERSTITIAL_FREQUENCY";
    public static final String TAG_WHATSAPP_SHARE_FREQUENCY = "WHATSAPP_SHARE_FREQUENCY";
    private final JsonApiClient apiClient = new JsonApiClient();

    public static boolean isFirstStart;
    public static int sessionCount;


    private static final int SPLASH_SHOW_TIME = 1000;
    private Intent nextIntent;

    public static AppConfig prefs;
    private com.google.android.gms.ads.AdRequest adRequest;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static InterstitialAd fbInterstitial;
    public com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;

    private int successFlag = 0;

    ////ASYNCTASK STUFF

    private static final String url = "https://api.example/service/config.php";


    /////HYDRA STUFF
    private static final String CHANNEL_ID = "vpn";
    private String selectedCountry="us";
    private boolean vpnRequired;
    UnifiedSDK hydraSession;
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    private String referrer = "morgan";

    private void loadInterstitialAd() {
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
            fbInterstitial = null;
        }
        fbInterstitial = new InterstitialAd(this, prefs.getString(TAG_INTERSTITIALSPLASHID));
        fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (ad == fbInterstitial) {
                    System.out.println("Jordan_interstrialInterstitial ad failed to load: " + adError.getErrorMessage());
                    connectVpnOrProceed();
                    finish();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (ad == fbInterstitial) {
                    System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                    if (fbInterstitial.isAdLoaded() == false || fbInterstitial.isAdInvalidated()) {
                        connectVpnOrProceed();
                        finish();
                        return;
                    }
                    InterstitialAd interstitialAd1 = fbInterstitial;
                    interstitialAd1.show();

                    fbInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(Ad ad) {

                            if (ad == fbInterstitial) {
                                System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                            }
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            connectVpnOrProceed();
                            finish();

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                            connectVpnOrProceed();
                            finish();


                        }


                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {


                        }
                    });
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                connectVpnOrProceed();
                finish();

            }


            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                System.out.println("Jordan_interstrial_onLoggingImpression");
            }

        });
        // load the ad
        fbInterstitial.loadAd();
    }

    private void setDefaultConfig() {
        prefs.putString("rd", "0");
        prefs.putString(TAG_NEWVERSION, "1.0");
        prefs.putString(TAG_NEWAPPURL, "https://play.google.com/store/apps/details?id=freevideodownload");
        prefs.putString(TAG_APP_ID_AD_UNIT_ID, "ca-app-pub-3940256099942544~3347511713");

        prefs.putString(TAG_BANNER, "admob");
        prefs.putString(TAG_BANNERMAIN, "ca-app-pub-3940256099942544/630097811100");
        prefs.putString(TAG_BANNERMAINS, "ca-app-pub-3940256099942544/630097811100");
        prefs.putString(TAG_BANNERMAINR, "ca-app-pub-3940256099942544/630097811100");
        prefs.putString(TAG_BANNERMAINRS, "ca-app-pub-3940256099942544/630097811100");

        prefs.putString(TAG_INTERSTITIAL, "admob");
        prefs.putString(TAG_INTERSTITIALMAIN, "ca-app-pub-3940256099942544/103317371200");
        prefs.putString(TAG_INTERSTITIALMAINS, "ca-app-pub-3940256099942544/103317371200");
        prefs.putString(TAG_INTERSTITIALMAINR, "ca-app-pub-3940256099942544/103317371200");



        prefs.putString(TAG_SPLASH, "interstitial");
        prefs.putString(TAG_INTERSTITIALSPLASH, "no");
        prefs.putString(TAG_INTERSTITIALSPLASHID, "ca-app-pub-3940256099942544/103317371200");
        prefs.putString(TAG_OPENAPP_ADS_ENABLED, "no");
        prefs.putString(TAG_OPENAPPID, "ca-app-pub-3940256099942544/341983529400");


        prefs.putString(TAG_NATIVE_ADS_ENABLED, "yes");
        prefs.putString(TAG_NATIVE, "admob");
        prefs.putString(TAG_NATIVEID, "ca-app-pub-3940256099942544/224769611000");
        prefs.putString(TAG_NATIVEIDD, "ca-app-pub-3940256099942544/224769611000");

        prefs.putString(TAG_NATIVE_ADS_FREQUENCY, "5");
        prefs.putString(TAG_NATIVE_ADS_FREQUENCY_MAX, "50");

        prefs.putString("skipfirstscreen", "1");
        prefs.putString("startclicktext", "Start");
        prefs.putString("startvisible", "1");

        prefs.putString("vpn", "no");
        selectedCountry="us";

        prefs.putString("BASE_HOST", "https://vpn-backend.example");
        prefs.putString("BASE_CARRIER_ID", "YOUR_CARRIER_ID");
        prefs.putString("BASE_OAUTH_METHOD", "anonymous");
        prefs.putString("SHARED_PREFS", "NORTHGHOST_SHAREDPREFS");
        prefs.putString("STORED_HOST_URL_KEY", "com.northghost.afvclient.STORED_HOST_KEY");
        prefs.putString("STORED_CARRIER_ID_KEY", "com.northghost.afvclient.CARRIER_ID_KEY");
        prefs.putString(TAG_ADMOB_INTERSTITIAL_FREQUENCY, "1");
        prefs.putString(TAG_WHATSAPP_SHARE_FREQUENCY, "5");
        prefs.putString("SUBSCRIBED", "FALSE");

    }


    private void loadAdMobInterstitial() {
        adMobInterstitial.loadAd(adRequest);
    }

    private String getDevelopmentSettings() {

        Integer apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion == 16 || apiVersion >= 17) {
            return String.valueOf(Settings.Secure.getInt(this.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
        } else return String.valueOf(0);
    }


    private class ConfigFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {


            requestParams.put(TAG_PKG, getApplicationContext().getPackageName());
            try {
                PackageManager manager = NikkSplashActivity.this.getPackageManager();
                PackageInfo info = null;
                info = manager.getPackageInfo(NikkSplashActivity.this.getPackageName(), 0);
                String version = info.versionName;
                requestParams.put("version", version);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            requestParams.put("isdevmode", getDevelopmentSettings());
            requestParams.put("referrerUrl", referrer);

            JSONObject json = apiClient.makeHttpRequest(url, "POST", requestParams);


            try {


                successFlag = json.getInt(TAG_SUCCESS);
                if (successFlag == 1) {
                    prefs.putString("rd", json.getString("rd"));
                    prefs.putString(TAG_NEWVERSION, json.getString(TAG_NEWVERSION));
                    prefs.putString(TAG_NEWAPPURL, json.getString(TAG_NEWAPPURL));
                    prefs.putString(TAG_APP_ID_AD_UNIT_ID, json.getString(TAG_APP_ID_AD_UNIT_ID));
                    prefs.putString(TAG_BANNER, json.getString(TAG_BANNER));
                    prefs.putString(TAG_BANNERMAIN, json.getString(TAG_BANNERMAIN));
                    prefs.putString(TAG_BANNERMAINS, json.getString(TAG_BANNERMAINS));
                    prefs.putString(TAG_BANNERMAINR, json.getString(TAG_BANNERMAINR));
                    prefs.putString(TAG_BANNERMAINRS, json.getString(TAG_BANNERMAINRS));
                    prefs.putString(TAG_INTERSTITIAL, json.getString(TAG_INTERSTITIAL));
                    prefs.putString(TAG_INTERSTITIALMAIN, json.getString(TAG_INTERSTITIALMAIN));
                    prefs.putString(TAG_INTERSTITIALMAINS, json.getString(TAG_INTERSTITIALMAINS));
                    prefs.putString(TAG_INTERSTITIALMAINR, json.getString(TAG_INTERSTITIALMAINR));
                    prefs.putString(TAG_SPLASH, json.getString(TAG_SPLASH));
                    prefs.putString(TAG_INTERSTITIALSPLASH, json.getString(TAG_INTERSTITIALSPLASH));
                    prefs.putString(TAG_INTERSTITIALSPLASHID, json.getString(TAG_INTERSTITIALSPLASHID));
                    prefs.putString(TAG_OPENAPP_ADS_ENABLED, json.getString(TAG_OPENAPP_ADS_ENABLED));
                    prefs.putString(TAG_OPENAPPID, json.getString(TAG_OPENAPPID));
                    prefs.putString(TAG_NATIVE_ADS_ENABLED, json.getString(TAG_NATIVE_ADS_ENABLED));
                    prefs.putString(TAG_NATIVE, json.getString(TAG_NATIVE));
                    prefs.putString(TAG_NATIVEID, json.getString(TAG_NATIVEID));
                    prefs.putString(TAG_NATIVEIDD, json.getString(TAG_NATIVEIDD));
                    prefs.putString(TAG_NATIVE_ADS_FREQUENCY, json.getString(TAG_NATIVE_ADS_FREQUENCY));
                    prefs.putString(TAG_NATIVE_ADS_FREQUENCY_MAX, json.getString(TAG_NATIVE_ADS_FREQUENCY_MAX));
                    prefs.putString("startclicktext", json.getString("startclicktext"));
                    prefs.putString("startvisible", json.getString("startvisible"));
                    prefs.putString("skipfirstscreen", json.getString("skipfirstscreen"));
                    prefs.putString("vpn", json.getString("vpn"));
                    selectedCountry=json.getString("selectedCountry");

                    prefs.putString("BASE_HOST", json.getString("BASE_HOST"));
                    prefs.putString("BASE_CARRIER_ID", json.getString("BASE_CARRIER_ID"));
                    prefs.putString("BASE_OAUTH_METHOD", json.getString("BASE_OAUTH_METHOD"));
                    prefs.putString("SHARED_PREFS", json.getString("SHARED_PREFS"));
                    prefs.putString("STORED_HOST_URL_KEY", json.getString("STORED_HOST_URL_KEY"));
                    prefs.putString("STORED_CARRIER_ID_KEY", json.getString("STORED_CARRIER_ID_KEY"));
                    prefs.putString(TAG_ADMOB_INTERSTITIAL_FREQUENCY, json.getString(TAG_ADMOB_INTERSTITIAL_FREQUENCY));
                    prefs.putString(TAG_WHATSAPP_SHARE_FREQUENCY, json.getString(TAG_WHATSAPP_SHARE_FREQUENCY));
                    prefs.putString("SUBSCRIBED", "FALSE");
                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {

                if (prefs.getString("rd").equalsIgnoreCase("0")) {
                    prefs.putString("vpn", "no");
                }

            } catch (Exception e) {
                System.out.println("Could not parse " + e);
            }


            if (prefs.getString("BASE_CARRIER_ID") != null) {
                saveHostAndCarrier(prefs.getString("BASE_HOST"), prefs.getString("BASE_CARRIER_ID"));
                initHydraSdk();
            }

            if ((prefs.getString("skipfirstscreen").equals("1")) ) {
                nextIntent = new Intent(NikkSplashActivity.this, NikkFirstActivity.class); 
            }

            if (prefs.getString(TAG_INTERSTITIALSPLASH).equalsIgnoreCase("yes")) {
                try {
                    if (prefs.getString(TAG_SPLASH).equalsIgnoreCase("openapp")) {
                        if (prefs.getString(TAG_OPENAPP_ADS_ENABLED).equalsIgnoreCase("yes")) {
                            com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback loadCallback =
                                    new com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            showAppOpenAd();
                                        }

                                        @Override
                                        public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd ad) {
                                            appOpenAd = ad;
                                            showAppOpenAd();
                                        }


                                    };
                            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
                            // orientation 1: portrait
                            com.google.android.gms.ads.appopen.AppOpenAd.load(
                                    NikkSplashActivity.this,
                                    prefs.getString(TAG_OPENAPPID),
                                    request,
                                    1,
                                    loadCallback);


                        } else {
                            connectVpnOrProceed();
                        }

                    } else if (prefs.getString(TAG_SPLASH).equalsIgnoreCase("interstitial")) {

                        if (!TextUtils.isEmpty(prefs.getString(TAG_APP_ID_AD_UNIT_ID))) {
                            com.google.android.gms.ads.MobileAds.initialize(NikkSplashActivity.this, prefs.getString(TAG_APP_ID_AD_UNIT_ID));
                        }

                        if (prefs.getString(TAG_BANNER).equalsIgnoreCase("admob") || prefs.getString(TAG_INTERSTITIAL).equalsIgnoreCase("admob")) {
                            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                        }


                        if (prefs.getString(TAG_INTERSTITIAL).equalsIgnoreCase("admob")) {
                            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(NikkSplashActivity.this);
                            adMobInterstitial.setAdUnitId(prefs.getString(TAG_INTERSTITIALSPLASHID));

                            adMobInterstitial.setAdListener(new AdListener() {

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdLoaded() {
                                    if (adMobInterstitial.isLoaded()) {
                                        adMobInterstitial.show();
                                    }
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    connectVpnOrProceed();
                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdClosed() {
                                    connectVpnOrProceed();
                                }


                            });
                            loadAdMobInterstitial();
                        } else if (prefs.getString(TAG_INTERSTITIAL).equalsIgnoreCase("fb")) {
                            loadInterstitialAd();
                        } else {
                            connectVpnOrProceed();
                        }
                    }


                    else {
                        connectVpnOrProceed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                PreferenceManager.getDefaultSharedPreferences(getBaseContext());

                connectVpnOrProceed();


            }
        }
    }


    protected void connectVpnOrProceed() {


        if ((prefs.getString("vpn").equalsIgnoreCase("yes"))) {
            AuthMethod request = AuthMethod.anonymous();
            UnifiedSDK.getInstance().getBackend().login(request, new Callback<User>() {

                @Override
                public void failure(VpnException e) {

                    NikkSplashActivity.this.vpnRequired = false;
                    startActivity(nextIntent);
                    finish();

                }

                @Override
                public void success(User clientInfo) {

                    NikkSplashActivity.this.vpnRequired = true;
                    connectVpn();

                }
            });

        } else {
            startActivity(nextIntent);
            finish();
        }

    }


    @Override
    public void onTrafficUpdate(long timeExpired, long totalTime) {

    }

    @Override
    public void vpnStateChanged(VPNState vpnState) {

    }

    @Override
    public void vpnError(VpnException e) {

    }


    public void saveHostAndCarrier(String host, String carrierId) {

        SharedPreferences preferences = getPrefs();

        if (TextUtils.isEmpty(host)) {
            preferences.edit().remove(prefs.getString("STORED_HOST_URL_KEY")).apply();
        } else {
            preferences.edit().putString(prefs.getString("STORED_HOST_URL_KEY"), host).apply();
        }
        if (TextUtils.isEmpty(carrierId)) {
            preferences.edit().remove(prefs.getString("STORED_CARRIER_ID_KEY")).apply();
        } else {
            preferences.edit().putString(prefs.getString("STORED_CARRIER_ID_KEY"), carrierId).apply();
        }
    }

    public SharedPreferences getPrefs() {

        return getSharedPreferences(prefs.getString("SHARED_PREFS"), MODE_PRIVATE);
    }


    public void showAppOpenAd() {
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdShowedFullScreenContent() {

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            appOpenAd = null;
                            if (prefs.getString(TAG_OPENAPP_ADS_ENABLED).equalsIgnoreCase("yes")) {
                                new AppOpenManager((ApplicationClass) ApplicationClass.getAppContext());
                            }
                            if(prefs.getString("BASE_CARRIER_ID")!=null) {
                                connectVpnOrProceed();
                            }else{
                                startActivity(nextIntent);
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            appOpenAd = null;
                            if (prefs.getString(TAG_OPENAPP_ADS_ENABLED).equalsIgnoreCase("yes")) {
                                new AppOpenManager((ApplicationClass) ApplicationClass.getAppContext());
                            }
                            if(prefs.getString("BASE_CARRIER_ID")!=null){
                                connectVpnOrProceed();
                            }else{
                                startActivity(nextIntent);
                            }

                        }
                    });
            appOpenAd.show(this);
        } else {
            if (prefs.getString(TAG_OPENAPP_ADS_ENABLED).equalsIgnoreCase("yes")) {
                new AppOpenManager((ApplicationClass) ApplicationClass.getAppContext());
            }
            if(prefs.getString("BASE_CARRIER_ID")!=null){
                connectVpnOrProceed();
            }else{
                startActivity(nextIntent);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            Drawable background = this.getResources().getDrawable(R.drawable.statusbar_gradientnikk);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.home_icon_bg));
            window.setNavigationBarColor(getResources().getColor(R.color.home_icon_bg));
            window.setBackgroundDrawable(background);
        }

        setContentView(R.layout.nikkactivity_splash);

        AudienceNetworkAds.initialize(this);

        prefs = new com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig(this);
        setDefaultConfig();


        nextIntent = new Intent(NikkSplashActivity.this, NikkendActivity.class);
        isFirstStart = prefs.getBoolean("firstStart");
        if (isFirstStart) {
            System.out.println("Jordan_isFirstStart" + isFirstStart );
            prefs.putBoolean("firstStart", false);
            prefs.putString("referrerUrl","notset");
        }



        try {
            startService(new Intent(getBaseContext(), ClearService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(prefs.getString("referrerUrl").equalsIgnoreCase("notset")) {
            startReferrerLookup();
        }else{
            referrer=prefs.getString("referrerUrl");
            new ConfigFetchTask().execute();
        }

    }

    @Override
    protected void onDestroy() {
        if (fbInterstitial != null) {
            fbInterstitial.destroy();
            fbInterstitial = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UnifiedSDK.addTrafficListener(this);
        UnifiedSDK.addVpnStateListener(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        UnifiedSDK.removeTrafficListener(this);
        UnifiedSDK.removeVpnStateListener(this);
    }


    void startReferrerLookup() {
        // Create a referrer client to start the connection with the Google Play app.
        InstallReferrerClient referrerClient;
        referrerClient = InstallReferrerClient.newBuilder(this).build();

        backgroundExecutor.execute(() -> fetchReferrer(referrerClient));





    }

    private void fetchReferrer(InstallReferrerClient referrerClient) {
        readInstallReferrer(referrerClient);


    }


    protected void connectVpn() {
        if (this.vpnRequired) {

            List<String> protocols = new ArrayList<>();

            protocols.add("hydra");
            protocols.add("openvpn_tcp");
            protocols.add("openvpn_udp");

            List<String> bypassDomains = new LinkedList<>();
            bypassDomains.add("*facebook.com");
            bypassDomains.add("*wtfismyip.com");

            VPN manager = UnifiedSDK.getInstance().getVPN();
            SessionConfig.Builder builer = new SessionConfig.Builder();
            builer.withReason("m_ui");
            builer.withTransportFallback(protocols);
            builer.withVirtualLocation(selectedCountry);
            builer.withTransport("hydra");
            builer.addDnsRule(TrafficRule.Builder.bypass().fromDomains(bypassDomains));

            manager.start(builer.build(), new CompletableCallback() {
                @Override
                public void complete() {

                    startActivity(nextIntent);
                    finish();

                }

                @Override
                public void error(VpnException e) {

                    startActivity(nextIntent);
                    finish();

                }
            });
        } else {
            startActivity(nextIntent);
            finish();
        }
    }


    void readInstallReferrer(InstallReferrerClient referrerClient) {
        referrerClient.startConnection(
                new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerServiceDisconnected() {}

                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerResponse.OK:
                                // Connection established
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    referrer = response.getInstallReferrer();
                                    prefs.putString("referrerUrl",referrer);
                                    new ConfigFetchTask().execute();
                                } catch (RemoteException e) {
                                    referrer="morgan_exception";
                                    new ConfigFetchTask().execute();
                                    e.printStackTrace();
                                    referrerClient.endConnection();
                                    return;
                                }
                                referrerClient.endConnection();
                                break;
                            case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                referrer="not_supported";
                                new ConfigFetchTask().execute();
                                Log.d("Tag", "FEATURE_NOT_SUPPORTED");
                                referrerClient.endConnection();
                                break;
                            case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                referrer="unavailable";
                                new ConfigFetchTask().execute();
                                Log.d("Tag", "SERVICE_UNAVAILABLE");
                                referrerClient.endConnection();
                                break;
                            default:
                                new ConfigFetchTask().execute();
                                referrerClient.endConnection();
                                break;
                        }
                    }
                });
    }


    public void initHydraSdk() {
        try {
            SharedPreferences preferences = getPrefs();
            ClientInfo.Builder infoBuilder = ClientInfo.newBuilder();
            infoBuilder.baseUrl(preferences.getString(prefs.getString("STORED_HOST_URL_KEY"), prefs.getString("BASE_HOST")));
            infoBuilder.carrierId(preferences.getString(prefs.getString("STORED_CARRIER_ID_KEY"), prefs.getString("BASE_CARRIER_ID")));
            ClientInfo clientInfo = infoBuilder.build();


            List<TransportConfig> list = new ArrayList<>();
            list.add(HydraTransportConfig.create());
            list.add(OpenVpnTransportConfig.tcp());
            list.add(OpenVpnTransportConfig.udp());

            UnifiedSDK.update(list, CompletableCallback.EMPTY);

            UnifiedSDKConfig.Builder configBuilder = UnifiedSDKConfig.newBuilder();
            configBuilder.idfaEnabled(false);
            UnifiedSDKConfig config = configBuilder.build();

            hydraSession = UnifiedSDK.getInstance(clientInfo, config);
            NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                    .title(getResources().getString(R.string.app_name))
                    .build();
            UnifiedSDK.update(notificationConfig);
        } catch (Exception e) {
            if (prefs.getString("BASE_HOST") == null) {
                FirebaseCrashlytics.getInstance().setCustomKey("initHydraSdk", "BASE_HOST_null");
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("initHydraSdk", prefs.getString("BASE_HOST"));
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


}
