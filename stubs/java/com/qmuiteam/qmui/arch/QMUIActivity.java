/*
 * Stand-in for the QMUI arch module's base activity (not served here), written from this
 * project's callers under the library's name; not the library's code. Back presses go through
 * doOnBackPressed, which subclasses may override.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
