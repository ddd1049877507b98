/*
 * Started service that, when the user removes the app's task, stops a connected VPN session
 * through UnifiedSDK if the config value "vpn" is "yes", then stops itself. onStartCommand loads
 * the shared config into the static prefs, which monitorVpnState reads later, so the service must
 * be started before the task is removed. The stop request and the state query are asynchronous,
 * and their results are ignored.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;

public class ClearService extends Service {


    /**
     * Null until onStartCommand runs; monitorVpnState dereferences it.
     */
    private static AppConfig prefs;
    public static Context appContext;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ClearService", "Service Destroyed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        appContext = getApplicationContext();
        prefs = new AppConfig(appContext);
        Log.d("ClearService", "Service Started");
        // START_NOT_STICKY tells the system not to recreate the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearService", "END");
        // Only starts the asynchronous state query; stopSelf runs at once without waiting for the
        // VPN to stop.
        monitorVpnState();
        stopSelf();
    }

    // Stops the VPN when it is enabled in the config and currently connected.
    private void monitorVpnState() {
        // The comparison ignores case, so "YES" also enables the stop, and any other value skips
        // it.
        if (prefs.getString("vpn").equalsIgnoreCase("yes")) {
            try {
                UnifiedSDK.getVpnState(new Callback<VPNState>() {
                    @Override
                    public void success(VPNState vpnState) {
                        // Only a connected session is stopped; any other reported state leaves the
                        // VPN alone.
                        if (vpnState == VPNState.CONNECTED) {
                            // The reason string "m_ui" is passed to the SDK as is, and both
                            // completion and error are ignored.
                            UnifiedSDK.getInstance().getVPN().stop("m_ui", new CompletableCallback() {
                                @Override
                                public void complete() {
                                }

                                @Override
                                public void error(VpnException vpnException) {
                                }
                            });

                        }
                    }

                    @Override
                    public void failure(VpnException exception) {
                    }


                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

}
