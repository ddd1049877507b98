/*
 * Both actions work from the single Context given at construction. copyText replaces the primary
 * clip with a plain-text clip labelled with the app name and shows a short confirmation toast.
 * shareText wraps an ACTION_SEND text/plain intent in a chooser titled with the send_to string.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbwhatsgbwhats.sheets;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

/**
 * Copies a tool's text to the clipboard, or shares it as plain text through the chooser.
 */
public class TextActionHelper {

    private final Context context;

    public TextActionHelper(Context context) {
        this.context = context;
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    public void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, context.getString(R.string.send_to));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
