/*
 * Walks the start path screen by screen with the Screens helpers, reads the launcher name from the
 * source manifest, and collects each screen's texts through a recursive walk of its decor view.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import stubserver.ConfigServer;

/**
 * Runs the app as a phone would: starts the launcher activity that the manifest names, follows each
 * screen that is started, prints each screen's name and visible texts, and saves a PNG of the last
 * one as target/start.png. With -Dstart.server=true the stand-in config server runs meanwhile;
 * without it the app's server setting points where nothing answers, so the defaults hold.
 * Run: mvn -q test -Dtest=StartApp [-Dstart.server=true]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a system property, so only -Dstart.server=true starts a server.
        // Otherwise server stays null, and the finally block skips stop.
        ConfigServer server = Boolean.getBoolean("start.server") ? Screens.startServer() : null;
        try {
            Screens.pointServerAt(server != null ? server.url() : Screens.NO_SERVER);
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), launcher());
            Activity screen = null;
            // The loop ends when awaitStarted returns null, which happens when the current screen
            // starts nothing within its wait; screen then holds the last activity opened, and that
            // one is drawn below.
            while (intent != null) {
                screen = Screens.open(intent);
                StringBuilder texts = new StringBuilder();
                visibleTexts(screen.getWindow().getDecorView(), texts);
                System.out.println("Screen: " + screen.getClass().getSimpleName() + texts);
                // A screen whose class name contains Splash gets 15000 ms to start its successor,
                // and every other screen gets 2000 ms.
                intent = Screens.awaitStarted(screen.getClass().getSimpleName().contains("Splash") ? 15000 : 2000);
            }
            View root = screen.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. The w360dp-h640dp-xhdpi qualifiers
            // fix that at twice the dp size, 720 by 1280 pixels, and NATIVE graphics mode lets
            // draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start.png");
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * Parses the source manifest with a DOM parser that is not namespace-aware, so android:name
     * can be read as a literal attribute name. Returns the first activity, in document order,
     * whose intent filters carry the LAUNCHER category.
     */
    private static String launcher() throws Exception {
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if (((Element) categories.item(j)).getAttribute("android:name").equals("android.intent.category.LAUNCHER")) {
                    String name = activity.getAttribute("android:name");
                    // A name that starts with a dot is relative to the app's package, so .Splash
                    // becomes the package name followed by .Splash, while a full name is returned
                    // as it is.
                    return name.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + name : name;
                }
            }
        }
        // Fails the run at once if no activity is marked for the launcher, since the walk would
        // have no first intent to open.
        throw new IllegalStateException("No launcher activity in the manifest");
    }

    /**
     * A depth-first walk. A view that is INVISIBLE or GONE cuts off its whole subtree, and each
     * TextView with non-empty text, buttons included, adds one line indented by two spaces.
     */
    private static void visibleTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
