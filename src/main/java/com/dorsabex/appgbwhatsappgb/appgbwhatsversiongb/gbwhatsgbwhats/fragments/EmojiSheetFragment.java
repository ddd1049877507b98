/*
 * Shows an emoji keyboard: a five-column grid of strings from a string-array resource, where
 * tapping an item appends that string to an EditText. Each tab selection loads a different array
 * and builds a new adapter for the grid. The copy button hands the EditText text to
 * TextActionHelper. The backspace view deletes the last character on a click and clears all text
 * on a long press. Tab changes, copies and clears may first show an interstitial ad held in static
 * fields of NikkFirstActivity or NikkHomeActivity, picked by the "interstitial" config value, and
 * a copy or clear then waits for the ad's close callback. onAttach must run before onCreateView,
 * because the listeners read the context and config set there.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.NikkFirstActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.NikkHomeActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.TextItemAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.EmojiClickListener;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import java.util.Objects;

/**
 * The fragment acts as the EmojiClickListener for the first adapter only; adapters built on tab
 * changes get their own anonymous listeners, which do the same thing.
 */
public class EmojiSheetFragment extends Fragment implements EmojiClickListener {
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private TextItemAdapter adapter;
    /**
     * Set in onAttach and used for the grid layout manager, every adapter and each
     * TextActionHelper.
     */
    private Context context;
    /**
     * Replaced on every tab selection, so it always holds the array the grid is showing.
     */
    private String[] emojiArray;
    private EditText editText;
    ImageView backspaceButton;
    FloatingActionButton copyButton;
    /**
     * Static, so every instance shares it, and each attach replaces it with a new AppConfig; all
     * three ad-choosing branches read the "interstitial" key from it.
     */
    public static AppConfig config;


    @Override
    public void onItemClick(int codePoint,String code) {
        editText.getEditableText().append(code);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Created here rather than in onCreateView so the config exists before any listener that
        // reads it can fire.
        config = new AppConfig(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.nikkfragment_emoji_sheet, container, false);
        recyclerView = view.findViewById(R.id.rv_styles);
        editText = view.findViewById(R.id.edittx);
        tabLayout = view.findViewById(R.id.tabScrollable);
        backspaceButton = view.findViewById(R.id.close22);
        copyButton = view.findViewById(R.id.copy);

        // This is the same array tab 0 loads, so the first grid matches the tab that starts out
        // selected.
        emojiArray = getResources().getStringArray(R.array.emoji_activity);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Same constructor arguments the tab handler uses, except that this fragment is the
        // listener.
        adapter = new TextItemAdapter(context, 1, emojiArray, this);
        recyclerView.setAdapter(adapter);


        // Only onTabSelected does work, so tapping the tab that is already selected reloads
        // nothing and shows no ad.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Runs on every tab selection. Each of the nine checks is a separate if, not else-if,
            // so if more than one tab reports isSelected() as true, the last match wins. Requesting indexes
            // 0 to 8 means a null from getTabAt for any of them makes requireNonNull throw
            // NullPointerException.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Load the emoji set that belongs to the selected tab
                if (Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_activity);
                    // A fresh adapter is built on every selection rather than updating the old
                    // one's data; the old adapter is dropped when setAdapter replaces it.
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_animals);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(2)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.characters);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(3)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_food);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(4)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_object);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(5)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_people);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint,String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(6)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.symbols);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(7)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_travel);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint, String code) {
                            editText.getEditableText().append(code);

                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(8)).isSelected()) {
                    emojiArray = getResources().getStringArray(R.array.emoji_flag);
                    adapter = new TextItemAdapter(context, 1, emojiArray, new EmojiClickListener() {
                        @Override
                        public void onItemClick(int codePoint,String code) {
                            editText.getEditableText().append(code);
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                // The grid has already been swapped by this point, so any ad opens over the new
                // set. The config value is compared ignoring case: "admob" and "fb" pick an ad
                // source, and any other value shows no ad.
                if (config.getString("interstitial").equalsIgnoreCase("admob")) {
                    // Only the admob branch is wrapped; any exception there is printed and
                    // swallowed, so the tab change still takes effect.
                    try {
                        // An ad is shown only when it is due and the interstitial reports it has
                        // finished loading; if either check fails, nothing happens beyond the grid
                        // swap.
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                // The listener is attached just after show(), and its only action
                                // is the close callback, which calls
                                // NikkFirstActivity.showAdmobInterstitial.
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLeftApplication() {
                                    }
                                    @Override
                                    public void onAdOpened() {

                                    }
                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }
                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (config.getString("interstitial").equalsIgnoreCase("fb")) {
                    // Here the loaded check comes before shouldShowInterstitial, so the due check
                    // is only consulted when an ad is ready.
                    if (NikkHomeActivity.facebookInterstitial.isAdLoaded()) {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            NikkHomeActivity.facebookInterstitial.show();
                            NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // The identity check only gates a log line; no state changes
                                    // on load.
                                    if (ad == NikkHomeActivity.facebookInterstitial) {
                                        System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {
                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Starts loading the next ad as soon as this one is dismissed,
                                    // so a later trigger can find isAdLoaded true.
                                    NikkHomeActivity.facebookInterstitial.loadAd();

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {
                                }
                            });
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read once and held in a final local so the ad callbacks copy the text as it was
                // at the moment of the click.
                final String text = editText.getText().toString();

                // A new helper per click, captured by whichever callback ends up doing the copy.
                final TextActionHelper helper = new TextActionHelper(context);
                // In the admob branch, if a loaded, due ad is shown, the copy waits for
                // onAdClosed. If no ad is loaded or none is due, the copy runs at once. If an
                // exception is thrown before the copy, it is printed and nothing is copied.
                if (config.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLeftApplication() {
                                    }
                                    @Override
                                    public void onAdOpened() {

                                    }
                                    @Override
                                    public void onAdClosed() {
                                        // showAdmobInterstitial is called before the copy, and the
                                        // copy happens only if the user closes the ad.
                                        NikkFirstActivity.showAdmobInterstitial();
                                        helper.copyText(text);
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }
                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                helper.copyText(text);
                            }
                        }else{
                            helper.copyText(text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (config.getString("interstitial").equalsIgnoreCase("fb")
                        && NikkHomeActivity.facebookInterstitial.isAdLoaded()
                        && NikkFirstActivity.shouldShowInterstitial()) {
                    // This branch is reached only when the config is "fb", an ad is loaded and one
                    // is due. The three tests short-circuit in that order, so if any one fails,
                    // control falls to the plain copy in the else branch.
                    NikkHomeActivity.facebookInterstitial.show();
                    NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (ad == NikkHomeActivity.facebookInterstitial) {
                                System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            NikkHomeActivity.facebookInterstitial.loadAd();
                            // The reload is started before the copy, and the copy never waits for
                            // the reload to finish.
                            helper.copyText(text);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    // This covers any config value other than the two ad sources, and "fb" with no
                    // loaded or due ad.
                    helper.copyText(text);
                }
            }
        });

        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, "abc" has length 3, so delete(2, 3) removes the last char and
                // leaves "ab".
                int length = editText.getText().length();
                // An empty field is skipped because delete(-1, 0) would be an invalid range.
                if (length > 0) {
                    editText.getText().delete(length - 1, length);
                }
            }

        });
        // A long press clears the whole text
        backspaceButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // This follows the same three outcomes as the copy button, with clearing in place
                // of copying: clear on ad close, clear at once when no ad is loaded or due, and
                // nothing cleared if an exception is thrown first.
                if (config.getString("interstitial").equalsIgnoreCase("admob")) {
                    try {
                        if (NikkFirstActivity.shouldShowInterstitial()) {
                            if (NikkFirstActivity.admobInterstitial.isLoaded()) {
                                NikkFirstActivity.admobInterstitial.show();
                                NikkFirstActivity.admobInterstitial.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLeftApplication() {
                                    }
                                    @Override
                                    public void onAdOpened() {

                                    }
                                    @Override
                                    public void onAdClosed() {
                                        NikkFirstActivity.showAdmobInterstitial();
                                        // The text is cleared only after the ad closes, so it
                                        // stays visible while the ad is open.
                                        editText.getText().clear();
                                    }

                                    @Override
                                    public void onAdFailedToLoad(int i) {
                                    }
                                    @Override
                                    public void onAdLoaded() {
                                    }
                                });
                            } else {
                                editText.getText().clear();
                            }
                        } else {
                            editText.getText().clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (config.getString("interstitial").equalsIgnoreCase("fb")
                        && NikkHomeActivity.facebookInterstitial.isAdLoaded()
                        && NikkFirstActivity.shouldShowInterstitial()) {
                    NikkHomeActivity.facebookInterstitial.show();
                    NikkHomeActivity.facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (ad == NikkHomeActivity.facebookInterstitial) {
                                System.out.println("Jordan_interstrialAd loaded. Click show to present!");
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            NikkHomeActivity.facebookInterstitial.loadAd();
                            // The text is cleared after the next fb ad has started loading.
                            editText.getText().clear();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else {
                    editText.getText().clear();
                }
                // Returning false reports the long press as not consumed, so the framework may go
                // on to treat it as an unhandled long click.
                return false;
            }
        });
        // All listeners are in place before the view is returned, so the first tab change or
        // button press is handled.
        return view;
    }

}
