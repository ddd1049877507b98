/*
 * Shows the emoticons resource array in a grid and wires taps, long presses and the favourites
 * button to it. The same array backs the adapter and both listeners, so a grid position indexes
 * straight into it. A long press asks the FavoritesStore for the emoticon's state, flips it and
 * toasts the result.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.EmoticonsFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.FavoritesStore;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets.TextActionHelper;

/**
 * The emoticons in a grid: a tap copies one, a long press makes it a favourite or, when it is one
 * already, removes it. The favourites button shows the favourites list.
 */
public class NikkEmoticonGridActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_emoticon_grid);
        final String[] emoticons = getResources().getStringArray(R.array.emoticons);
        // One store serves the activity's lifetime; every call on it passes this activity as its
        // context.
        final FavoritesStore store = new FavoritesStore();
        GridView grid = findViewById(R.id.emoticonGrid);
        grid.setAdapter(new ArrayAdapter<>(this, R.layout.nikkitem_emoticon, R.id.emoticonText, emoticons));
        grid.setOnItemClickListener((parent, view, position, id) -> new TextActionHelper(this).copyText(emoticons[position]));
        grid.setOnItemLongClickListener((parent, view, position, id) -> {
            String emoticon = emoticons[position];
            if (store.isFavorite(this, emoticon)) {
                store.removeFavorite(this, emoticon);
                Toast.makeText(this, R.string.favorite_removed, Toast.LENGTH_SHORT).show();
            } else {
                store.addFavorite(this, emoticon);
                Toast.makeText(this, R.string.favorite_added, Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the long press, so the tap listener does not also copy the
            // emoticon.
            return true;
        });
        // The favourites list replaces the container's content and joins the back stack, so back
        // returns to the grid.
        findViewById(R.id.favoritesButton).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new EmoticonsFragment()).addToBackStack(null).commit());
    }
}
