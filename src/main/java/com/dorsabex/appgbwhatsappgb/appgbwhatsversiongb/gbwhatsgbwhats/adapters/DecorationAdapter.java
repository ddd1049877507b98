/*
 * Binds a list of DecorationItem objects to rows. Each item's text goes through decorate() with
 * the row's position, and copy and share are then hooked to the result. Position picks both the
 * frame and the joiner, so the same text looks different from row to row. The list is held by
 * reference, and refresh() redraws every row after the caller changes it.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.DecorationItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

import java.util.ArrayList;

/**
 * Row n shows its item's text inside decoration n: a frame from R.array.decoration_frames (its
 * left and right sides split at "%s") around the text, whose characters are joined by one of the
 * joiners, the plain frames first. Each row copies and shares its decorated text.
 */
public class DecorationAdapter extends RecyclerView.Adapter<DecorationAdapter.DecorationHolder> {

    /**
     * The joiner index advances once per full pass through the frames.
     */
    private static final String[] JOINERS = {"", " ", "\u2665"};

    private final ArrayList<DecorationItem> items;
    private final Activity activity;
    private final String[] frames;

    public DecorationAdapter(ArrayList<DecorationItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.frames = activity.getResources().getStringArray(R.array.decoration_frames);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** The text in the decoration of the given row. */
    public String decorate(int position, String text) {
        // For example, with 10 frames, position 13 takes frame 3 and joiner 1 (a space), position
        // 25 takes frame 5 and joiner 2, and position 30 starts over with frame 0 and no joiner.
        // The frames array must not be empty, or the modulo divides by zero.
        String frame = frames[position % frames.length];
        String joiner = JOINERS[position / frames.length % JOINERS.length];
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            // Joiners go only between code points, so "ab" with the space joiner becomes "a b".
            if (i > 0) {
                joined.append(joiner);
            }
            joined.appendCodePoint(text.codePointAt(i));
        }
        // Replaces every literal "%s" and is not a format call; a frame without "%s" drops the
        // text.
        return frame.replace("%s", joined);
    }

    @Override
    public DecorationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DecorationHolder(LayoutInflater.from(activity).inflate(R.layout.nikkitem_decoration, parent, false));
    }

    @Override
    public void onBindViewHolder(DecorationHolder holder, int position) {
        // Computed once per bind and captured, so copy and share send exactly the text that is
        // shown.
        final String decorated = decorate(position, items.get(position).getText());
        holder.text.setText(decorated);
        TextActionHelper helper = new TextActionHelper(activity);
        holder.copy.setOnClickListener(v -> helper.copyText(decorated));
        holder.share.setOnClickListener(v -> helper.shareText(decorated));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DecorationHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View copy;
        final View share;

        DecorationHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.decorationText);
            copy = itemView.findViewById(R.id.decorationCopy);
            share = itemView.findViewById(R.id.decorationShare);
        }
    }
}
