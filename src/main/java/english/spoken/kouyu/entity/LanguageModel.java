/*
 * Immutable pair of a display title and a language code; HomeFragment shows the title and sends
 * the code.
 */
package english.spoken.kouyu.entity;

public final class LanguageModel {
    private final String title;
    private final String code;

    public LanguageModel(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }
}
