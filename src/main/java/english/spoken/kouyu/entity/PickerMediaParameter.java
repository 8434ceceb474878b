/*
 * Builder-style options for a media picker: fluent calls set the media type (picture, video or
 * audio), the min and max selection counts, a request code and preselected items, and each returns
 * this for chaining. It implements Parcelable, but writeToParcel and the Parcel constructor carry
 * only type, min and max. A copy rebuilt from a parcel therefore has DEFAULT_REQUEST_CODE and an
 * empty pickerData.
 */
package english.spoken.kouyu.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaParameter implements Parcelable {
    /**
     * 结果代码
     */
    public static final int RESULT_OK = 1000;
    /**
     * 请求代码
     */
    public static final int DEFAULT_REQUEST_CODE = 1001;


    public static final String PICKER_MEDIA = "PickerMediaOptions";
    public static final String PICKER_MEDIA_DATA = "PickerMedia";

    /**
     * 媒体类型：图片
     */
    public static final int TYPE_PICTURE = 1;
    /**
     * 媒体类型：视频
     */
    public static final int TYPE_VIDEO = 2;
    /**
     * 媒体类型：音频
     */
    public static final int TYPE_AUDIO = 3;

    /**
     * 媒体类型
     */
    private int type = TYPE_PICTURE;
    /**
     * 最少选择的媒体数量
     */
    private int min = 1;
    /**
     * 最多选择的媒体数量
     */
    private int max = 1;

    private int requestCode = DEFAULT_REQUEST_CODE;

    /**
     * 选择数据
     */
    private final ArrayList<MediaModel> pickerData = new ArrayList<>();


    public PickerMediaParameter() {
    }


    public PickerMediaParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, only three ints.
        return 0;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }


    /**
     * Returns the internal list itself, so edits made by the caller change this object's
     * selection.
     */
    public ArrayList<MediaModel> getPickerData() {
        return pickerData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads type, min and max in the same order writeToParcel writes them; reordering one side
     * without the other would mix up the values, e.g. min would be read as type.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        min = in.readInt();
        max = in.readInt();
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    /**
     * Replaces rather than appends: the final list is cleared and refilled, so calling this with
     * [a] and then [b] leaves just [b].
     */
    public PickerMediaParameter pickerData(List<MediaModel> data) {
        this.pickerData.clear();
        this.pickerData.addAll(data);
        return this;
    }

    public PickerMediaParameter picture() {
        type = TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PickerMediaParameter video() {
        type = TYPE_VIDEO;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(min);
        dest.writeInt(max);
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PickerMediaParameter> CREATOR = new Parcelable.Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };
}
