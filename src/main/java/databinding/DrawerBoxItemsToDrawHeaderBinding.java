package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.velvirix.R;
import pl.velvirix.ui.XDIconButton;

/**
 * Binding for layout/drawer_box_items_to_draw_header.xml.
 */
public final class DrawerBoxItemsToDrawHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XDIconButton back;

  @NonNull
  public final XDIconButton closeButton;

  @NonNull
  public final TextView title;

  private DrawerBoxItemsToDrawHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull XDIconButton back, @NonNull XDIconButton closeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.closeButton = closeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBoxItemsToDrawHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_box_items_to_draw_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBoxItemsToDrawHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      XDIconButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.closeButton;
      XDIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DrawerBoxItemsToDrawHeaderBinding((LinearLayout) rootView, back, closeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
