// Stand-in for the ad SDK's personalization prompt, written from the project's callers; not the
// vendor's code.
package com.bytedance.sdk.openadsdk;

/**
 * The project only passes it along, so it holds nothing.
 */
public class PersonalizationPrompt {
}
