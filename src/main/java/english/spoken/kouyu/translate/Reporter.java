package english.spoken.kouyu.translate;

/**
 * Hook for reporting translation errors; currently does nothing.
 */
public final class Reporter {

    /**
     * Errors passed here are dropped, because this method does nothing.
     */
    public static void report(TranslateCallback callback, String str) {
    }
}
