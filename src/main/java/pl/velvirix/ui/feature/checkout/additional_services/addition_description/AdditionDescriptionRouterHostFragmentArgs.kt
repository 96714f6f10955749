/*
 * Holds the single required additionId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the same "additionId" key. Both readers reject a missing key and a
 * present but null value with IllegalArgumentException, so every instance they return has a
 * non-null id.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_description

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AdditionDescriptionRouterHostFragmentArgs(
  public val additionId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("additionId", this.additionId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["additionId"] = this.additionId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdditionDescriptionRouterHostFragmentArgs {
      // Sets the class loader the Bundle uses when unmarshalling its contents, before any value is
      // read.
      bundle.setClassLoader(AdditionDescriptionRouterHostFragmentArgs::class.java.classLoader)
      val __additionId : String?
      if (bundle.containsKey("additionId")) {
        __additionId = bundle.getString("additionId")
        // A key that is present but holds null, as after putString("additionId", null), fails here
        // rather than as missing.
        if (__additionId == null) {
          throw IllegalArgumentException("Argument \"additionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"additionId\" is missing and does not have an android:defaultValue")
      }
      return AdditionDescriptionRouterHostFragmentArgs(__additionId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AdditionDescriptionRouterHostFragmentArgs {
      // Follows the same checks as fromBundle, but no class loader is set on a SavedStateHandle.
      val __additionId : String?
      if (savedStateHandle.contains("additionId")) {
        __additionId = savedStateHandle["additionId"]
        if (__additionId == null) {
          throw IllegalArgumentException("Argument \"additionId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"additionId\" is missing and does not have an android:defaultValue")
      }
      return AdditionDescriptionRouterHostFragmentArgs(__additionId)
    }
  }
}
