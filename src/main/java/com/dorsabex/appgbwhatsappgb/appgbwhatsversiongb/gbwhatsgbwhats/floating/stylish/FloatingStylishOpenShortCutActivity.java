/*
 * onCreate uses the incoming text as the starting state of both a StylishTextFragment2 and an
 * input box. A TextWatcher then keeps the fragment following the box. onResult, the ResultListener
 * callback, is the only way out with a value: it sets RESULT_OK with the picked text and finishes.
 * It does so only for an editable process-text launch, and any other launch leaves the screen
 * open.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.floating.stylish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.StylishTextFragment2;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.ResultListener;

/**
 * Stylish text for a text: the one selected in another app (the system's process-text action) or
 * the one typed here. The picked variant is copied, and handed back as the process-text result when
 * the text came from another app.
 */
public class FloatingStylishOpenShortCutActivity extends AppCompatActivity implements ResultListener {

    private StylishTextFragment2 fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_floating_stylish);
        CharSequence given = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        // A launch without the extra gets an empty string, so the fragment and the box both start
        // empty instead of failing on null.
        String text = given == null ? "" : given.toString();
        fragment = StylishTextFragment2.newInstance(text);
        // commitNow adds the fragment synchronously, so it is in place before the box below is
        // filled and watched.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        EditText input = findViewById(R.id.stylishInput);
        // The text is set before the watcher is added, so this first fill never reaches showText;
        // the fragment already got the text from newInstance.
        input.setText(text);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, passes the box's whole current text, not
                // just the changed part.
                fragment.showText(s.toString());
            }
        });
    }

    @Override
    public void onResult(String result) {
        if (Intent.ACTION_PROCESS_TEXT.equals(getIntent().getAction())
                && !getIntent().getBooleanExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, false)) {
            setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, result));
            finish();
        }
    }
}
