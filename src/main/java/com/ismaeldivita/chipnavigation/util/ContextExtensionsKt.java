/*
 * Resolves a theme attribute against the context's theme, following references, and returns the
 * raw TypedValue.data, which is 0 if nothing resolved.
 */
package com.ismaeldivita.chipnavigation.util;

import android.content.Context;
import android.util.TypedValue;

public final class ContextExtensionsKt {
    public static final int getValueFromAttr(Context $this$getValueFromAttr, int attr) {
        TypedValue value = new TypedValue();
        $this$getValueFromAttr.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
