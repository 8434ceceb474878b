/*
 * Gathers fourteen R.id values as constants with the same names, so the fragments' view caches
 * look every id up through one class. Each constant holds exactly the generated id of the same
 * name, so renaming or removing a view id in a layout means changing it here too.
 */
package english.spoken.kouyu;

/**
 * The view ids that HomeFragment and TestFragment look up through their view caches.
 */
public final class ViewIds {
    public static final int qtv_language1 = R.id.qtv_language1;
    public static final int qtv_language2 = R.id.qtv_language2;
    public static final int tv_language1 = R.id.tv_language1;
    public static final int tv_language2 = R.id.tv_language2;
    public static final int btn_exchange = R.id.btn_exchange;
    public static final int btn_copy = R.id.btn_copy;
    public static final int btn_share = R.id.btn_share;
    public static final int et_translate = R.id.et_translate;
    public static final int tv_translate = R.id.tv_translate;
    public static final int topbar = R.id.topbar;
    public static final int picker = R.id.picker;
    public static final int pickerMore = R.id.pickerMore;
    public static final int pickerVideo = R.id.pickerVideo;
    public static final int pickerAudio = R.id.pickerAudio;
}
