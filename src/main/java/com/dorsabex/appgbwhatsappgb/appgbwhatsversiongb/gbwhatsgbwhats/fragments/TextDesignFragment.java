/*
 * Lists one row per text style. createItems wraps each string from TextStyleProvider in a
 * TextDesign, keeping the provider's order, and onCreateView feeds that list to a DesignAdapter in
 * a vertical RecyclerView. The host is captured in onAttach, which the fragment lifecycle runs
 * before onCreateView, so hostActivity is set when the layout manager and adapter need it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.app.Activity;
import android.content.Context;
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
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.TextStyleProvider;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.DesignAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.TextDesign;

public class TextDesignFragment extends Fragment {
    /**
     * Set in onAttach; the cast requires the host context to be an Activity, otherwise onAttach
     * throws ClassCastException.
     */
    private Activity hostActivity;

    /**
     * A new provider is built on each call, so every view creation rebuilds the list; an empty
     * style list gives an empty RecyclerView.
     */
    private ArrayList<TextDesign> createItems() {
        ArrayList<TextDesign> designs = new ArrayList<>();
        TextStyleProvider textStyleProvider = new TextStyleProvider();
        ArrayList<String> styles = textStyleProvider.getStyles();
        for (int i = 0; i < styles.size(); i++) {
            designs.add(new TextDesign(styles.get(i)));
        }
        return designs;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nikkfragment_text_design, container, false);
        RecyclerView recyclerView = v.findViewById(R.id.textdesignre);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        ArrayList<TextDesign> designs = createItems();
        DesignAdapter designAdapter = new DesignAdapter(designs, hostActivity);
        recyclerView.setAdapter(designAdapter);

        return v;

    }

}
