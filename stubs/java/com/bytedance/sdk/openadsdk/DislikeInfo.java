// Stand-in for the ad SDK's dislike reasons, written from the project's callers; not the vendor's
// code.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * The reasons a user may give for closing an ad, plus a personalization prompt.
 */
public class DislikeInfo {

    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt personalizationPrompt;

    public DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt personalizationPrompt) {
        this.filterWords = filterWords;
        this.personalizationPrompt = personalizationPrompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
