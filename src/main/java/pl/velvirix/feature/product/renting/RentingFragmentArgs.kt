/*
 * Carries the single required productId navigation argument for the renting screen and converts it
 * to and from a Bundle or a SavedStateHandle under the same "productId" key. Both factory methods
 * throw IllegalArgumentException when the key is absent or when it maps to null, so any instance
 * they build holds a non-null id. toBundle and toSavedStateHandle write the same key back, so a
 * round trip yields an equal value.
 */
package pl.velvirix.feature.product.renting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RentingFragmentArgs(
  val productId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RentingFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = RentingFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return RentingFragmentArgs(__productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RentingFragmentArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return RentingFragmentArgs(__productId)
    }
  }
}
