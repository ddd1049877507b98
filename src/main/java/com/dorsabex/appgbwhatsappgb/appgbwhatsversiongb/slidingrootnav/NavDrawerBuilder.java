/*
 * The with... setters only record options, and build applies them once. build needs the activity's
 * content view already set, because it lifts the first child of the content frame into a new
 * DrawerLayout. It then adds the inflated menu beside that child as a start-edge drawer and puts
 * the drawer back in the frame.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Builds the side menu of a screen: the menu layout goes into the activity, beside its content, in
 * a drawer that slides in from the start edge, so the menu's rows are found like any other view.
 */
public class NavDrawerBuilder {

    private final Activity activity;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    /**
     * Layout resource id; it stays 0 until withMenuLayout is called, and build inflates it, so set
     * it before calling build.
     */
    private int menuLayout;

    public NavDrawerBuilder(Activity activity) {
        this.activity = activity;
    }

    public NavDrawerBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public NavDrawerBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** The drawer keeps no state of its own across recreation, so a saved state changes nothing. */
    public NavDrawerBuilder withSavedState(Bundle savedState) {
        return this;
    }

    public NavDrawerBuilder withMenuLayout(int layout) {
        this.menuLayout = layout;
        return this;
    }

    public NavDrawer build() {
        ViewGroup contentFrame = activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        contentFrame.removeView(content);
        DrawerLayout drawer = new DrawerLayout(activity);
        // The content goes in first: DrawerLayout treats a child without drawer gravity as the
        // main content, and the gravity set below marks the menu as the drawer.
        drawer.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View menu = LayoutInflater.from(activity).inflate(menuLayout, drawer, false);
        // Inflating with the drawer as parent, but not attached, gives the menu root its declared
        // width and height, which are copied here.
        DrawerLayout.LayoutParams menuParams = new DrawerLayout.LayoutParams(menu.getLayoutParams());
        menuParams.gravity = Gravity.START;
        drawer.addView(menu, menuParams);
        if (contentClickableWhenMenuOpened) {
            // A scrim colour of 0 makes the dim overlay over the content transparent.
            drawer.setScrimColor(0);
        }
        contentFrame.addView(drawer);
        NavDrawer navDrawer = new NavDrawer(drawer, menu);
        if (menuOpened) {
            // Opened without animation, so the screen starts with the menu already out.
            navDrawer.openMenu(false);
        }
        return navDrawer;
    }
}
