package english.spoken.kouyu.translate;

/**
 * Receives the result of a translation request.
 */
public interface TranslateCallback {
    /**
     * May receive an empty string when the translation itself is empty.
     */
    void onSuccess(String body);

    void onError(String body);
}
