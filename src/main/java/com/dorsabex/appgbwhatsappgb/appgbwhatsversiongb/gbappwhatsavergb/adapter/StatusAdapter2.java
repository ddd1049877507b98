package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.adapter;

import androidx.fragment.app.Fragment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model.StatusModel;

import java.util.ArrayList;

/**
 * The grid of a messenger edition's statuses, whose paths are document URIs from the picked
 * folder; the preview may save them.
 */
public class StatusAdapter2 extends StatusAdapter {

    public StatusAdapter2(Fragment fragment, ArrayList<StatusModel> statuses, SelectionListener listener) {
        super(fragment, statuses, listener);
    }

    @Override
    protected String statusSource() {
        return "status";
    }
}
