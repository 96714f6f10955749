/*
 * Converts the single required navigation argument, the starting route, between a typed object and
 * either a Bundle or a SavedStateHandle. Both writers and both readers use the key "initialRoute".
 * Each one picks its storage by checking at runtime whether the route type is Parcelable or
 * Serializable, and Parcelable is tried first. Readers throw IllegalArgumentException for a
 * missing key or a null value, so any instance they build holds a non-null route.
 */
package pl.velvirix.feature.installment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.installment.InstallmentDialogRoute

data class InstallmentRouterHostFragmentArgs(
  val initialRoute: InstallmentDialogRoute
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared route type, not on the value, so every route takes the same
    // branch; the cast then depends on the runtime object having that type.
    if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
      result.putParcelable("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
      result.putSerializable("initialRoute", this.initialRoute as Serializable)
    } else {
      // Reached only when the route type implements neither interface, so nothing is written to
      // the Bundle.
      throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows toBundle with the same key and the same type checks, but stores the route in a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
      result.set("initialRoute", this.initialRoute as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
      result.set("initialRoute", this.initialRoute as Serializable)
    } else {
      throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstallmentRouterHostFragmentArgs {
      // Setting the class loader before reading lets the Bundle unmarshal the route's own classes.
      bundle.classLoader = InstallmentRouterHostFragmentArgs::class.java.classLoader
      val __initialRoute : InstallmentDialogRoute?
      if (bundle.containsKey("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException rather than
          // with the argument errors below.
          __initialRoute = bundle.get("initialRoute") as InstallmentDialogRoute?
        } else {
          throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected like a missing one, with its own
        // message.
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return InstallmentRouterHostFragmentArgs(__initialRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InstallmentRouterHostFragmentArgs {
      val __initialRoute : InstallmentDialogRoute?
      if (savedStateHandle.contains("initialRoute")) {
        if (Parcelable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java) ||
            Serializable::class.java.isAssignableFrom(InstallmentDialogRoute::class.java)) {
          __initialRoute = savedStateHandle["initialRoute"]
        } else {
          throw UnsupportedOperationException(InstallmentDialogRoute::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__initialRoute == null) {
          throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
      }
      return InstallmentRouterHostFragmentArgs(__initialRoute)
    }
  }
}
