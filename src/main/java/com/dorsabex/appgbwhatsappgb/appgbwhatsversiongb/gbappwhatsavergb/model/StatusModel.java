package com.dorsabex.appgbwhatsappgb.appgbwhatsversiongb.gbappwhatsavergb.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status: its path (a document URI for a messenger's status, a file path for a saved copy)
 * and whether it is selected in the grid. Parcelable, so the preview receives the list.
 */
public class StatusModel implements Parcelable {

    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            StatusModel status = new StatusModel(in.readString());
            status.selected = in.readInt() == 1;
            return status;
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };

    private final String path;
    public boolean selected;

    public StatusModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeInt(selected ? 1 : 0);
    }
}
