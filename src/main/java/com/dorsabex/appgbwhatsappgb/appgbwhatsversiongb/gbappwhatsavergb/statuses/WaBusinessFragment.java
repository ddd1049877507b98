package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.statuses;

import android.os.Environment;

import com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.utils.PreferenceUtils;

import java.io.File;

/**
 * The business edition's tab: the same grid, save and delete as the messenger's tab, over the
 * business edition's status folder.
 */
public class WaBusinessFragment extends RecentStatusFragment {

    @Override
    protected String editionPackage() {
        return "com.whatsapp.w4b";
    }

    @Override
    protected String getStatusFolderPath() {
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        return media.isDirectory()
                ? "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses"
                : "WhatsApp%20Business%2FMedia%2F.Statuses";
    }

    @Override
    protected String getStoredFolder() {
        return PreferenceUtils.getBusinessFolder(getActivity());
    }

    @Override
    protected void storeFolder(String treeUri) {
        PreferenceUtils.setBusinessFolder(getActivity(), treeUri);
    }
}
