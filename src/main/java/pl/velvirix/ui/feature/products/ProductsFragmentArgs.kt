/*
 * Holds the one required navigation argument, viewType, for the products screen, and converts it
 * to and from a Bundle or a SavedStateHandle under the key "viewType". Writers check at runtime
 * whether ProductsViewType is Parcelable or Serializable and store it accordingly. Readers make
 * the same check, then reject a missing key or a null value with IllegalArgumentException. If the
 * type is neither, every conversion throws UnsupportedOperationException.
 */
package pl.velvirix.ui.feature.products

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.products.ProductsViewType

public data class ProductsFragmentArgs(
  public val viewType: ProductsViewType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
      result.putParcelable("viewType", this.viewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
      result.putSerializable("viewType", this.viewType as Serializable)
    } else {
      throw UnsupportedOperationException(ProductsViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type check as toBundle, so fromSavedStateHandle can read the
   * result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
      result.set("viewType", this.viewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
      result.set("viewType", this.viewType as Serializable)
    } else {
      throw UnsupportedOperationException(ProductsViewType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
      // The class loader is set before any value is read, so the bundle can rebuild
      // ProductsViewType instances with this class's loader.
      bundle.classLoader = ProductsFragmentArgs::class.java.classLoader
      val __viewType : ProductsViewType?
      if (bundle.containsKey("viewType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
          // The cast is to a nullable type, so a stored null gets through here and is rejected by
          // the null check below, while a value of another class throws ClassCastException.
          __viewType = bundle.get("viewType") as ProductsViewType?
        } else {
          throw UnsupportedOperationException(ProductsViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null produce different messages, which helps tell the
        // two failures apart.
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      return ProductsFragmentArgs(__viewType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsFragmentArgs {
      val __viewType : ProductsViewType?
      if (savedStateHandle.contains("viewType")) {
        if (Parcelable::class.java.isAssignableFrom(ProductsViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductsViewType::class.java)) {
          __viewType = savedStateHandle["viewType"]
        } else {
          throw UnsupportedOperationException(ProductsViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__viewType == null) {
          throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
      }
      return ProductsFragmentArgs(__viewType)
    }
  }
}
