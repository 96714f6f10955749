/*
 * Holds the single navigation argument initialDepartmentId and converts it to and from a Bundle or
 * a SavedStateHandle under that key. The argument is required but nullable: both factory readers
 * throw IllegalArgumentException only when the key is absent, and they return args with a null id
 * when the key is present with a null value.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.user_defaults

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserDefaultsDepartmentsFragmentArgs(
  val initialDepartmentId: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("initialDepartmentId", this.initialDepartmentId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialDepartmentId", this.initialDepartmentId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UserDefaultsDepartmentsFragmentArgs

    if (initialDepartmentId != other.initialDepartmentId) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable String returns 0 for null, so args with a null id hash to 0,
    // consistent with equals.
    return initialDepartmentId.hashCode()
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserDefaultsDepartmentsFragmentArgs {
      // The class loader is set before any read, so the Bundle unparcels its contents with the
      // loader that loaded this class.
      bundle.classLoader = UserDefaultsDepartmentsFragmentArgs::class.java.classLoader
      // Presence is decided by containsKey rather than by a null check, so an explicitly stored
      // null produces args with a null id.
      val __initialDepartmentId : String?
      if (bundle.containsKey("initialDepartmentId")) {
        __initialDepartmentId = bundle.getString("initialDepartmentId")
      } else {
        throw IllegalArgumentException("Required argument \"initialDepartmentId\" is missing and does not have an android:defaultValue")
      }
      return UserDefaultsDepartmentsFragmentArgs(__initialDepartmentId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UserDefaultsDepartmentsFragmentArgs {
      // The same rule applies as in fromBundle: only a missing key throws, and a stored null
      // becomes a null id.
      val __initialDepartmentId : String?
      if (savedStateHandle.contains("initialDepartmentId")) {
        __initialDepartmentId = savedStateHandle["initialDepartmentId"]
      } else {
        throw IllegalArgumentException("Required argument \"initialDepartmentId\" is missing and does not have an android:defaultValue")
      }
      return UserDefaultsDepartmentsFragmentArgs(__initialDepartmentId)
    }
  }
}
