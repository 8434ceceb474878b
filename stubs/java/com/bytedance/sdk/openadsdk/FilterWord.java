// Stand-in for the ad SDK's dislike reason, written from the project's callers; not the vendor's
// code.
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * One dislike reason. It may carry second-level options.
 */
public class FilterWord {

    private final String name;
    private final List<FilterWord> options;

    public FilterWord(String name) {
        this(name, null);
    }

    public FilterWord(String name, List<FilterWord> options) {
        this.name = name;
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
