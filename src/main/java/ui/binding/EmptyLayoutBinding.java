/*
 * Wraps the empty layout, whose FrameLayout root has no child views, so binding only checks for
 * null and casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import pl.velvirix.R;

public final class EmptyLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private EmptyLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the FrameLayout root itself is bound; addView attaches
        // it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyLayoutBinding bind(View rootView) {
        // A null root gives an exception named rootView; a root that is not a FrameLayout fails at
        // the cast.
        if (rootView != null) {
            return new EmptyLayoutBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
