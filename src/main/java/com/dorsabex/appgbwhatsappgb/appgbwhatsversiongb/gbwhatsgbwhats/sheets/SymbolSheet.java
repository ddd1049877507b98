/*
 * Builds two bottom-sheet dialogs: a symbol picker that edits a given EditText, and a preview of a
 * text with copy, share and back buttons. The picker shows one string resource per radio button,
 * split on spaces into a five-column grid, and each tap writes the chosen piece into the EditText.
 * The preview hands its text to CopyClickListener and ShareClickListener, which read the static
 * interstitialAds set here to decide whether an ad runs first. Both entry points replace
 * interstitialAds with a new AppConfig, so the listeners see the config from whichever sheet was
 * opened last.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.SymbolAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.EmojiClickListener;

import java.util.ArrayList;
import java.util.Objects;

public class SymbolSheet {


    /**
     * Static and reassigned by both show methods. The click listeners in this package read it at
     * click time, so it has to be set before their buttons exist, which both methods do first.
     */
    public static AppConfig interstitialAds;
    /**
     * Holds the preview dialog so the back button's listener can dismiss it; showSymbolSheet keeps
     * its dialog in a local instead.
     */
    BottomSheetDialog bottomSheet;

    /**
     * Splits on single spaces only and drops tokens that are empty or all whitespace, keeping the
     * rest untrimmed. For "x  y" the split gives "x", "" and "y", and the result is "x" and "y";
     * for "a\n b" the token "a\n" is kept with its newline.
     */
    private static ArrayList<String> splitWords(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : text.split(" ")) {
            if (word != null && !word.trim().equals("")) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * Static, so it needs no instance; each call builds a new dialog and stores none of it.
     */
    public static void showSymbolSheet(Context context, final EditText editText) {
        interstitialAds = new AppConfig(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.sheet_symbolsnikk, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(inflate);
        ((ImageButton) inflate.findViewById(R.id.back_delete)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Removes the last character of the whole text, not the one before the cursor, and
                // does nothing on an empty field. Example: "abc" has length 3, so delete(2, 3)
                // leaves "ab".
                int length = editText.getText().length();
                if (length > 0) {
                    editText.getText().delete(length - 1, length);
                }
            }
        });
        ((ImageButton) inflate.findViewById(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                editText.getText().clear();
            }
        });
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radio_group_sym);
        // Checking rd1 before the change listener is attached means the listener is not called for
        // this first selection, which is why the first adapter is set by hand below.
        radioGroup.check(R.id.rd1);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerviewSheet);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // i is the checked button's id; the separate if blocks act as a switch, and since the
            // ids differ only one matches. Each match re-reads and re-splits its string resource
            // and replaces the adapter.
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rd1) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM1)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            // getSelectionStart returns -1 when the field has no cursor, so the
                            // max with 0 inserts at the start in that case.
                            editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd2) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM2)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            // This category and most others append to the end of the text,
                            // wherever the cursor is.
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd3) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM3)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd4) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM4)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd5) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM5)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd6) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM6)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd7) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM7)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd8) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM8)), new EmojiClickListener() {

                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd9) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM9)), new EmojiClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd10) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM10)), new EmojiClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            // Like rd1, this category inserts at the cursor rather than appending.
                            editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd11) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM11)), new EmojiClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd12) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM12)), new EmojiClickListener() {
                        @Override
                        public void onItemClick(int position, String text) {
                            editText.append(text);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
                if (i == R.id.rd13) {
                    SymbolAdapter symbolAdapter = new SymbolAdapter(context, splitWords(context.getString(R.string.SYM13)), new EmojiClickListener() {
                        @Override
                        public void onItemClick(int position, String emoji) {
                            // Same append as the other categories; only the parameter name
                            // differs.
                            editText.append(emoji);
                        }

                    });
                    recyclerView.setAdapter(symbolAdapter);
                }
            }
        });
        // Initial page for the pre-checked rd1. Like the rd1 branch above, it inserts at the cursor.
        recyclerView.setAdapter(new SymbolAdapter(context, splitWords(context.getString(R.string.SYM1)), new EmojiClickListener() {

            @Override
            public void onItemClick(int position, String text) {
                editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), text);
            }

        }));
        // A dim amount of 0 leaves the screen behind the sheet undimmed; requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setDimAmount(0);
        bottomSheetDialog.show();
    }


    /**
     * An instance method, unlike showSymbolSheet, because the back button reads the bottomSheet
     * field. A second call on the same instance replaces that field, so an earlier sheet's back
     * button would dismiss the newer one.
     */
    public void showPreview(Context context, final String text) {
        interstitialAds =new AppConfig(context);
        // One helper is shared by the copy and share listeners, so both act through the same
        // context.
        final TextActionHelper textActionHelper = new TextActionHelper(context);
        bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_previewnikk, null);

        TextView textView = sheetView.findViewById(R.id.preview_font);
        ImageButton btnBack = sheetView.findViewById(R.id.backbtn);
        ImageButton btnShare = sheetView.findViewById(R.id.sharebtn);
        ImageButton btnCopy = sheetView.findViewById(R.id.copybtn);
        // Both listeners get the same text that is displayed below, so copy and share act on what
        // the preview shows.
        btnCopy.setOnClickListener(new CopyClickListener(this,textActionHelper, text));
        btnShare.setOnClickListener(new ShareClickListener(this,textActionHelper, text));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
            }
        });

        textView.setText(text);

        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
    }


}
