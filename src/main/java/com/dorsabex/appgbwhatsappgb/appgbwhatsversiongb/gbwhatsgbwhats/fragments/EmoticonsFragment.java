/*
 * Shows the user's saved favorite emoticons in a vertical list. Each time the view is created, it
 * reads the favorites from a new FavoritesStore using the context set in onAttach and binds them
 * to a FavoriteEmoticonAdapter. When the list is null or empty, it reveals a "no favorites" text
 * instead.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.adapters.FavoriteEmoticonAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.models.EmoticonItem;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.FavoritesStore;

import java.util.List;

public class EmoticonsFragment extends Fragment {
    Context context;
    List<EmoticonItem> items;
    RecyclerView recyclerView;
    FavoritesStore favoritesStore;
    FavoriteEmoticonAdapter adapter;
    TextView emptyText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.nikkactivity_emoticons, container, false);
        favoritesStore = new FavoritesStore();
        emptyText = view.findViewById(R.id.nofavtext);
        final MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        // Loaded once per view creation, so favorites changed elsewhere appear only after the view
        // is rebuilt.
        this.items = this.favoritesStore.getFavorites(context);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With a null list, no adapter is set and the RecyclerView stays empty.
        if (items != null) {
            adapter = new FavoriteEmoticonAdapter(context, this.items);
            recyclerView.setAdapter(adapter);
        }
        // The text is only ever made visible here; when the list has items, its visibility is left
        // as the layout defines it.
        if (this.items == null || this.items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
