package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

import d.c.a.a;
import d.c.a.p.h.j_2;

import java.util.List;

/**
 * Binds MoreAppItem rows. It holds the caller's list, so the caller's later changes show after a
 * notify call.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    private final Context context;
    private final List<MoreAppItem> items;

    public AppsAdapter(Context context, List<MoreAppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, int position) {
        MoreAppItem appsModel = this.items.get(position);
        holder.nameView.setText(appsModel.getName());
        holder.descView.setText(appsModel.getAppDesc());
        // An image is loaded only if the address contains "png" or "jpg" anywhere. For example,
        // "logo.png" matches but "logo.jpeg" does not, and then neither the image nor the spinner
        // is changed.
        if(appsModel.getImg().contains("png") || appsModel.getImg().contains("jpg")) {
            String url = appsModel.getImg();

            a loader = d.c.a.e_2.r(context).s(url);
            // The spinner is swapped for the image only in the override that receives the loaded
            // resource. The override taking an Exception touches no view, so the spinner keeps
            // showing.
            loader.C(new d.c.a.p.d_2<String, d.c.a.l.k.e.b_2>() {
                @Override
                public boolean a(Exception e, String model, j_2<d.c.a.l.k.e.b_2> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean b(d.c.a.l.k.e.b_2 resource, String model, j_2<d.c.a.l.k.e.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    holder.spinner.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            loader.F(R.color.white);
            loader.w();
            loader.y();
            loader.A(d.c.a.l.i.b_2.ALL);
            loader.k(holder.imageView);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nikkapps_item, parent, false);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView nameView;
        final TextView descView;
        final SpinKitView spinner;

        AppViewHolder(View itemView) {
            super(itemView);
            spinner = (SpinKitView) itemView.findViewById(R.id.loading_spinner);
            CardView cardView = itemView.findViewById(R.id.fontcard);
            imageView = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.appdesc);
        }
    }
}
