/*
 * Shows the text in inputText rendered in many character styles as a vertical list, one row per
 * entry of StylishCharSets.charSets, built by NumberAdapter from the digits string and styleIndex.
 * A SimpleTextWatcher is attached to the input. The close button edits the input directly: a tap
 * removes one character and a long press clears everything.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.NumberAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.SimpleTextWatcher;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.StylishCharSets;

public class StylishTextFragment extends Fragment {

    /**
     * Initial style index handed to NumberAdapter when the view is created; 1 by default.
     */
    public static int styleIndex = 1;
    /**
     * Character string passed to NumberAdapter together with the charsets and their labels.
     */
    public static String digits = "0123456789";
    /**
     * Static, so it is reachable without a fragment reference. Each onCreateView replaces it, so
     * it always points to the most recently built adapter.
     */
    public static NumberAdapter numberAdapter;

    RecyclerView recyclerView;
    ImageView closeButton;
    EditText inputText;



    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onCreateView, which always runs after onAttach, to build the layout manager
        // and adapter.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nikkfragment_number_style, container, false);
        inputText = root.findViewById(R.id.inputtext_stylish);

        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        numberAdapter = new NumberAdapter(context, StylishCharSets.charSets, StylishCharSets.charSetLabels, digits, styleIndex);
        recyclerView.setAdapter(numberAdapter);
        // The watcher is created with no arguments, so it is given no reference to this fragment
        // or its views.
        inputText.addTextChangedListener(new SimpleTextWatcher());
        closeButton = root.findViewById(R.id.closebtn);
        // Tap removes the last character
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check avoids deleting from empty text. With "123", length 3 deletes
                // the range 2 to 3 and leaves "12".
                int digitTextLength = inputText.getText().length();
                if (digitTextLength > 0) {
                    inputText.getText().delete(digitTextLength - 1, digitTextLength);
                }

            }
        });
        // Long press clears the whole input
        closeButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                inputText.getText().clear();

                // Returning false leaves the long press unconsumed, so the tap handler may also
                // run on release. By then the text is empty, so the length check makes it do
                // nothing.
                return false;
            }
        });
        return root;
    }


}
