package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import pl.velvirix.R;

/**
 * Binding for layout/fragment_drawer_router_host.xml. The root FrameLayout is also the
 * drawerContainer field.
 */
public final class FragmentDrawerRouterHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawerContainer;

  private FragmentDrawerRouterHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout drawerContainer) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerRouterHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerRouterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drawer_router_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerRouterHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout drawerContainer = (FrameLayout) rootView;
    return new FragmentDrawerRouterHostBinding(drawerContainer, drawerContainer);
  }
}
