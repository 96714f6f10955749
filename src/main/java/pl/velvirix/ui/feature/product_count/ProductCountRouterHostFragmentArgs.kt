/*
 * Carries the two required navigation arguments for the router host screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "productData" and "requestingFragment".
 * Writers and readers must use the same keys, so renaming a key in only one of them breaks the
 * round trip. Readers reject a missing or null value with IllegalArgumentException, checking
 * productData before requestingFragment. Each argument type must implement Parcelable or
 * Serializable.
 */
package pl.velvirix.ui.feature.product_count

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Both properties are non-null, and the readers below throw rather than build an instance from an
 * absent or null entry.
 */
data class ProductCountRouterHostFragmentArgs(
  val productData: ProductData,
  val requestingFragment: ProductCountRequestingFragment
) : NavArgs {
  /**
   * Picks the put method by testing the declared class, not the runtime value, so the same branch
   * runs on every call, and Parcelable is chosen when a type implements both interfaces.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ProductData::class.java)) {
      result.putParcelable("productData", this.productData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductData::class.java)) {
      result.putSerializable("productData", this.productData as Serializable)
    } else {
      // Reached only when the declared type implements neither interface, so no Bundle is returned
      // at all.
      throw UnsupportedOperationException(ProductData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)) {
      result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)
        ) {
      result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
    } else {
      throw UnsupportedOperationException(ProductCountRequestingFragment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and branch order, storing the values in a new
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductData::class.java)) {
      result.set("productData", this.productData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductData::class.java)) {
      result.set("productData", this.productData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)) {
      result.set("requestingFragment", this.requestingFragment as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)
        ) {
      result.set("requestingFragment", this.requestingFragment as Serializable)
    } else {
      throw UnsupportedOperationException(ProductCountRequestingFragment::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductCountRouterHostFragmentArgs {
      // The Bundle needs this class loader to unparcel app-defined Parcelable classes, and without
      // it reading such a value can fail to find the class.
      bundle.classLoader = ProductCountRouterHostFragmentArgs::class.java.classLoader
      val __productData : ProductData?
      if (bundle.containsKey("productData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductData::class.java)) {
          // Bundle.get returns the stored object untyped, so the cast throws ClassCastException if
          // the key holds another type, while a stored null passes and is caught below.
          __productData = bundle.get("productData") as ProductData?
        } else {
          throw UnsupportedOperationException(ProductData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is handled apart from a missing key:
        // putParcelable("productData", null) ends here, not in the missing-key branch.
        if (__productData == null) {
          throw IllegalArgumentException("Argument \"productData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Because productData is read first, a Bundle lacking both keys fails with this message
        // and never reports requestingFragment.
        throw IllegalArgumentException("Required argument \"productData\" is missing and does not have an android:defaultValue")
      }
      val __requestingFragment : ProductCountRequestingFragment?
      if (bundle.containsKey("requestingFragment")) {
        if (Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)) {
          __requestingFragment = bundle.get("requestingFragment") as ProductCountRequestingFragment?
        } else {
          throw UnsupportedOperationException(ProductCountRequestingFragment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestingFragment == null) {
          throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, since every null or missing path above has
      // thrown.
      return ProductCountRouterHostFragmentArgs(__productData, __requestingFragment)
    }

    /**
     * Applies the same key, type and null checks as fromBundle, but reads from a SavedStateHandle
     * with no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductCountRouterHostFragmentArgs {
      val __productData : ProductData?
      if (savedStateHandle.contains("productData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductData::class.java)) {
          // The local's declared type supplies the value's type, so no explicit cast is written
          // here.
          __productData = savedStateHandle["productData"]
        } else {
          throw UnsupportedOperationException(ProductData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productData == null) {
          throw IllegalArgumentException("Argument \"productData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productData\" is missing and does not have an android:defaultValue")
      }
      val __requestingFragment : ProductCountRequestingFragment?
      if (savedStateHandle.contains("requestingFragment")) {
        if (Parcelable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductCountRequestingFragment::class.java)) {
          __requestingFragment = savedStateHandle["requestingFragment"]
        } else {
          throw UnsupportedOperationException(ProductCountRequestingFragment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestingFragment == null) {
          throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
      }
      return ProductCountRouterHostFragmentArgs(__productData, __requestingFragment)
    }
  }
}
