/*
 * Binds the chat bottom message bar, a ConstraintLayout root with four required children: an
 * attachment ComposeView, a divider, the XDTextInput message field and the XDIconButton share
 * button. inflate creates the view tree and hands its root to bind. bind finds each child by id or
 * throws, naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;
import pl.velvirix.ui.XDIconButton;
import pl.velvirix.ui.XDTextInput;

public final class ChatBottomMessageBarBinding implements ViewBinding {
    public final ComposeView attachmentComposeView;
    public final View divider;
    public final XDTextInput messageInput;
    private final ConstraintLayout rootView;
    public final XDIconButton shareButton;

    /**
     * divider takes any View, so passing another of these views in its place would still compile
     * and bind the wrong child there.
     */
    private ChatBottomMessageBarBinding(ConstraintLayout rootView, ComposeView attachmentComposeView, View divider, XDTextInput messageInput, XDIconButton shareButton) {
        this.rootView = rootView;
        this.attachmentComposeView = attachmentComposeView;
        this.divider = divider;
        this.messageInput = messageInput;
        this.shareButton = shareButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ChatBottomMessageBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatBottomMessageBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the bar's own root for bind; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_chat_bottom_message_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatBottomMessageBarBinding bind(View rootView) {
        // i is updated before each lookup, so if, say, messageInput is missing, the message names
        // messageInput and not a later id.
        int i = R.id.attachmentComposeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, i);
        if (composeView != null) {
            i = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(rootView, i);
            if (dividerView != null) {
                i = R.id.messageInput;
                XDTextInput xDTextInput = (XDTextInput) ViewBindings.findChildViewById(rootView, i);
                if (xDTextInput != null) {
                    i = R.id.shareButton;
                    XDIconButton xDIconButton = (XDIconButton) ViewBindings.findChildViewById(rootView, i);
                    if (xDIconButton != null) {
                        // The root is cast to ConstraintLayout only after all four children have
                        // been found.
                        return new ChatBottomMessageBarBinding((ConstraintLayout) rootView, composeView, dividerView, xDTextInput, xDIconButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
