package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.model.ValueHolder;

import java.util.List;

/**
 * One drawer row per label. Taps are picked up by the drawer's touch listener, not here.
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.RowHolder> {

    private final LayoutInflater inflater;
    private final List<ValueHolder> items;

    public NavDrawerAdapter(Context context, List<ValueHolder> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(inflater.inflate(R.layout.nikknav_drawer_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.title.setText(items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
