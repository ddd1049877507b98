/* Stand-in for Facebook Audience Network (not served here): no ad ever fills; each load answers later through onError. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
