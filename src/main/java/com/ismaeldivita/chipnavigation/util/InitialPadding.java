/*
 * Immutable record of four padding values, set only in the constructor, so the starting values can
 * always be recovered however the view's padding changes later.
 */
package com.ismaeldivita.chipnavigation.util;

/**
 * A view's padding on each side, as it was before any window insets were added.
 */
public final class InitialPadding {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public InitialPadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
