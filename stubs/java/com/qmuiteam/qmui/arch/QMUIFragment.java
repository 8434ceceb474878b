/*
 * Stand-in for the QMUI arch module's base fragment (not served here), written from this
 * project's callers under the library's names; not the library's code. The view is built once
 * with onCreateView() and kept for the fragment's life; onViewCreated(View) is called when that
 * view is new.
 */
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    private View rootView;
    private boolean rootViewIsNew;

    protected abstract View onCreateView();

    protected void onViewCreated(@NonNull View view) {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        rootViewIsNew = rootView == null;
        if (rootViewIsNew) {
            rootView = onCreateView();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (rootViewIsNew) {
            onViewCreated(view);
        }
    }
}
