/* Stand-in for the styled-toast library (not served here): hands on to android.widget.Toast. */
package ui.toast.core;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {

    public static Toast makeText(Context context, int resId, int duration) {
        // Plain platform toast, no styling.
        return Toast.makeText(context, resId, duration);
    }
}
