/*
 * Supplies rows for an AdapterView from a list of AltFontItem entries, writing each entry's
 * fontName and fontText into the two TextViews of a fragment_one_nextnikk row. getView reuses the
 * row the list hands back and inflates a new one only when none is given. getItem and getFont read
 * the same list that getCount sizes.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

import java.util.ArrayList;

public class AltFontAdapter extends BaseAdapter {

    ArrayList<AltFontItem> fonts;
    LayoutInflater inflater;


    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show up once the list
     * redraws.
     */
    public AltFontAdapter(Context context, ArrayList<AltFontItem> fonts) {
        this.fonts = fonts;
        inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    AltFontItem getFont(int position) {
        return (AltFontItem) getItem(position);
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and change if entries move.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View single_customised_row = v;
        if (v == null) {
            single_customised_row = inflater.inflate(R.layout.fragment_one_nextnikk, parent, false);
        }
        TextView text = (TextView) single_customised_row.findViewById(R.id.fragment_one_next_fontd);
        AltFontItem item = getFont(position);
        System.out.println("RRRRRRRRRRRR" + ("fonts/" + item.fontName + ".ttf"));
        ((TextView) single_customised_row.findViewById(R.id.fragment_one_next_nod)).setText(item.fontName);
        ((TextView) single_customised_row.findViewById(R.id.fragment_one_next_fontd)).setText(item.fontText);
        return single_customised_row;
    }
}
