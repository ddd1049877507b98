/*
 * RecyclerView adapter listing TextDesign entries. Each row shows the entry's text, its 1-based
 * position and copy and share buttons. Binding reads the shown text back from the row and hands
 * it, with a new TextActionHelper, to CopyClickListener and ShareClickListener. Those listeners
 * read the ad network choice from the static adConfig that this adapter's constructor sets.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity.AppConfig;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.TextDesign;

import java.util.List;

public class DesignAdapter extends RecyclerView.Adapter<DesignAdapter.DesignViewHolder> {
    private List<TextDesign> designs;
    /**
     * Static and replaced by each new adapter, so every click listener reads the config of the
     * adapter built last. It is null until the first one is constructed.
     */
    public static AppConfig adConfig;

    static class DesignViewHolder extends RecyclerView.ViewHolder {
        TextView designText;
        TextView numberText;
        ImageButton shareButton;
        ImageButton copyButton;

        private DesignViewHolder(View view) {
            super(view);

            this.numberText = (TextView) view.findViewById(R.id.numk);
            this.copyButton = (ImageButton) view.findViewById(R.id.btn_copy6);
            this.shareButton = (ImageButton) view.findViewById(R.id.btn_share6);
            this.designText = (TextView) view.findViewById(R.id.text_designs);
        }
    }

    private Activity context;

    public DesignAdapter(List<TextDesign> textDesigns, Activity context) {
        // Has to be set before any row is clicked, because the listeners dereference adConfig
        // directly.
        adConfig = new AppConfig(context);
        this.designs = textDesigns;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.designs.size();
    }

    @Override
    public void onBindViewHolder(DesignViewHolder designViewHolder, int i) {
        TextDesign design = this.designs.get(i);

        designViewHolder.designText.setText(design.getText());
        // The position is 0-based, so the first row shows "1" and the tenth shows "10".
        designViewHolder.numberText.setText(String.valueOf(i + 1));
        TextActionHelper actionHelper = new TextActionHelper(this.context);
        // The text is read from the TextView after setText, not from the model, so the copied or
        // shared string is exactly what the row displays.
        final String uText = designViewHolder.designText.getText().toString();
        designViewHolder.copyButton.setOnClickListener(new CopyClickListener(this, actionHelper, uText));
        designViewHolder.shareButton.setOnClickListener(new ShareClickListener(this, actionHelper, uText));
    }

    @Override
    public DesignViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DesignViewHolder designViewHolder = new DesignViewHolder(LayoutInflater.from(this.context).inflate(R.layout.nikkitem_text, viewGroup, false));
        return designViewHolder;
    }
}
