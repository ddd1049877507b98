/*
 * Shows each symbol string from a list in its own row and reports a tapped row's position and
 * symbol to an EmojiClickListener. The list is the caller's own object, stored as given, so any
 * change the caller makes to it shows here only after the adapter is notified.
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

import java.util.ArrayList;

public class SymbolAdapter extends RecyclerView.Adapter<SymbolAdapter.SymbolViewHolder> {
    Context context;
    EmojiClickListener listener;
    /**
     * Same ArrayList the caller passed in.
     */
    ArrayList<String> symbols;

    public static class SymbolViewHolder extends RecyclerView.ViewHolder {
        private TextView symbolText;

        private SymbolViewHolder(View view) {
            super(view);
            this.symbolText = (TextView) view.findViewById(R.id.symboltxt);
        }
    }

    /**
     * The listener is called with no null check, so a non-null one is required.
     */
    public SymbolAdapter(Context context, ArrayList<String> symbols, EmojiClickListener emojiClickListener) {
        this.context = context;
        this.symbols = symbols;
        this.listener = emojiClickListener;
    }

    @Override
    public int getItemCount() {
        return this.symbols.size();
    }

    @Override
    public void onBindViewHolder(final SymbolViewHolder symbolViewHolder, final int i) {
        symbolViewHolder.symbolText.setText(this.symbols.get(i));
        symbolViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, while the symbol comes from the index
                // captured at bind, and these match as long as the list is not reordered without a
                // rebind.
                SymbolAdapter.this.listener.onItemClick(symbolViewHolder.getAdapterPosition(), SymbolAdapter.this.symbols.get(i));
            }
        });
    }

    @Override
    public SymbolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SymbolViewHolder(LayoutInflater.from(this.context).inflate(R.layout.nikkitem_sheet_ty, viewGroup, false));
    }
}
