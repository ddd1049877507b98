/*
 * Picks the text tool to show from the "Home" int extra: onCreate sets the toolbar title from
 * R.array.tool_titles at that index, then asks toolFor for the fragment. Numbers without a tool, 3
 * and a missing extra among them, close the screen at once. The fragment is committed only on a
 * first creation, because the fragment manager restores it after that.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.fonts.FontsFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.BubbleFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.DecorationFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.EmojiSheetFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.EmoticonsFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.GlitchFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.RepeatFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.StylishTextFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.TextDesignFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.fragments.TextPlayFragment;

/**
 * Shows the one text tool that the int extra "Home" names: the number of the home card that
 * opened it.
 */
public class NikkShowActivity extends AppCompatActivity {

    /**
     * Returns a new fragment on each call; 3, 0 and any number above 11 give null.
     */
    static Fragment toolFor(int home) {
        switch (home) {
            case 1:
                return new DecorationFragment();
            case 2:
                return new TextPlayFragment();
            case 4:
                return new RepeatFragment();
            case 5:
                return new EmojiSheetFragment();
            case 6:
                return new GlitchFragment();
            case 7:
                return new BubbleFragment();
            case 8:
                return new StylishTextFragment();
            case 9:
                return new TextDesignFragment();
            case 10:
                return new EmoticonsFragment();
            case 11:
                // The fonts tool is the only one here that receives a Bundle, with ALT_ROWS set to
                // true.
                Bundle altRows = new Bundle();
                altRows.putBoolean(FontsFragment.ALT_ROWS, true);
                Fragment fontsList = new FontsFragment();
                fontsList.setArguments(altRows);
                return fontsList;
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nikkactivity_show);
        int home = getIntent().getIntExtra("Home", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title lookup runs before toolFor, so tool_titles needs an entry for every number
        // this screen may receive, including 0 when the extra is missing; a shorter array throws
        // here.
        toolbar.setTitle(getResources().getStringArray(R.array.tool_titles)[home]);
        setSupportActionBar(toolbar);
        // A fragment is built even on recreation and then left unused, because the restored one is
        // kept.
        Fragment tool = toolFor(home);
        if (tool == null) {
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, tool).commit();
        }
    }
}
