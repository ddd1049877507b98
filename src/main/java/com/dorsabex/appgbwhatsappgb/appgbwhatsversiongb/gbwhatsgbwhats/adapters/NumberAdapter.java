/*
 * Lists numbered rows, one per entry of numbers, and each row shows the digits of the current
 * query redrawn in the style that the row's position picks from StylishCharSets.styles. The
 * constructor stores the context, the entries and the query, and setQuery swaps the query and
 * rebinds every row. Each bind builds the styled text once and hands that same string to the share
 * and copy listeners and to a SymbolSheet preview opened by tapping the row. The row count comes
 * from numbers but the style comes from styles[position], so styles needs at least as many entries
 * as numbers.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.StylishCharSets;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.SymbolSheet;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

public class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.NumberViewHolder> {
    /**
     * Static, so each new adapter replaces the instance that every other reader of
     * NumberAdapter.configHelper sees.
     */
    public static AppConfig configHelper;
    private String[] numbers;
    private String query;
    private Context context;

    public NumberAdapter(Context context, String[] numbers, String[][] charSetLabels, String query, int styleIndex) {
        configHelper = new AppConfig(context);
        this.context = context;
        this.numbers = numbers;
        this.query = query;
    }

    /**
     * Every row's text depends on the query, so the whole list is rebound rather than single
     * positions.
     */
    public void setQuery(String query, int styleIndex) {
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.numbers.length;
    }

    @Override
    public long getItemId(int i) {
        // Each entry must parse as a long, and that value becomes the row's id, so "12" gives id
        // 12.
        return Long.parseLong(this.numbers[i]);
    }

    /**
     * Caches the views of one nikknum_item row so that binding needs no repeated lookups.
     */
    public static class NumberViewHolder extends RecyclerView.ViewHolder {
        TextView styledText;
        TextView numberText;
        ImageView shareButton;
        ImageView copyButton;
        LinearLayout clickLayout;

        public NumberViewHolder(NumberAdapter adapter, View view) {
            super(view);
            this.styledText = (TextView) view.findViewById(R.id.textView);
            this.numberText = (TextView) view.findViewById(R.id.txt_number);
            this.shareButton = (ImageView) view.findViewById(R.id.share);
            this.copyButton = (ImageView) view.findViewById(R.id.Copy_stylish);
            this.clickLayout = (LinearLayout) view.findViewById(R.id.linearclick);
        }
    }

    @Override
    public void onBindViewHolder(NumberViewHolder numberViewHolder, int i) {
        TextView textView = numberViewHolder.numberText;
        // Row labels count from 1, so position 0 shows "1".
        textView.setText(String.valueOf(i + 1));
        TextActionHelper textActionHelper = new TextActionHelper(this.context);
        // A query of exactly one space previews the style on the ten digits, while an empty query
        // sets no styled text and the actions below receive an empty string.
        if (this.query.equalsIgnoreCase(" ")) {
            numberViewHolder.styledText.setText(buildText("0123456789".toLowerCase().toCharArray(), StylishCharSets.styles[i]));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(i + 1);
            sb2.append("");
        } else if (!this.query.isEmpty()) {
            // The query is lowercased, but buildText keeps only digits, so "A1b2" shows just the
            // styled 1 and 2.
            numberViewHolder.styledText.setText(buildText(this.query.toLowerCase().toCharArray(), StylishCharSets.styles[i]));
            StringBuilder sb3 = new StringBuilder();
            sb3.append(i + 1);
            sb3.append("");
        }
        // Share, copy and the symbol sheet all use the text shown: built from the query, or from the
        // digits that a single space previews, computed once per bind.
        final String buildText = buildText((this.query.equalsIgnoreCase(" ") ? "0123456789" : this.query).toLowerCase().toCharArray(), StylishCharSets.styles[i]);
        numberViewHolder.shareButton.setOnClickListener(new NumberShareClickListener(this, textActionHelper, buildText));
        numberViewHolder.copyButton.setOnClickListener(new NumberCopyClickListener(this, textActionHelper, buildText));
        // The preview uses the text captured at this bind, not a query set later without a rebind.
        numberViewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SymbolSheet().showPreview(NumberAdapter.this.context, buildText);
            }
        });
    }

    // Maps each digit character of the input to its styled counterpart
    private String buildText(char[] digits, String[] style) {
        StringBuilder sb = new StringBuilder();
        for (char c : digits) {
            // For example, '7' - '0' = 7 picks style[7], while a space gives -16 and is dropped.
            int i = c - '0';
            // Both bounds together admit only '0' to '9': 'a' gives 49, which passes the first
            // test but fails c <= '9', so it is dropped.
            if (i >= 0 && c <= '9') {
                sb.append(style[i]);
            }
        }
        return sb.toString();
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        return new NumberViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nikknum_item, viewGroup, false));
    }
}
