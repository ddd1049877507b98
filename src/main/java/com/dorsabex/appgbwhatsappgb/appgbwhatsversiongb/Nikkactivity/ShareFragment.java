/*
 * Shows a screen with one button that opens the system share chooser with a store link to this
 * app. The link is built from the host activity's package name when the button is tapped.
 */
package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.Nikkactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.R;

public class ShareFragment extends Fragment {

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
        View root = inflater.inflate(R.layout.nikkfragment_share, container, false);
        Button btn = root.findViewById(R.id.fragment_share_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // getActivity is read at tap time, so the fragment must still be attached. A
                // package name such as com.a.b yields text ending in id=com.a.b.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                intent.setType("text/plain");
                // createChooser shows a picker titled with the send_to string instead of going
                // straight to a remembered default app.
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_to)));
            }
        });
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
