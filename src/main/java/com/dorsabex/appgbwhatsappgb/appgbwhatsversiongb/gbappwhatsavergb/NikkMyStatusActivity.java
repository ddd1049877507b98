package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses.StatusImagesFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses.VideoStatusFragment;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.AdsManager;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * The saved statuses: the copies under Download/<app_name>, images in one tab and videos in the
 * other.
 */
public class NikkMyStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsManager.setLocale(this, PreferenceUtils.getLanguage(this));
        setContentView(R.layout.nikkactivity_my_status);
        findViewById(R.id.backIV).setOnClickListener(v -> onBackPressed());
        final String[] titles = {getString(R.string.images), getString(R.string.videos)};
        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new StatusImagesFragment() : new VideoStatusFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(pager);
    }
}
