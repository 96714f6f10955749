/*
 * Binds a layout whose root is itself a TextView, so binding needs no child lookups and the one
 * view is exposed twice.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.velvirix.R;

public final class AdditionalServiceVariantsHeaderBinding implements ViewBinding {
    /**
     * rootView and textView always hold the same object, because bind sets both from the one cast.
     */
    private final TextView rootView;
    public final TextView textView;

    private AdditionalServiceVariantsHeaderBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static AdditionalServiceVariantsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdditionalServiceVariantsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so bind gets the TextView root rather than parent.
        View root = inflater.inflate(R.layout.view_additional_service_variants_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdditionalServiceVariantsHeaderBinding bind(View rootView) {
        // Only a null root is rejected, with an exception named rootView; a root that is not a
        // TextView fails at the cast instead.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new AdditionalServiceVariantsHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
