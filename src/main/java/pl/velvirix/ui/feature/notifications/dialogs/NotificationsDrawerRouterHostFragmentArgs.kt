/*
 * Converts the host fragment's single initialRoute argument to and from a Bundle or a
 * SavedStateHandle under the key "initialRoute". NotificationsDialogRoutes extends Parcelable, so
 * every type check here takes its Parcelable branch. Both from methods reject a missing key or a
 * null value with IllegalArgumentException, so any instance they return holds a non-null route.
 */
package pl.velvirix.ui.feature.notifications.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class NotificationsDrawerRouterHostFragmentArgs(
    val initialRoute: NotificationsDialogRoutes
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
      // The cast cannot fail, since every route implements Parcelable. A route put here therefore
      // comes back through its CREATOR once the bundle is parceled.
      result.putParcelable("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
      result.putSerializable("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationsDialogRoutes::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
      result.set("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
      result.set("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(NotificationsDialogRoutes::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationsDrawerRouterHostFragmentArgs {
      // The loader is set first so that routes unmarshalled from a parceled bundle are resolved
      // with the app's class loader. Without it, reading the custom Parcelable can fail to find
      // the class.
      bundle.classLoader = NotificationsDrawerRouterHostFragmentArgs::class.java.classLoader
      val __initialRoute : NotificationsDialogRoutes?
      if (bundle.containsKey("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
          // get returns an untyped value. A non-route stored under the key fails this cast with
          // ClassCastException, while a stored null passes it and is caught just below.
          __initialRoute = bundle.get("initialRoute") as NotificationsDialogRoutes?
        } else {
          throw UnsupportedOperationException(NotificationsDialogRoutes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null gets its own message, separate from the missing-key case.
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      // Both failure paths throw before this point, so the value is smart-cast to non-null here.
      return NotificationsDrawerRouterHostFragmentArgs(__initialRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NotificationsDrawerRouterHostFragmentArgs {
      val __initialRoute : NotificationsDialogRoutes?
      if (savedStateHandle.contains("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationsDialogRoutes::class.java)) {
          // This is an unchecked generic read. A wrongly typed value is not caught here and only
          // fails later, where it is used as a route.
          __initialRoute = savedStateHandle.get<NotificationsDialogRoutes?>("initialRoute")
        } else {
          throw UnsupportedOperationException(NotificationsDialogRoutes::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return NotificationsDrawerRouterHostFragmentArgs(__initialRoute)
    }
  }
}
