package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

/**
 * Shows the privacy policy page.
 */
public class NikkPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_web);
        findViewById(R.id.backIV).setOnClickListener(v -> onBackPressed());
        WebView web = findViewById(R.id.webView);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getString(R.string.privacy_url));
    }
}
