package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.velvirix.R;

/**
 * Binding for layout/chat_trash_view.xml. The layout's root is a merge tag, so the views are
 * inflated into the given parent, which is also the binding's root.
 */
public final class ChatTrashViewBinding implements ViewBinding {
    public final ImageView icon;
    private final View rootView;

    private ChatTrashViewBinding(View rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ChatTrashViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.chat_trash_view, parent);
        return bind(parent);
    }

    public static ChatTrashViewBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            return new ChatTrashViewBinding(rootView, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
