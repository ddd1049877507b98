package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkVideoPlayerActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;

import java.util.ArrayList;

/**
 * One page per status in the preview; a video's play button opens the video player.
 */
public class StatusPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<StatusModel> statuses;

    public StatusPagerAdapter(Activity activity, ArrayList<StatusModel> statuses) {
        this.activity = activity;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.nikkitem_preview_page, container, false);
        String path = statuses.get(position).getPath();
        ImageView image = page.findViewById(R.id.previewImage);
        Glide.with(activity).load(AdsManager.statusUri(path)).into(image);
        View play = page.findViewById(R.id.previewPlay);
        play.setVisibility(AdsManager.isImageFile(activity, path) ? View.GONE : View.VISIBLE);
        play.setOnClickListener(v -> {
            AdsManager.videoPath = path;
            activity.startActivity(new Intent(activity, NikkVideoPlayerActivity.class));
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
