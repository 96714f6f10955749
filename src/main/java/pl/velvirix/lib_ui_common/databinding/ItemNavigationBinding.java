package pl.velvirix.lib_ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.lib_ui_common.R;
import pl.velvirix.ui.XDNavigationView;

public final class ItemNavigationBinding implements ViewBinding {
    public final XDNavigationView navigationView;
    private final FrameLayout rootView;

    private ItemNavigationBinding(FrameLayout rootView, XDNavigationView navigationView) {
        this.rootView = rootView;
        this.navigationView = navigationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNavigationBinding bind(View rootView) {
        XDNavigationView navigationView = (XDNavigationView) ViewBindings.findChildViewById(rootView, R.id.navigationView);
        if (navigationView != null) {
            return new ItemNavigationBinding((FrameLayout) rootView, navigationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.navigationView)));
    }
}
