/*
 * Screen that turns typed text into glitch text. An EditText, a seek bar and three direction
 * checkboxes feed buildGlitchText(), which passes the text and a per-direction intensity to
 * GlitchEncoder.encode. Every edit, seek-bar move or checkbox toggle calls refreshPreview() to
 * redraw the preview. Copy and share go through CopyClickListener and ShareClickListener, which
 * read the static adSettings set in onAttach and call back into buildGlitchText(). A tap on the
 * clear button deletes one character, while a long press clears the whole field, possibly after an
 * interstitial ad.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.GlitchEncoder;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

public class GlitchFragment extends Fragment {
    private EditText inputText;
    private TextView previewText;
    private SeekBar intensitySeekBar;
    private CheckBox upwardsBox, middleBox, downwardsBox;
    /**
     * Set in onAttach by casting the Context to Activity; attaching with a non-Activity context
     * throws ClassCastException.
     */
    private Activity hostActivity;
    /**
     * Static, and replaced on every onAttach, so the click listeners in this package read
     * whichever config the most recently attached GlitchFragment created. It is null before the
     * first attach.
     */
    public static AppConfig adSettings;

    ImageView clearButton;
    ImageButton copyButton, shareButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.hostActivity = (Activity) context;
        adSettings = new AppConfig(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.nikkfragment_glitch, container, false);

        this.inputText = fragmentView.findViewById(R.id.editText);
        clearButton = (ImageView) fragmentView.findViewById(R.id.close33);

        this.previewText = fragmentView.findViewById(R.id.preview_text);
        this.intensitySeekBar = fragmentView.findViewById(R.id.seekBar);

        this.copyButton = fragmentView.findViewById(R.id.copy);
        this.shareButton = fragmentView.findViewById(R.id.share);

        this.upwardsBox = fragmentView.findViewById(R.id.upwards);
        this.middleBox = fragmentView.findViewById(R.id.middle);
        this.downwardsBox = fragmentView.findViewById(R.id.downwards);

        // Defaults are upwards and downwards on, middle off. These calls run before the checkbox
        // listeners are attached below, so they do not trigger refreshPreview(); the preview keeps
        // its layout text until the first change.
        upwardsBox.setChecked(true);
        downwardsBox.setChecked(true);

        // One helper, built from the host activity, is shared by the copy and share listeners.
        final TextActionHelper textActionHelper = new TextActionHelper(this.hostActivity);

        // afterTextChanged runs after every edit, including the single-character deletes from
        // clearButton, so the preview follows each change.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPreview();
            }
        });

        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic progress changes alike; both re-encode
                // the preview.
                refreshPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // The listener keeps this fragment and calls buildGlitchText() only when the copy actually
        // runs, so a copy deferred behind an ad uses the views as they are then.
        copyButton.setOnClickListener(new CopyClickListener(this, textActionHelper));

        shareButton.setOnClickListener(new ShareClickListener(this, textActionHelper));

        upwardsBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPreview();
            }
        });

        middleBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPreview();
            }
        });

        downwardsBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshPreview();
            }
        });

        // Add click listener for clearButton
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete the last character
                int textLength = inputText.getText().length();
                // An empty field is left unchanged. For "abc", length 3 deletes the range 2 to 3,
                // leaving "ab".
                if (textLength > 0) {
                    inputText.getText().delete(textLength - 1, textLength);
                }
            }
        });

        // A long press clears the whole text, after an interstitial when one is shown
        clearButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The same ad choice as the copy and share listeners, but the action is clearing
                // the field. Without "admob" or "fb" it clears at once.
                if (adSettings.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {


                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            // When isLoaded() is false the text clears at once; otherwise clearing waits
                            // for onAdClosed() below.
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                        // This is the only deferred clear in this branch. onAdFailedToLoad,
                                        // onAdLeftApplication, onAdLoaded and onAdOpened do nothing, so the
                                        // text stays if onAdClosed() is never called.
                                        inputText.getText().clear();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }
                                });
                            } else {
                                inputText.getText().clear();
                            }
                        } else {
                            inputText.getText().clear();
                        }

                    } catch (Exception e) {
                        // In this branch an exception is only logged, so the text is not cleared,
                        // unlike copy and share, which still run their action in their catch
                        // blocks.
                        e.printStackTrace();
                    }
                } else if (adSettings.getString("interstitial").equalsIgnoreCase("fb")) {
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            NikkHomeActivity.facebookInterstitial.show();


                            // Replaces the shared interstitial's previous listener. Only dismissal
                            // clears the text, after requesting the next ad; errors and clicks
                            // leave the text as it is.
                            NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Load the next interstitial.

                                    NikkHomeActivity.facebookInterstitial.loadAd();
                                    inputText.getText().clear();
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Interstitial ad failed to load
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    if (ad == NikkHomeActivity.facebookInterstitial) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        System.out.println("Demo_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                    // Ad clicked callback
                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                    // Ad impression logged callback
                                }
                            });
                        } else {
                            inputText.getText().clear();
                        }
                    } else {
                        inputText.getText().clear();
                    }
                } else {
                    inputText.getText().clear();
                }

                // Returning false leaves the long press unconsumed, so on release Android can
                // still deliver a normal click to this button. That click deletes one character
                // from whatever text remains.
                return false;
            }
        });

        return fragmentView;
    }

    /**
     * Wraps the freshly encoded text in the R.string.preview_text format. Every listener calls
     * this, so each change re-encodes the whole input.
     */
    private void refreshPreview() {
        previewText.setText(getString(R.string.preview_text, buildGlitchText()));
    }

    /**
     * Package-private so the click and ad listeners here can call it. It reads the views on every
     * call and caches nothing.
     */
    final String buildGlitchText() {
        String originalText = inputText.getText().toString();
        // Each checked direction gets the seek bar intensity, unchecked ones get none
        int intensity = intensitySeekBar.getProgress() + 0x2;
        // Example: progress 3 with only middle checked gives encode(text, 0, 5, 0); with no box
        // checked all three intensities are 0.
        int upwardsIntensity = 0;
        int middleIntensity = 0;
        int downwardsIntensity = 0;

        if (upwardsBox.isChecked()) {
            upwardsIntensity = intensity;
        }

        if (middleBox.isChecked()) {
            middleIntensity = intensity;
        }

        if (downwardsBox.isChecked()) {
            downwardsIntensity = intensity;
        }

        return GlitchEncoder.encode(originalText, upwardsIntensity, middleIntensity, downwardsIntensity);
    }
}
