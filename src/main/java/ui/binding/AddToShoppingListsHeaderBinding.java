/*
 * Binds the shopping-lists header layout, a LinearLayout root with two required ImageButtons,
 * closeAction and settingsAction; inflate creates the view, and bind finds both children or
 * throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;

public final class AddToShoppingListsHeaderBinding implements ViewBinding {
    public final ImageButton closeAction;
    public final ImageButton settingsAction;
    private final LinearLayout rootView;

    /**
     * closeAction and settingsAction share a type, so swapping these arguments still compiles but
     * binds the two buttons the wrong way round.
     */
    private AddToShoppingListsHeaderBinding(LinearLayout rootView, ImageButton closeAction, ImageButton settingsAction) {
        this.rootView = rootView;
        this.closeAction = closeAction;
        this.settingsAction = settingsAction;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AddToShoppingListsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddToShoppingListsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so bind receives the layout root itself; addView
        // attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_add_to_shopping_lists_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddToShoppingListsHeaderBinding bind(View rootView) {
        // closeAction is checked first, so when both are missing the message names closeAction;
        // each failure has its own throw with the matching id.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.closeAction);
        if (imageButton != null) {
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.settingsAction);
            if (imageButton2 != null) {
                return new AddToShoppingListsHeaderBinding((LinearLayout) rootView, imageButton, imageButton2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.settingsAction)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeAction)));
    }
}
