package english.spoken.kouyu.translate;

/**
 * Receives the result of a translation request.
 */
public interface TranslateCallback {
    /**
     * May receive an empty string when the response holds no translation.
     */
    void onSuccess(String body);

    void onError(String body);
}
