/*
 * Shows each string of a fixed array in its own row, using the same row layout as SymbolAdapter,
 * and reports a tapped row's position and string to an EmojiClickListener. The array's length
 * fixes the row count, and the listener is called without a null check, so it must be given.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.listeners.EmojiClickListener;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.TextItemViewHolder> {
    String[] items;
    EmojiClickListener listener;

    public static class TextItemViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;
        /**
         * Declared again here, so it hides the inherited itemView field, and it is set to the same
         * root view.
         */
        View itemView;

        public TextItemViewHolder(View view) {
            super(view);
            this.itemText = (TextView) view.findViewById(R.id.symboltxt);
            this.itemView = view;
        }
    }

    public TextItemAdapter(Context context, int i, String[] items, EmojiClickListener emojiClickListener) {
        this.items = items;
        this.listener = emojiClickListener;
    }

    @Override
    public int getItemCount() {
        // The array is never resized, so the count stays the same for the adapter's whole life.
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(final TextItemViewHolder textItemViewHolder, final int i) {
        textItemViewHolder.itemText.setText(this.items[i]);
        textItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string comes from the index captured at bind, and the position is read when
                // the tap happens.
                TextItemAdapter.this.listener.onItemClick(textItemViewHolder.getAdapterPosition(), TextItemAdapter.this.items[i]);
            }
        });
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates through the parent's context, since the constructor keeps none.
        return new TextItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nikkitem_sheet_ty, viewGroup, false));
    }
}
