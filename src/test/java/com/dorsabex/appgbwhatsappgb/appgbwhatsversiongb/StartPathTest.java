/*
 * Checks the app's start path against a ConfigServer or against an address where nothing listens:
 * which screen the splash starts and which served values it writes into AppConfig. It also tests
 * how the start screen's card and spinner behave, AppConfig's defaults and shared values,
 * JsonApiClient's reply and its null on failure, and the interstitial frequency gate. The splash
 * is built and left running, and Screens.awaitStarted then idles the main looper until the next
 * screen's intent appears. Each test that starts a server stops it in finally, so the server goes
 * down even when an assertion fails.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.NikkSplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import stubserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static final String PKG = "com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb";

    @Test
    public void launchWithoutServerKeepsDefaultsAndReachesHome() throws Exception {
        // With nothing answering, the splash must keep the defaults and start NikkFirstActivity
        // within 10 seconds.
        Screens.pointServerAt(Screens.NO_SERVER);
        Robolectric.buildActivity(NikkSplashActivity.class).setup();
        Intent next = Screens.awaitStarted(10000);
        assertEquals(NikkFirstActivity.class.getName(), next.getComponent().getClassName());
        NikkFirstActivity home = Screens.open(next);
        assertEquals(View.VISIBLE, home.findViewById(R.id.textToolsCard).getVisibility());
        // On this path skipfirstscreen is stored as 1. The served config carries 0 for that key,
        // as the reply test below shows, and the run with the server reaches NikkendActivity
        // instead.
        assertEquals("1", new AppConfig(home).getString("skipfirstscreen"));
    }

    @Test
    public void launchWithServerShowsStartScreenWhoseCardOpensHome() throws Exception {
        ConfigServer server = Screens.startServer();
        try {
            Screens.pointServerAt(server.url());
            Robolectric.buildActivity(NikkSplashActivity.class).setup();
            Intent next = Screens.awaitStarted(10000);
            // By the time the start screen's intent appears, the served values are already in
            // AppConfig; the two keys below prove that the reply was stored.
            assertEquals(NikkendActivity.class.getName(), next.getComponent().getClassName());
            AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
            assertEquals("2", config.getString("ADMOB_INTERSTITIAL_FREQUENCY"));
            assertEquals("1.1", config.getString("newversion"));

            NikkendActivity start = Screens.open(next);
            View card = start.findViewById(R.id.addtorrents);
            assertEquals(View.VISIBLE, card.getVisibility());
            card.performClick();
            Intent home = Screens.awaitStarted(1000);
            assertEquals(NikkFirstActivity.class.getName(), home.getComponent().getClassName());
            // The card starts home with FLAG_ACTIVITY_CLEAR_TASK, which clears the task, so going
            // back from home does not return to the start screen.
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        } finally {
            server.stop();
        }
    }

    /** A config server whose config differs from data.json's in the given keys and values. */
    private static ConfigServer serverWith(String... keysAndValues) throws Exception {
        // Copies the served data.json into a new temporary folder with overrides written into the
        // PKG entry's config object. The arguments alternate key and value, so a call with an odd
        // count throws ArrayIndexOutOfBoundsException on its last key.
        File folder = Files.createTempDirectory("config").toFile();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.getJSONObject(PKG).getJSONObject("config").put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Files.write(new File(folder, "data.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return new ConfigServer(0, folder).start();
    }

    @Test
    public void splashGoesOnWhenItsAdIsOffOrOfAnotherNetworkAndTheStartCardShowsWhenTheNativeAdFails() throws Exception {
        // Each row is a flat key and value list for serverWith. The first row sets the splash ad
        // to openapp with openapp_ads_enabled no. The second sets it to interstitial with
        // interstitial none, native fb and startvisible 0.
        String[][] configs = {
                {"interstitialsplash", "yes", "splash", "openapp", "openapp_ads_enabled", "no"},
                {"interstitialsplash", "yes", "splash", "interstitial", "interstitial", "none", "native", "fb", "startvisible", "0"}};
        for (String[] config : configs) {
            ConfigServer server = serverWith(config);
            try {
                Screens.pointServerAt(server.url());
                Robolectric.buildActivity(NikkSplashActivity.class).setup();
                Intent next = Screens.awaitStarted(10000);
                assertEquals(NikkendActivity.class.getName(), next.getComponent().getClassName());
                NikkendActivity start = Screens.open(next);
                // Idling after the screen opens lets its posted work run. After that, the card
                // must be shown and spin_kit gone for both configs, even where startvisible is 0.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, start.findViewById(R.id.addtorrents).getVisibility());
                assertEquals(View.GONE, start.findViewById(R.id.spin_kit).getVisibility());
            } finally {
                server.stop();
            }
        }
    }

    @Test
    public void appConfigDefaultsAndSharedValues() {
        AppConfig first = new AppConfig(RuntimeEnvironment.getApplication());
        // A missing key reads as an empty string or as 0, but firstStart reads true until it is
        // written, so that key has a default of its own.
        assertEquals("", first.getString("missing"));
        assertEquals(0, first.getInt("missing"));
        assertTrue(first.getBoolean("firstStart"));
        first.putString("key", "value");
        first.putInt("count", 4);
        first.putBoolean("firstStart", false);
        // A second instance reads what the first one wrote, so the values are not held per object.
        AppConfig second = new AppConfig(RuntimeEnvironment.getApplication());
        assertEquals("value", second.getString("key"));
        assertEquals(4, second.getInt("count"));
        assertFalse(second.getBoolean("firstStart"));
    }

    @Test
    public void jsonApiClientParsesReplyAndGivesNullOnFailure() throws Exception {
        ConfigServer server = Screens.startServer();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pkg", PKG);
            // For the app's own package the reply has success 1 and the config keys at its top
            // level, such as skipfirstscreen. Another package gets success 0.
            JSONObject reply = new JsonApiClient().makeHttpRequest(server.url() + "/service/config.php", "POST", params);
            assertEquals(1, reply.getInt("success"));
            assertEquals("0", reply.getString("skipfirstscreen"));
            params.put("pkg", "other.package");
            assertEquals(0, new JsonApiClient().makeHttpRequest(server.url() + "/service/config.php", "POST", params).getInt("success"));
        } finally {
            server.stop();
        }
        // For an address where nothing listens, makeHttpRequest returns null rather than throwing.
        assertNull(new JsonApiClient().makeHttpRequest(Screens.NO_SERVER + "/service/config.php", "POST", new HashMap<>()));
    }

    @Test
    public void interstitialGateSaysYesOnEachFrequencyCall() {
        AppConfig config = new AppConfig(RuntimeEnvironment.getApplication());
        // With frequency 2 the calls give false, true, false, so the gate says yes on every second
        // call. Its count carries over from call to call, so the order of these calls matters.
        config.putString("ADMOB_INTERSTITIAL_FREQUENCY", "2");
        assertFalse(NikkFirstActivity.shouldShowInterstitial());
        assertTrue(NikkFirstActivity.shouldShowInterstitial());
        assertFalse(NikkFirstActivity.shouldShowInterstitial());
        // Setting SUBSCRIBED to TRUE makes the fourth call false, though the alternation alone
        // would have made it true.
        config.putString("SUBSCRIBED", "TRUE");
        assertFalse(NikkFirstActivity.shouldShowInterstitial());
    }
}
