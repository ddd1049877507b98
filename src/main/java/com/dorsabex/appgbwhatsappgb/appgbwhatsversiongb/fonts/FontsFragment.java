package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.fonts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.AltFontAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.AltFontItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.FontAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.FontItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.StylishTextGenerator;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The Fonts tab: the typed sample (or a default one) in every style of StylishTextGenerator, one
 * row per style; a tap on a row copies its text. With the argument ALT_ROWS set (the "Fonts list"
 * tool) the rows are AltFontItems shown through AltFontAdapter.
 */
public class FontsFragment extends Fragment {

    public static final String ALT_ROWS = "alt_rows";

    private final ArrayList<FontItem> fonts = new ArrayList<>();
    private final ArrayList<AltFontItem> altFonts = new ArrayList<>();
    private BaseAdapter adapter;
    private StylishTextGenerator generator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nikkfragment_fonts, container, false);
        generator = new StylishTextGenerator(getContext());
        adapter = getArguments() != null && getArguments().getBoolean(ALT_ROWS)
                ? new AltFontAdapter(getContext(), altFonts) : new FontAdapter(getContext(), fonts);
        ListView list = root.findViewById(R.id.fontsList);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                new TextActionHelper(getActivity()).copyText(fonts.get(position).fontText));
        EditText input = root.findViewById(R.id.fontsInput);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showStyles(s.toString());
            }
        });
        showStyles("");
        return root;
    }

    private void showStyles(String text) {
        String sample = text.isEmpty() ? getString(R.string.font_sample) : text;
        String[] names = generator.styleNames();
        List<String> variants = generator.generate(sample);
        fonts.clear();
        altFonts.clear();
        for (int i = 0; i < names.length; i++) {
            fonts.add(new FontItem(names[i], variants.get(i)));
            altFonts.add(new AltFontItem(names[i], variants.get(i)));
        }
        adapter.notifyDataSetChanged();
    }
}
