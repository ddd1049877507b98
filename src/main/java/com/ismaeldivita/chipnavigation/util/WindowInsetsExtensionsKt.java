/*
 * Makes a view pad itself by the system window insets on chosen edges, on top of the padding it
 * had when the helper was called. applyWindowInsets wraps the edge flags in a three-argument
 * function. setInsetsListener snapshots the view's padding once and installs an insets listener
 * that recomputes padding from that snapshot on every dispatch, then requests insets now or when
 * the view attaches. Because each pass starts from the snapshot, repeated dispatches do not add
 * up.
 */
package com.ismaeldivita.chipnavigation.util;

import android.view.View;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class WindowInsetsExtensionsKt {
    public static final void applyWindowInsets(View $this$applyWindowInsets, final boolean left, final boolean top, final boolean right, final boolean bottom) {
        // Kotlin-style lambda object; super(3) gives its arity, matching the three arguments of
        // invoke.
        final class PaddingApplier extends Lambda<Unit> implements Function3<View, WindowInsets, InitialPadding, Unit> {

            PaddingApplier() {
                super(3);
            }

            @Override
            public Unit invoke(View view, WindowInsets windowInsets, InitialPadding initialPadding) {
                applyPadding(view, windowInsets, initialPadding);
                return Unit.INSTANCE;
            }

            // Adds the enabled system window insets to the view's initial padding.
            public final void applyPadding(View view, WindowInsets windowInsets, InitialPadding initialPadding) {
                // Example: initial left padding 16 with a left inset of 24 gives 40 when left is
                // true and stays 16 when it is false; the other edges work the same way.
                int initialLeft = initialPadding.getLeft();
                Integer systemWindowInsetLeft = windowInsets.getSystemWindowInsetLeft();
                systemWindowInsetLeft.intValue();
                if (!left) {
                    // Nulling the inset for a disabled edge makes the ternary below add 0.
                    systemWindowInsetLeft = null;
                }
                int newLeft = initialLeft + (systemWindowInsetLeft != null ? systemWindowInsetLeft.intValue() : 0);
                int initialTop = initialPadding.getTop();
                Integer systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
                systemWindowInsetTop.intValue();
                if (!top) {
                    systemWindowInsetTop = null;
                }
                int newTop = initialTop + (systemWindowInsetTop != null ? systemWindowInsetTop.intValue() : 0);
                int initialRight = initialPadding.getRight();
                Integer systemWindowInsetRight = windowInsets.getSystemWindowInsetRight();
                systemWindowInsetRight.intValue();
                if (!right) {
                    systemWindowInsetRight = null;
                }
                int newRight = initialRight + (systemWindowInsetRight != null ? systemWindowInsetRight.intValue() : 0);
                int initialBottom = initialPadding.getBottom();
                Integer systemWindowInsetBottom = windowInsets.getSystemWindowInsetBottom();
                systemWindowInsetBottom.intValue();
                if (!bottom) {
                    systemWindowInsetBottom = null;
                }
                view.setPadding(newLeft, newTop, newRight, initialBottom + (systemWindowInsetBottom != null ? systemWindowInsetBottom.intValue() : 0));
            }

        }
        setInsetsListener($this$applyWindowInsets, new PaddingApplier());
    }

    private static final void setInsetsListener(final View view, final Function3<? super View, ? super WindowInsets, ? super InitialPadding, Unit> insetsListener) {
        // Captured once at install time, so padding set on the view later is overwritten by the
        // next insets dispatch.
        final InitialPadding initialPadding = getInitialPadding(view);

        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                Function3 listener = insetsListener;
                listener.invoke(v, insets, initialPadding);
                // The insets are returned unchanged, so this listener does not consume them.
                return insets;
            }
        });
        // A detached view gets no insets dispatch, so the request waits until the view is
        // attached.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The listener removes itself, so only the first attach triggers a request
                    // from here.
                    v.removeOnAttachStateChangeListener(this);
                    v.requestApplyInsets();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private static final InitialPadding getInitialPadding(View $this$initialPadding) {
        return new InitialPadding($this$initialPadding.getPaddingLeft(), $this$initialPadding.getPaddingTop(), $this$initialPadding.getPaddingRight(), $this$initialPadding.getPaddingBottom());
    }
}
