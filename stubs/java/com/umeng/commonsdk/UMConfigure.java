// Stand-in for the analytics library's setup entry point, written from the project's callers;
// not the vendor's code.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Keeps what preInit is given. No analytics run.
 */
public class UMConfigure {

    private static Context context;
    private static String appKey;
    private static String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.context = context;
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
