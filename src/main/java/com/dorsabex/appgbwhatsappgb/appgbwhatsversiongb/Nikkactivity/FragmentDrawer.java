/*
 * Hosts the navigation drawer's item list and connects it to a DrawerLayout and toolbar. onCreate
 * loads the label array into a static field, and onCreateView turns those labels into ValueHolder
 * items for a RecyclerView. A touch listener turns taps into onItemClick calls on the registered
 * DrawerItemListener and then closes the drawer. The host must call setUp once the fragment is
 * attached, so the drawer view, layout and toggle exist, and must call setListener before the
 * first tap.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.adapter.NavDrawerAdapter;
import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.model.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {

    /**
     * Shared by all instances and filled in onCreate, so getNavItems can only run after some
     * instance's onCreate has set it.
     */
    private static String[] navLabels;
    private DrawerLayout drawerLayout;
    private View drawerView;
    private ActionBarDrawerToggle drawerToggle;
    private NavDrawerAdapter adapter;
    private RecyclerView recyclerView;
    private DrawerItemListener listener;

    /**
     * Wraps each label in a ValueHolder in array order, so list index i carries label i. A
     * three-label array gives a three-item list.
     */
    public static List<ValueHolder> getNavItems() {
        List<ValueHolder> data = new ArrayList<>();

        for (int i = 0; i < navLabels.length; i += 1) {
            ValueHolder current = new ValueHolder();
            current.setValue(navLabels[i]);
            data.add(current);
        }
        return data;
    }

    public void setListener(DrawerItemListener listener) {
        this.listener = listener;
    }

    /**
     * The idMenu view is looked up in the activity, not in this fragment's layout, and that view
     * is the one closeDrawer later targets. getActivity() must be non-null, so call this once the
     * fragment is attached.
     */
    public void setUp(int idMenu, DrawerLayout drawerLayout, final Toolbar toolbar) {
        drawerView = getActivity().findViewById(idMenu);
        this.drawerLayout = drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Invalidating on open and close makes the activity rebuild its options menu for
                // the new drawer state.
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                FragmentDrawer.this.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar to half opacity as the drawer opens: offset 0 gives alpha 1,
                // offset 0.5 gives 0.75, and fully open (offset 1) gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }
        };
        // Making the toggle the drawer's listener is what routes every open, close and slide to
        // the overrides above.
        this.drawerLayout.setDrawerListener(drawerToggle);
        // post queues the call on the view's message queue, so syncState() runs later on the UI thread,
        // after setUp has returned.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.syncState();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navLabels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.nikkfragment_navigation_drawer, container, false);
        recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
        // Items are built from navLabels, which onCreate filled earlier in the fragment lifecycle.
        adapter = new NavDrawerAdapter(getActivity(), getNavItems());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Forwards the tapped child position, then closes the drawer view found in setUp,
                // so the listener must already be set.
                listener.onItemClick(view, position);
                drawerLayout.closeDrawer(drawerView);
            }

            // Long presses are detected but have no effect in the drawer.
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return layout;
    }

    public interface DrawerItemListener {

        void onItemClick(View view, int position);

    }

    /**
     * Turns raw touches on a RecyclerView into click and long-click callbacks for the child under
     * the finger, using a GestureDetector fed from onInterceptTouchEvent.
     */
    static class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
        private RecyclerClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report true on the up
                    // event of a single tap, and that is the signal onInterceptTouchEvent uses to
                    // fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press arrives as a callback rather than a return value, so the child
                    // is found again from the press coordinates.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View child = view.findChildViewUnder(e.getX(), e.getY());
            // The detector is fed an event only while a child lies under it and a click listener
            // exists, because of short-circuit evaluation. onClick fires when the detector reports
            // a completed tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, view.getChildPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and its
            // children still receive their touches.
            return false;
        }

        /**
         * Left empty because RecyclerView calls onTouchEvent only on a listener that returned true
         * from onInterceptTouchEvent, and this one never does.
         */
        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    public interface RecyclerClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);

    }

}
