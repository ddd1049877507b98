/*
 * Holds the DrawerLayout and the menu view inside it; openMenu and closeMenu both act on that one
 * view. The constructor is package-private, so instances come only from code in this package.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.slidingrootnav;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A screen's side menu, as NavDrawerBuilder put it in.
 */
public class NavDrawer {

    private final DrawerLayout drawer;
    private final View menu;

    NavDrawer(DrawerLayout drawer, View menu) {
        this.drawer = drawer;
        this.menu = menu;
    }

    public void openMenu(boolean animated) {
        drawer.openDrawer(menu, animated);
    }

    public void closeMenu() {
        drawer.closeDrawer(menu);
    }
}
