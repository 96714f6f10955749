package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import pl.velvirix.R;

/**
 * Binding for layout/layout_drawer_content.xml.
 */
public final class LayoutDrawerContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView drawerFragmentContainer;

  private LayoutDrawerContentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView drawerFragmentContainer) {
    this.rootView = rootView;
    this.drawerFragmentContainer = drawerFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerContentBinding bind(@NonNull View rootView) {
    int id = R.id.drawer_fragment_container;
    FragmentContainerView drawerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (drawerFragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutDrawerContentBinding((FrameLayout) rootView, drawerFragmentContainer);
  }
}
