/* Stand-in for the country code picker library (not served here): a spinner over a short list of countries and their calling codes. */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    /**
     * Twelve countries only, while the library covers all calling codes.
     */
    private static final String[][] COUNTRIES = {
            {"United States", "1"}, {"India", "91"}, {"United Kingdom", "44"}, {"Pakistan", "92"},
            {"Bangladesh", "880"}, {"Indonesia", "62"}, {"Brazil", "55"}, {"Nigeria", "234"},
            {"Saudi Arabia", "966"}, {"United Arab Emirates", "971"}, {"Egypt", "20"}, {"Germany", "49"}};

    private EditText phoneField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            names[i] = COUNTRIES[i][0] + " (+" + COUNTRIES[i][1] + ")";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showCodeInPhoneField();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The calling code of the selected country, digits only, such as "91". */
    public String getSelectedCountryCode() {
        // With nothing selected (position -1), the first entry, "1", is used.
        return COUNTRIES[Math.max(getSelectedItemPosition(), 0)][1];
    }

    /** Registers the phone number field, whose hint then shows the selected calling code. */
    public void registerPhoneNumberTextView(EditText phoneField) {
        this.phoneField = phoneField;
        showCodeInPhoneField();
    }

    private void showCodeInPhoneField() {
        if (phoneField != null) {
            // Only the hint shows the code; the typed text is left as is.
            phoneField.setHint("+" + getSelectedCountryCode());
        }
    }
}
