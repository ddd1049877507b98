/*
 * Shows styled versions of one input string. newInstance stores the text in the fragment
 * arguments, and onCreateView inflates the layout. onViewCreated then builds the RecyclerView and
 * adapter and passes the stored text to showText, which asks StylishTextGenerator for the variants
 * and hands them to the adapter. The adapter must exist before showText runs.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.StylishTextGenerator;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.ResultAdapter2;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.ResultListener;

public class StylishTextFragment2 extends Fragment {

    private static final String KEY_INPUT = "KEY_INPUT";
    private ResultAdapter2 adapter;

    /**
     * The text travels in the arguments bundle, which is read back in onViewCreated, so the value
     * is kept when the system re-creates the fragment.
     */
    public static StylishTextFragment2 newInstance(String input) {
        StylishTextFragment2 fragment = new StylishTextFragment2();
        Bundle bundle= new Bundle();
        bundle.putString(KEY_INPUT, input);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * input must be non-null, since isEmpty is called on it directly, and adapter must already be
     * set, so this only works after onViewCreated. An empty string is swapped for a placeholder so
     * the list still shows samples: "" becomes "Type something".
     */
    public void showText(String input) {

        if (input.isEmpty()) {
            input = "Type something";
        }

        StylishTextGenerator generator = new StylishTextGenerator(getContext());
        ArrayList<String> result = generator.generate(input);
        adapter.addItems(result);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String input = null;
        if (getArguments() != null) {
            input = getArguments().getString(KEY_INPUT);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycleggr_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResultAdapter2(getContext());

        // A listener is attached only when the host activity implements ResultListener; otherwise
        // the adapter has none.
        if (getActivity() instanceof ResultListener) {
            adapter.setListener((ResultListener) getActivity());

        }
        recyclerView.setAdapter(adapter);


        // Runs last, after the adapter is created and attached, because showText writes into that
        // adapter.
        showText(input);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stylish_process_textnikk, container, false);
    }
}
