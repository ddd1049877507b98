/*
 * Hosts a tabbed pager with a single FontsFragment page titled Fonts. onCreateView inflates the
 * layout, builds the pager adapter on the child fragment manager, and defers linking the tab strip
 * to the pager until a later pass of the main thread.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.fonts.FontsFragment;

public class HomeFragment extends Fragment {
    /**
     * The views of this instance. Each onCreateView overwrites them.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * The child fragment manager is used because the page lives inside this fragment. The page is
     * added before setAdapter, so the pager reads a count of one on its first layout.
     */
    private void setupViewPager(ViewPager viewPager){
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new FontsFragment(), "Fonts");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nikkfragment_home, container, false);
        viewPager = root.findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = root.findViewById(R.id.tabs);
        // The runnable reads the viewPager and tabLayout fields when it runs, not when it is
        // posted, so it links whatever views the latest onCreateView stored.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
