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
 * Binding for layout/promotion_code_drawer.xml.
 */
public final class PromotionCodeDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XDIconButton back;

  @NonNull
  public final TextView title;

  @NonNull
  public final XDIconButton close;

  @NonNull
  public final XDIconButton closeButton;

  private PromotionCodeDrawerBinding(@NonNull LinearLayout rootView, @NonNull XDIconButton back,
      @NonNull TextView title, @NonNull XDIconButton close, @NonNull XDIconButton closeButton) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.close = close;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCodeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionCodeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promotion_code_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionCodeDrawerBinding bind(@NonNull View rootView) {
    // The views are looked up in layout order; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      XDIconButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.close;
      XDIconButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeButton;
      XDIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new PromotionCodeDrawerBinding((LinearLayout) rootView, back, title, close,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
