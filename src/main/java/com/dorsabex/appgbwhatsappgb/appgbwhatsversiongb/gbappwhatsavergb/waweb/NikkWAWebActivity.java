/*
 * Opens the messenger's web client inside this screen in a WebView that has JavaScript, DOM
 * storage and a desktop user agent, all set before the page is requested.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.waweb;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

/**
 * The messenger's web client in a WebView, which asks for a desktop browser.
 */
public class NikkWAWebActivity extends AppCompatActivity {

    static final String WEB_CLIENT_URL = "https://web.whatsapp.com/";
    static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_web);
        findViewById(R.id.backIV).setOnClickListener(v -> onBackPressed());
        WebView web = findViewById(R.id.webView);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Set before loadUrl so that the very first request already carries the desktop agent.
        settings.setUserAgentString(DESKTOP_USER_AGENT);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(WEB_CLIENT_URL);
    }
}
