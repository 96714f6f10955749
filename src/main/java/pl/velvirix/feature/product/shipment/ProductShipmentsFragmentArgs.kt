/*
 * Carries the one required productId string between navigation destinations and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Both readers reject a missing key and a key
 * holding null, each with its own IllegalArgumentException message.
 */
package pl.velvirix.feature.product.shipment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductShipmentsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): ProductShipmentsFragmentArgs {
      bundle.setClassLoader(ProductShipmentsFragmentArgs::class.java.classLoader)
      // Declared nullable so that a key that is present but holds null is caught below, before the
      // non-null constructor parameter is reached.
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return ProductShipmentsFragmentArgs(__productId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductShipmentsFragmentArgs {
      // Same two checks as fromBundle, in the same order: the key's presence is checked first,
      // then its value.
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      return ProductShipmentsFragmentArgs(__productId)
    }
  }
}
