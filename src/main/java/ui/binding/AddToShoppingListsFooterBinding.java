/*
 * Binds the shopping-lists footer layout, a LinearLayout root that holds one required TextView,
 * btn_add_new_wishlist; inflate builds the view and bind checks for that child.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;

public final class AddToShoppingListsFooterBinding implements ViewBinding {
    public final TextView btnAddNewWishlist;
    private final LinearLayout rootView;

    private AddToShoppingListsFooterBinding(LinearLayout rootView, TextView btnAddNewWishlist) {
        this.rootView = rootView;
        this.btnAddNewWishlist = btnAddNewWishlist;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AddToShoppingListsFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddToShoppingListsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below, so the inflater returns the layout root that bind
        // expects; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_add_to_shopping_lists_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddToShoppingListsFooterBinding bind(View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_add_new_wishlist);
        // A missing button stops binding with an exception naming its resource id; the root is
        // cast to LinearLayout only after this check.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_add_new_wishlist)));
        }
        return new AddToShoppingListsFooterBinding((LinearLayout) rootView, textView);
    }
}
