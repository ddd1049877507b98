/*
 * Shows the favourite emoticons, one per row, using the same item layout as the emoticon grid, and
 * copies a row's text on tap through TextActionHelper.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.EmoticonItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import java.util.List;

/**
 * One row per favourite emoticon; a tap copies it.
 */
public class FavoriteEmoticonAdapter extends RecyclerView.Adapter<FavoriteEmoticonAdapter.EmoticonHolder> {

    private final Context context;
    /**
     * Held by reference, so the caller must notify the adapter after changing it.
     */
    private final List<EmoticonItem> items;

    public FavoriteEmoticonAdapter(Context context, List<EmoticonItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public EmoticonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmoticonHolder(LayoutInflater.from(context).inflate(R.layout.nikkitem_emoticon, parent, false));
    }

    @Override
    public void onBindViewHolder(EmoticonHolder holder, int position) {
        // Captured at bind time, so a recycled row copies the text it currently shows.
        final String text = items.get(position).getText();
        holder.text.setText(text);
        // The listener sits on the whole row, not only on its text view.
        holder.itemView.setOnClickListener(v -> new TextActionHelper(context).copyText(text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class EmoticonHolder extends RecyclerView.ViewHolder {
        final TextView text;

        EmoticonHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.emoticonText);
        }
    }
}
