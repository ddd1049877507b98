/*
 * Builds a preview that repeats the typed text a chosen number of times, optionally one copy per
 * line, and lets the user copy or share that preview. The preview, copy and share buttons each
 * first read the "interstitial" setting from AppConfig: for "admob" or "fb" they may show the
 * matching shared interstitial and run their action only once it is closed; otherwise they run it
 * at once. refreshPreview is the only code that rebuilds repeatedText from the input, the count
 * and the line switch and pushes it to previewText. Copy and share act on whatever previewText
 * currently shows, so the preview button has to be used first for them to carry the repeated
 * result. onAttach must run before onCreateView, because the click handlers rely on hostActivity
 * and adConfig set there.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import ui.toast.core.ToastFactory;

/**
 * The view fields are assigned in onCreateView and read by the listeners when they fire, so every
 * handler works on the most recently inflated layout.
 */
public class RepeatFragment extends Fragment {

    //EditText | 输入框
    EditText inputText;
    //Repeat count | 重复次数
    EditText countInput;
    //TextView  /  switch  | 文本/换行开关
    TextView previewText;
    SwitchCompat lineSwitch;
    /**
     * Set in onAttach from the attaching context and used both for the text helper and for the
     * blank-input toast.
     */
    Activity hostActivity;
    /**
     * Static, so every instance of the fragment shares one AppConfig, and each onAttach replaces
     * it with one built from the newest context.
     */
    public static AppConfig adConfig;

    /*
    DEL  | 删除/长按清空
     */
    ImageView clearButton;

    /*
    preview |  预览
     */
    String repeatedText = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context would throw
        // ClassCastException here.
        hostActivity = (Activity) context;
        adConfig=new AppConfig(context);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =inflater.inflate(R.layout.nikkfragment_repeat, container, false);
        //Bind ID  | 绑定ID
        clearButton = view.findViewById(R.id.close22);
        inputText = view.findViewById(R.id.editText);
        countInput = view.findViewById(R.id.number);
        lineSwitch = view.findViewById(R.id.nLine);
        previewText = view.findViewById(R.id.preview_text);
        ImageButton copyButton = view.findViewById(R.id.copy);
        ImageButton shareButton = view.findViewById(R.id.share);
        Button button = view.findViewById(R.id.button);

        // One helper per inflated view; the copy and share listeners below capture it as an
        // effectively final local.
        TextActionHelper textActionHelper = new TextActionHelper(hostActivity);


        /*
        preview  |  预览
         */
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    // The setting is compared with equalsIgnoreCase, so "AdMob" and "admob" both
                    // select this branch; a value matching neither "admob" nor "fb" falls through
                    // to the plain rebuild at the end.
                    if (adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
                        // The try only wraps this branch: if anything in it throws, the stack
                        // trace is printed and the click does nothing else, so the preview is not
                        // rebuilt.
                        try {
                            if (NikkFirstActivity.shouldShowInterstitial()) {
                                if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                    // The interstitial is a static object shared by all screens,
                                    // so the listener set just after show() replaces whatever
                                    // listener another button or screen set before.
                                    NikkFirstActivity.admobInterstitial.show();

                                    // On this path nothing is rebuilt right after the click. The
                                    // rebuild happens only when onAdClosed() of this listener is invoked.
                                    NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLeftApplication() {
                                        }

                                        @Override
                                        public void onAdFailedToLoad(int errorCode) {
                                        }

                                        @Override
                                        public void onAdOpened() {
                                        }

                                        @Override
                                        public void onAdLoaded() {
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            NikkFirstActivity.showAdmobInterstitial();

                                            // The preview is built from the input, count and
                                            // switch as they are when the ad closes, not as they
                                            // were at the click.
                                            refreshPreview();
                                            previewText.setText(repeatedText);

                                        }

                                    });
                                } else {
                                    // A loaded check that fails skips the ad entirely and builds
                                    // the preview straight away.
                                    refreshPreview();
                                    previewText.setText(repeatedText);
                                }

                            } else {
                                refreshPreview();
                                previewText.setText(repeatedText);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (adConfig.getString("interstitial").equalsIgnoreCase("fb")) {
                        // Here the loaded state is tested before shouldShowInterstitial, so that
                        // method is consulted only when a Facebook ad is ready, the reverse of the
                        // AdMob order above.
                        if (NikkHomeActivity.facebookInterstitial.isAdLoaded()){
                            if (NikkFirstActivity.shouldShowInterstitial()) {

                                NikkHomeActivity.facebookInterstitial.show();
                                NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // Interstitial ad displayed callback
                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // Interstitial dismissed callback: reload the ad
                                        NikkHomeActivity.facebookInterstitial.loadAd();
                                        // Runs after loadAd has been requested, so the preview
                                        // appears whether or not the next ad finishes loading.
                                        refreshPreview();
                                        previewText.setText(repeatedText);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        // Ad error callback
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        // Interstitial ad is loaded and ready to be displayed
                                        if (ad == NikkHomeActivity.facebookInterstitial) {
                                            System.out.println("Jordan_interstrialAd loaded. Click show to present!");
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
                                refreshPreview();
                                previewText.setText(repeatedText);
                            }
                        }else {
                            refreshPreview();
                            previewText.setText(repeatedText);
                        }
                    } else {
                        // Any other setting value means no ad network, so the preview is built
                        // immediately.
                        refreshPreview();
                        previewText.setText(repeatedText);
                    }
            }
        });

        /*
        Copy and Share  |  复制和分享
         */
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshotted when the button is tapped and kept final so the ad callbacks can use
                // it; text copied after an ad is what the preview showed at the tap, even if it
                // changes while the ad is up.
                final String text= previewText.getText().toString();
                if (adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();

                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                        // On this path copying happens only when onAdClosed fires;
                                        // if the ad never closes, nothing is copied.
                                        textActionHelper.copyText(text);

                                    }

                                });
                            } else {
                                // The ad exists but is not loaded, so the copy happens at once
                                // without an ad.
                                textActionHelper.copyText(text);
                            }

                        } else {
                            textActionHelper.copyText(text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (adConfig.getString("interstitial").equalsIgnoreCase("fb")) {
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded()){
                        if (NikkFirstActivity.shouldShowInterstitial()) {

                            NikkHomeActivity.facebookInterstitial.show();
                            NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback: reload the ad
                                    NikkHomeActivity.facebookInterstitial.loadAd();
                                    // The copy runs after the dismissed ad's reload is requested,
                                    // using the text captured at the tap.
                                    textActionHelper.copyText(text);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    if (ad == NikkHomeActivity.facebookInterstitial) {
                                        System.out.println("Jordan_interstrialAd loaded. Click show to present!");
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
                            textActionHelper.copyText(text);
                        }
                    }else {
                        textActionHelper.copyText(text);
                    }
                } else {
                    // No recognised ad network in the setting, so the snapshot is copied
                    // immediately.
                    textActionHelper.copyText(text);
                }
            }
        });
        // Same gating as the copy button, with shareText in place of copyText at every exit.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured at the tap for the same reason as in the copy handler; sharing after an
                // ad uses this snapshot.
                final String text= previewText.getText().toString();
                if (adConfig.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();

                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLeftApplication() {
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                        // Sharing is deferred until the AdMob ad closes; the
                                        // fallback branches below share at once.
                                        textActionHelper.shareText(text);

                                    }

                                });
                            } else {
                                textActionHelper.shareText(text);
                            }

                        } else {
                            textActionHelper.shareText(text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (adConfig.getString("interstitial").equalsIgnoreCase("fb")) {
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded()){
                        if (NikkFirstActivity.shouldShowInterstitial()) {

                            NikkHomeActivity.facebookInterstitial.show();
                            NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                    // Interstitial ad displayed callback
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Interstitial dismissed callback: reload the ad
                                    NikkHomeActivity.facebookInterstitial.loadAd();
                                    // Shares the tap-time snapshot once the Facebook ad is
                                    // dismissed and its reload has been requested.
                                    textActionHelper.shareText(text);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Ad error callback
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    if (ad == NikkHomeActivity.facebookInterstitial) {
                                        System.out.println("Jordan_interstrialAd loaded. Click show to present!");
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
                            textActionHelper.shareText(text);
                        }
                    }else {
                        textActionHelper.shareText(text);
                    }
                } else {
                    // Without a recognised ad setting, sharing happens straight away.
                    textActionHelper.shareText(text);
                }
            }
        });

        /*
         * 文本/换行开关
         */
        lineSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling rebuilds the preview at once with no ad; with blank input this shows
                // the toast instead.
                refreshPreview();
            }
        });


        /*
         * 删除最后一个字符
         */
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Length is read from the live Editable, so an empty field gives 0 and the guard
                // below skips the delete.
                int i = inputText.getText().length();
                if (i > 0) {
                    // Removes the single char just before the end, editing the field in place
                    // without replacing its content.
                    inputText.getText().delete(i - 1, i);
                }
            }
        });

        /*
         *  Long press to clear the input
         */
        clearButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clears in place, leaving the count and the preview untouched.
                inputText.getText().clear();
                // Returning false leaves the long press unconsumed, so the click listener may also
                // run on release; it then sees length 0 and deletes nothing.
                return false;
            }
        });

        // Handing back the inflated view with every listener attached; the fields above point into
        // it.
        return view;
    }


    /*
     * Builds the repeated text and shows it in the preview
     */
    private void refreshPreview() {
        // The raw input is repeated exactly as typed; trimming is used only for the emptiness test
        // below.
        String inp = inputText.getText().toString();
        String countInp = countInput.getText().toString();
        // Whitespace-only input counts as blank, so "   " leads to the toast rather than a preview
        // of spaces.
        if (!inputText.getText().toString().trim().isEmpty() && !inp.isEmpty()) {

                // With an empty count, repeatedText keeps its previous value, which is then shown
                // again below.
                if (!countInp.equals("")) {
                    // A count that is not a whole number makes parseInt throw
                    // NumberFormatException; zero or a negative count skips the loop and leaves
                    // repeatedText empty.
                    int count = Integer.parseInt(countInput.getText().toString());
                    // Reset before the loop so each rebuild starts from nothing rather than adding
                    // to the last preview.
                    repeatedText = "";
                    for (int i = 0; i < count; i++) {
                        // With the switch on every copy gets a trailing newline: input "ab" with
                        // count 3 gives "ab\nab\nab\n"; with it off the result is "ababab".
                        if (lineSwitch.isChecked()) {//Switch on
                            repeatedText = repeatedText + inp + "\n";//Newline Feed
                        } else {
                            repeatedText = repeatedText + inp;
                        }
                    }
                }
                // Preview -> Set text
                previewText.setText(repeatedText);

        }else {
            // Blank input changes nothing: repeatedText and the preview keep their old contents
            // and only the toast appears.
            ToastFactory.makeText(hostActivity, R.string.toast, 1).show();
        }

    }
}
