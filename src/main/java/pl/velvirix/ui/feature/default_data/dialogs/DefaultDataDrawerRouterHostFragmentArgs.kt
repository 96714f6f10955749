/*
 * Converts the drawer host's single required argument, initialRoute, between a DefaultDataRoute
 * value and a Bundle or SavedStateHandle, both keyed by the string "initialRoute". toBundle and
 * toSavedStateHandle write the route, and fromBundle and fromSavedStateHandle read it back. The
 * readers reject a missing key or a null value with IllegalArgumentException. Each method picks
 * Parcelable or Serializable storage by checking DefaultDataRoute's class and throws
 * UnsupportedOperationException if it is neither.
 */
package pl.velvirix.ui.feature.default_data.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class DefaultDataDrawerRouterHostFragmentArgs(
  public val initialRoute: DefaultDataRoute,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // DefaultDataRoute implements Parcelable, so this branch is the one taken. The Serializable
    // and exception branches apply only to a route type that is not Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
      result.putParcelable("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
      result.putSerializable("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultDataRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
      // Uses the same type check as toBundle and stores the route in a SavedStateHandle under the
      // same key.
      result.set("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
      result.set("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(DefaultDataRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DefaultDataDrawerRouterHostFragmentArgs {
      // The class loader is set before reading so that parcelable route subclasses, such as
      // EditData, can be unparcelled from the bundle.
      bundle.classLoader = DefaultDataDrawerRouterHostFragmentArgs::class.java.classLoader
      val __initialRoute : DefaultDataRoute?
      if (bundle.containsKey("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
          __initialRoute = bundle.get("initialRoute") as DefaultDataRoute?
        } else {
          throw UnsupportedOperationException(DefaultDataRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null still fails, because initialRoute is non-null.
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return DefaultDataDrawerRouterHostFragmentArgs(__initialRoute)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DefaultDataDrawerRouterHostFragmentArgs {
      val __initialRoute : DefaultDataRoute?
      if (savedStateHandle.contains("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(DefaultDataRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultDataRoute::class.java)) {
          // The typed get returns whatever was stored, so a key set to null reaches the null check
          // below.
          __initialRoute = savedStateHandle["initialRoute"]
        } else {
          throw UnsupportedOperationException(DefaultDataRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
        }
      } else {
        // No default exists, so a handle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return DefaultDataDrawerRouterHostFragmentArgs(__initialRoute)
    }
  }
}
