/*
 * Shows a forced-update prompt for a newer app version. onCreate reads the version passed in the
 * launching intent, fills the labels, hides the Later button and shows the forced-update note. The
 * Update button then opens the URL stored under "newappurl" in AppConfig.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

public class NikkAppUpdaterActivity extends AppCompatActivity {
    /**
     * Recreated with this activity as context on each onCreate, and read later by the Update
     * button's click handler.
     */
    private static AppConfig config;

    private static final String TAG_APPNAME = "name";

    /**
     * Same key NikkMainActivity uses for the extra when it launches this screen.
     */
    private static final String TAG_APP_NEWVERSION = "newversion";

    private static final String TAG_APP_OLDVERSION = "oldversion";


    private String dateText;
    private String whatsNewText;
    private String newVersion;
    private TextView dateView;
    private TextView versionView;
    private TextView whatsNewView;

    private TextView forceUpdateView;
    private Button laterButton;
    private Button updateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_app_updater);
        config = new AppConfig(this);
        // getStringExtra returns null when the launching intent has no such extra.
        newVersion = this.getIntent().getStringExtra(TAG_APP_NEWVERSION);

        // Initialize Updater
        dateView = (TextView) findViewById(R.id.date);
            versionView = (TextView) findViewById(R.id.version);
            whatsNewView = (TextView) findViewById(R.id.whatsnew);


            forceUpdateView = (TextView) findViewById(R.id.forceUpdateNote);
                laterButton = (Button) findViewById(R.id.laterButton);
                updateButton = (Button) findViewById(R.id.updateButton);

                    // Assign Values
                    dateView.setText(dateText);
                    // With newVersion "2.1" this reads "New Version: v2.1". A null newVersion is
                    // concatenated as the text "null".
                    versionView.setText("New Version: v" + newVersion);
                    whatsNewView.setText(whatsNewText);

                        // Process Force Update
                            laterButton.setVisibility(View.GONE);
                            // There is no condition here, so every launch hides Later and leaves
                            // Update as the only button.
                            forceUpdateView.setVisibility(View.VISIBLE);

                        // Hit Update Button
                        updateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // The URL is read from config at click time, and ACTION_VIEW lets
                                // the system choose an app that can handle it.
                                Intent openUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getString("newappurl")));
                                startActivity(openUrl);

                        }
                    });

    }


}
