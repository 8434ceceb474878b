/*
 * Carries one media path across activity and fragment boundaries as a Parcelable that holds a
 * single string.
 */
package english.spoken.kouyu.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media item, identified by its path (the content URI the picker returned).
 */
public class MediaModel implements Parcelable {

    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    /**
     * Reads the one string that writeToParcel writes. Any field added later must be written and
     * read in the same order.
     */
    protected MediaModel(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Parcelable.Creator<MediaModel> CREATOR = new Parcelable.Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
