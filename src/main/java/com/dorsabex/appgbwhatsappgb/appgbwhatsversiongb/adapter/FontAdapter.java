/*
 * Feeds FontItem entries into an AdapterView as nikkfragment_one_next rows, putting each entry's
 * fontName and fontText into the row's two TextViews. Rows passed back for recycling are refilled
 * rather than inflated again, and getFont and getItem index the same list whose size getCount
 * reports.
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

public class FontAdapter extends BaseAdapter {

    ArrayList<FontItem> fonts;
    LayoutInflater inflater;

    public FontAdapter(Context context, ArrayList<FontItem> fonts) {
        this.fonts = fonts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Casts the Object from getItem back to FontItem; the position must lie in 0..getCount()-1 or
     * the list throws IndexOutOfBoundsException.
     */
    FontItem getFont(int position) {
        return (FontItem) getItem(position);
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
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View single_customised_row = v;
        // A non-null v is a recycled row of this layout, so its two TextViews are simply
        // overwritten below.
        if (v == null) {
            single_customised_row = inflater.inflate(R.layout.nikkfragment_one_next, parent, false);
        }
        TextView text = (TextView) single_customised_row.findViewById(R.id.fragment_one_next_font);
        FontItem item = getFont(position);
        System.out.println("RRRRRRRRRRRR" + ("fonts/" + item.fontName + ".ttf"));
        ((TextView) single_customised_row.findViewById(R.id.fragment_one_next_no)).setText(item.fontName);
        ((TextView) single_customised_row.findViewById(R.id.fragment_one_next_font)).setText(item.fontText);
        return single_customised_row;
    }
}
