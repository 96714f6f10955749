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
import pl.velvirix.ui.XDIconButton;

/**
 * Binding for layout/filter_sort.xml.
 */
public final class FilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XDIconButton headerBackButton;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final XDIconButton headerExitButton;

  private FilterSortBinding(@NonNull LinearLayout rootView, @NonNull XDIconButton headerBackButton, @NonNull TextView headerTitleTextView, @NonNull XDIconButton headerExitButton) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerTitleTextView = headerTitleTextView;
    this.headerExitButton = headerExitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBackButton;
      XDIconButton headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.headerExitButton;
      XDIconButton headerExitButton = ViewBindings.findChildViewById(rootView, id);
      if (headerExitButton == null) {
        break missingId;
      }

      return new FilterSortBinding((LinearLayout) rootView, headerBackButton, headerTitleTextView, headerExitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
