package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import pl.velvirix.R;

/**
 * Binding for layout/chat_fab.xml. The layout's root is a merge tag, so the views are inflated
 * into the given parent, which is also the binding's root.
 */
public final class ChatFabBinding implements ViewBinding {
    public final FrameLayout fabBackground;
    public final TextView messageCount;
    public final LottieAnimationView typingAnimation;
    private final View rootView;

    private ChatFabBinding(View rootView, FrameLayout fabBackground, TextView messageCount,
                           LottieAnimationView typingAnimation) {
        this.rootView = rootView;
        this.fabBackground = fabBackground;
        this.messageCount = messageCount;
        this.typingAnimation = typingAnimation;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ChatFabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.chat_fab, parent);
        return bind(parent);
    }

    public static ChatFabBinding bind(View rootView) {
        int id = R.id.fabBackground;
        FrameLayout fabBackground = ViewBindings.findChildViewById(rootView, id);
        if (fabBackground != null) {
            id = R.id.messageCount;
            TextView messageCount = ViewBindings.findChildViewById(rootView, id);
            if (messageCount != null) {
                id = R.id.typingAnimation;
                LottieAnimationView typingAnimation = ViewBindings.findChildViewById(rootView, id);
                if (typingAnimation != null) {
                    return new ChatFabBinding(rootView, fabBackground, messageCount, typingAnimation);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
