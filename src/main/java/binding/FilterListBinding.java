package binding;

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
import pl.velvirix.ui.XDButton;
import pl.velvirix.ui.XDIconButton;

/**
 * Binding for layout/filter_list.xml.
 */
public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XDIconButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final XDButton actionButton;

  @NonNull
  public final XDIconButton closeButton;

  private FilterListBinding(@NonNull LinearLayout rootView, @NonNull XDIconButton backButton, @NonNull TextView titleText, @NonNull XDButton actionButton, @NonNull XDIconButton closeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      XDIconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      XDButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      XDIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new FilterListBinding((LinearLayout) rootView, backButton, titleText, actionButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
