/*
 * Binds the chat share panel, a ConstraintLayout root holding a divider, three share Buttons for
 * order, photo and product, and a title TextView. inflate builds the view tree, and bind looks up
 * the five children in that order. It either produces the binding or throws for the first id not
 * found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;

public final class ChatBottomShareBinding implements ViewBinding {
    public final View divider;
    private final ConstraintLayout rootView;
    public final Button shareOrderButton;
    public final Button sharePhotoButton;
    public final Button shareProductButton;
    public final TextView shareTitle;

    /**
     * The three Button parameters share a type, so swapping any two still compiles and binds a
     * button to the wrong field; bind passes them in the order order, photo, product, matching
     * this signature.
     */
    private ChatBottomShareBinding(ConstraintLayout rootView, View divider, Button shareOrderButton, Button sharePhotoButton, Button shareProductButton, TextView shareTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.shareOrderButton = shareOrderButton;
        this.sharePhotoButton = sharePhotoButton;
        this.shareProductButton = shareProductButton;
        this.shareTitle = shareTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChatBottomShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatBottomShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind receives the panel's own root; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_chat_bottom_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatBottomShareBinding bind(View rootView) {
        // i always names the id being looked up, so the one throw below reports the first missing
        // child; for example, it names shareTitle when the four before it exist.
        int i = R.id.divider;
        View dividerView = ViewBindings.findChildViewById(rootView, i);
        if (dividerView != null) {
            i = R.id.shareOrderButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button != null) {
                i = R.id.sharePhotoButton;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button2 != null) {
                    i = R.id.shareProductButton;
                    Button button3 = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (button3 != null) {
                        i = R.id.shareTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            return new ChatBottomShareBinding((ConstraintLayout) rootView, dividerView, button, button2, button3, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
