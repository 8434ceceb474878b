/*
 * Collects what a picker returned for one request code; isPicker stays false until addData runs,
 * which sets it and replaces the result list with the given items.
 */
package english.spoken.kouyu.entity;

import java.util.ArrayList;

public class PickerMediaResutl {

    private final int requestCode;

    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    private boolean isPicker = false;

    public PickerMediaResutl(int requestCode) {
        this.requestCode = requestCode;
    }

    public void addData(ArrayList<MediaModel> data) {
        isPicker = true;
        resultData.clear();
        resultData.addAll(data);
    }

    public int getRequestCode() {
        return requestCode;
    }


    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public boolean isPicker() {
        return isPicker;
    }
}
