package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.NikkPreviewActivity;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of saved statuses (file paths). A tile's check box selects it and tells the listener;
 * a tap on the tile opens the preview (request code 10) with the whole list.
 */
public class StatusAdapter extends BaseAdapter {

    public static final int PREVIEW_REQUEST_CODE = 10;

    public interface SelectionListener {
        void onSelectionChanged(View view, List<StatusModel> statuses);
    }

    protected final Fragment fragment;
    protected final ArrayList<StatusModel> statuses;
    private final SelectionListener listener;

    public StatusAdapter(Fragment fragment, ArrayList<StatusModel> statuses, SelectionListener listener) {
        this.fragment = fragment;
        this.statuses = statuses;
        this.listener = listener;
    }

    /** What the preview is told about where the statuses come from. */
    protected String statusSource() {
        return "download";
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nikkitem_status, parent, false);
        }
        StatusModel status = statuses.get(position);
        ImageView thumbnail = view.findViewById(R.id.statusThumb);
        Glide.with(fragment).load(AdsManager.statusUri(status.getPath())).into(thumbnail);
        view.findViewById(R.id.statusVideo).setVisibility(
                AdsManager.isImageFile(parent.getContext(), status.getPath()) ? View.GONE : View.VISIBLE);
        CheckBox select = view.findViewById(R.id.statusSelect);
        select.setOnCheckedChangeListener(null);
        select.setChecked(status.selected);
        select.setOnCheckedChangeListener((box, checked) -> {
            status.selected = checked;
            listener.onSelectionChanged(box, statuses);
        });
        view.setOnClickListener(v -> {
            Intent preview = new Intent(fragment.getActivity(), NikkPreviewActivity.class);
            preview.putParcelableArrayListExtra("images", statuses);
            preview.putExtra("position", position);
            preview.putExtra("statusdownload", statusSource());
            fragment.startActivityForResult(preview, PREVIEW_REQUEST_CODE);
        });
        return view;
    }

    /** Back from the preview: the tiles are drawn again, as their files may have changed. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PREVIEW_REQUEST_CODE) {
            notifyDataSetChanged();
        }
    }
}
