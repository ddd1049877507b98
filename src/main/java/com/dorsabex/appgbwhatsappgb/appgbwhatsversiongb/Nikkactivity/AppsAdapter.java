/*
 * Binds a list of MoreAppItem entries to RecyclerView rows, each showing a name, a description and
 * an image fetched with Glide. The constructor keeps the caller's list by reference, so the owner
 * adds to that list and then notifies the adapter. Each bind resets the row to a spinner with a
 * hidden image, and a Glide listener swaps the two once the image arrives. A row whose image does
 * not load keeps its spinner.
 */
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
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.JsonApiClient;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    private final Context context;
    /**
     * The caller's own list; its size is the row count, so additions show up only after the owner
     * calls a notify method.
     */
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
        // "logo.png" matches but "logo.jpeg" does not, and then the row keeps its spinner and no
        // image. A recycled row starts over from that state.
        holder.spinner.setVisibility(View.VISIBLE);
        holder.imageView.setVisibility(View.INVISIBLE);
        // Cancels any request still running for this recycled view, so an image started for an
        // earlier position cannot land in this row after it is rebound.
        Glide.clear(holder.imageView);
        if(appsModel.getImg().contains("png") || appsModel.getImg().contains("jpg")) {
            String url = appsModel.getImg();

            DrawableTypeRequest<String> loader = Glide.with(context).load(JsonApiClient.resolve(url));
            // Both callbacks return false, so Glide still does its default handling. On success it
            // sets the drawable after the spinner is hidden and the image shown; on failure
            // nothing here changes visibility, so the spinner stays.
            loader.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    holder.spinner.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // The white placeholder goes on an image view that stays invisible until
            // onResourceReady. DiskCacheStrategy.ALL keeps both the downloaded data and the
            // center-cropped result on disk for later binds.
            loader.placeholder(R.color.white);
            loader.centerCrop();
            loader.crossFade();
            loader.diskCacheStrategy(DiskCacheStrategy.ALL);
            loader.into(holder.imageView);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nikkapps_item, parent, false);
        return new AppViewHolder(view);
    }

    /**
     * Looks up the row's views once per created holder, so each bind reuses these fields instead
     * of searching the view tree again.
     */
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
