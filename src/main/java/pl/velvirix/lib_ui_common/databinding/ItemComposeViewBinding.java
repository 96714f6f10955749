package pl.velvirix.lib_ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import pl.velvirix.lib_ui_common.R;

/**
 * The layout's root is the ComposeView itself, so composeView and the root are the same view.
 */
public final class ItemComposeViewBinding implements ViewBinding {
    public final ComposeView composeView;
    private final ComposeView rootView;

    private ItemComposeViewBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ComposeView getRoot() {
        return this.rootView;
    }

    public static ItemComposeViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemComposeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_compose_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemComposeViewBinding bind(View rootView) {
        if (rootView != null) {
            ComposeView composeView = (ComposeView) rootView;
            return new ItemComposeViewBinding(composeView, composeView);
        }
        throw new NullPointerException("rootView");
    }
}
