/*
 * Shows a static messages screen: onCreateView inflates its layout and returns it, and the three
 * text views it looks up keep the content the layout defines. The attach and destroy overrides
 * only call the superclass.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

public class MessagesFragment extends Fragment {
    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false and returned, so the fragment manager attaches it to
        // the container.
        View root = inflater.inflate(R.layout.nikkfragment_messages, container, false);

        TextView title = root.findViewById(R.id.fragment_messages_title);
        TextView email = root.findViewById(R.id.fragment_messages_email);
        TextView email_text = root.findViewById(R.id.fragment_messages_email_text);


        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
