/*
 * Holds no state: the target list and the style both come from StylishTextFragment's static
 * fields, read at each call. numberAdapter must therefore be set before the first edit, and a
 * style change takes effect on the next edit.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.StylishTextFragment;

/**
 * Hands the typed digits to the styled-numbers list after each edit.
 */
public class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        StylishTextFragment.numberAdapter.setQuery(s.toString(), StylishTextFragment.styleIndex);
    }
}
