/*
 * Binds the additional-service variants footer, a LinearLayout root with three required XDButtons:
 * cancel, done and regulations. inflate creates the view, and bind looks up each button in that
 * order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;
import pl.velvirix.ui.XDButton;

public final class AdditionalServiceVariantsFooterBinding implements ViewBinding {
    public final XDButton cancel;
    public final XDButton done;
    public final XDButton regulations;
    private final LinearLayout rootView;

    /**
     * All three buttons are XDButtons, so only the argument order decides which field gets which
     * view.
     */
    private AdditionalServiceVariantsFooterBinding(LinearLayout rootView, XDButton cancel, XDButton done, XDButton regulations) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.done = done;
        this.regulations = regulations;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdditionalServiceVariantsFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdditionalServiceVariantsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the inflated root, not parent, reaches bind;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_additional_service_variants_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdditionalServiceVariantsFooterBinding bind(View rootView) {
        // i holds the id of the current lookup, so the single throw at the end names the first
        // missing button; for example, it names regulations when cancel and done are present.
        int i = R.id.cancel;
        XDButton xDButton = (XDButton) ViewBindings.findChildViewById(rootView, i);
        if (xDButton != null) {
            i = R.id.done;
            XDButton xDButton2 = (XDButton) ViewBindings.findChildViewById(rootView, i);
            if (xDButton2 != null) {
                i = R.id.regulations;
                XDButton xDButton3 = (XDButton) ViewBindings.findChildViewById(rootView, i);
                if (xDButton3 != null) {
                    return new AdditionalServiceVariantsFooterBinding((LinearLayout) rootView, xDButton, xDButton2, xDButton3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
