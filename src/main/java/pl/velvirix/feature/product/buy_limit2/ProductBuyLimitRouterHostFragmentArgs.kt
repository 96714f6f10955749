/*
 * Holds the maximum buy count for the buy-limit router host and converts it to and from a Bundle
 * or a SavedStateHandle under the key "maxBuyCount". The writing and reading methods must use the
 * same key. Reading throws IllegalArgumentException when the key is absent, because the argument
 * has no default.
 */
package pl.velvirix.feature.product.buy_limit2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ProductBuyLimitRouterHostFragmentArgs(
  public val maxBuyCount: Int,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("maxBuyCount", this.maxBuyCount)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["maxBuyCount"] = this.maxBuyCount
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductBuyLimitRouterHostFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = ProductBuyLimitRouterHostFragmentArgs::class.java.classLoader
      val __maxBuyCount : Int
      if (bundle.containsKey("maxBuyCount")) {
        __maxBuyCount = bundle.getInt("maxBuyCount")
      } else {
      throw IllegalArgumentException("Required argument \"maxBuyCount\" is missing and does not have an android:defaultValue")
      }
      return ProductBuyLimitRouterHostFragmentArgs(__maxBuyCount)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductBuyLimitRouterHostFragmentArgs {
      val __maxBuyCount : Int?
      if (savedStateHandle.contains("maxBuyCount")) {
        __maxBuyCount = savedStateHandle["maxBuyCount"]
        // A key that is present but holds null is rejected, because the count is a non-null Int.
        if (__maxBuyCount == null) {
          throw IllegalArgumentException("Argument \"maxBuyCount\" of type integer does not support null values")
        }
      } else {
      throw IllegalArgumentException("Required argument \"maxBuyCount\" is missing and does not have an android:defaultValue")
      }
      return ProductBuyLimitRouterHostFragmentArgs(__maxBuyCount)
    }
  }
}
