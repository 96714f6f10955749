/*
 * Carries one required navigation argument, the initial start dialog route, and converts it to and
 * from a Bundle or SavedStateHandle under the key initialRoute. Writing tries Parcelable storage
 * first, then Serializable, and throws if the route type is neither. Reading checks the same
 * types, then rejects a missing key or a null value with IllegalArgumentException, so the key
 * string must match in all four methods.
 */
package pl.velvirix.ui.feature.start

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.start.StartDialogRoute

data class StartDrawerRouterHostFragmentArgs(
  val initialRoute: pl.velvirix.lib_ui_common.start.StartDialogRoute
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    // The check is made on the declared route class, not on the value, so every instance takes the
    // same branch; a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
      __outBundle.putParcelable("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
      __outBundle.putSerializable("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(StartDialogRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outBundle
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same key and the same
   * Parcelable-before-Serializable order.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
      __outSavedStateHandle.set("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
      __outSavedStateHandle.set("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(StartDialogRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): StartDrawerRouterHostFragmentArgs {
      // The class loader is set first so the stored route class can be resolved when the value is
      // read back.
      __bundle.setClassLoader(StartDrawerRouterHostFragmentArgs::class.java.classLoader)
      val __initialRoute : StartDialogRoute?
      if (__bundle.containsKey("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
          // Casting to the nullable type lets a stored null reach the explicit null check below; a
          // value of another type fails the cast.
          __initialRoute = __bundle.get("initialRoute") as StartDialogRoute?
        } else {
          throw UnsupportedOperationException(StartDialogRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return StartDrawerRouterHostFragmentArgs(__initialRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): StartDrawerRouterHostFragmentArgs {
      val __initialRoute : StartDialogRoute?
      if (__savedStateHandle.contains("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(StartDialogRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(StartDialogRoute::class.java)) {
          __initialRoute = __savedStateHandle.get<StartDialogRoute?>("initialRoute")
        } else {
          throw UnsupportedOperationException(StartDialogRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return StartDrawerRouterHostFragmentArgs(__initialRoute)
    }
  }
}
