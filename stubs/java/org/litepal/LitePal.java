// Stand-in for the database library's entry point, written from the project's callers; not the
// vendor's code.
package org.litepal;

import android.content.Context;

/**
 * Keeps the context it is given. No database is opened.
 */
public class LitePal {

    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context;
    }
}
