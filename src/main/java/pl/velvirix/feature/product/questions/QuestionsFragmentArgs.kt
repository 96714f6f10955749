/*
 * Holds the two navigation arguments for the questions screen and converts them to and from a
 * Bundle or a SavedStateHandle. Values are stored under the keys "productBasicData" and
 * "forHotShot", and the readers look up those same keys, so both sides must change together. On
 * the write side, the product data is stored as Parcelable or Serializable depending on which
 * interface its class implements at runtime. The readers reject a missing key or a null value with
 * IllegalArgumentException, and they throw UnsupportedOperationException when the product class
 * implements neither interface.
 */
package pl.velvirix.feature.product.questions

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.product.model.ProductBasicData

/**
 * Both arguments are required; neither has a default, and product data may not be null.
 */
data class QuestionsFragmentArgs(
  val productBasicData: ProductBasicData,
  val forHotShot: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is always written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.putParcelable("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.putSerializable("productBasicData", this.productBasicData as Serializable)
    } else {
      // Reached only when ProductBasicData implements neither interface, so nothing is written and
      // the caller gets the exception.
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("forHotShot", this.forHotShot)
    return result
  }

  /**
   * Mirrors toBundle but stores the values in a new SavedStateHandle, using the same keys and the
   * same interface checks.
   */
  @SuppressLint("RestrictedApi")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.set("productBasicData", this.productBasicData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
      result.set("productBasicData", this.productBasicData as Serializable)
    } else {
      throw UnsupportedOperationException(ProductBasicData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("forHotShot", this.forHotShot)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuestionsFragmentArgs {
      // Set before any read, so the stored Parcelable can be unmarshalled with this module's
      // classes.
      bundle.classLoader = QuestionsFragmentArgs::class.java.classLoader
      val __productBasicData : ProductBasicData?
      if (bundle.containsKey("productBasicData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          // Plain get followed by a cast; a value of another type under this key fails with
          // ClassCastException.
          __productBasicData = bundle.get("productBasicData") as ProductBasicData?
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected in the same way as a missing key.
        if (__productBasicData == null) {
          throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      val __forHotShot : Boolean
      if (bundle.containsKey("forHotShot")) {
        // The key's presence was already checked, so getBoolean's false default never stands in
        // for a missing argument.
        __forHotShot = bundle.getBoolean("forHotShot")
      } else {
        throw IllegalArgumentException("Required argument \"forHotShot\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__productBasicData, __forHotShot)
    }

    @JvmStatic
    @SuppressLint("RestrictedApi")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionsFragmentArgs {
      val __productBasicData : ProductBasicData?
      if (savedStateHandle.contains("productBasicData")) {
        if (Parcelable::class.java.isAssignableFrom(ProductBasicData::class.java) ||
            Serializable::class.java.isAssignableFrom(ProductBasicData::class.java)) {
          __productBasicData = savedStateHandle.get<ProductBasicData?>("productBasicData")
        } else {
          throw UnsupportedOperationException(ProductBasicData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productBasicData == null) {
          throw IllegalArgumentException("Argument \"productBasicData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productBasicData\" is missing and does not have an android:defaultValue")
      }
      // Nullable here because the handle can hold null under the key; the check below turns that
      // case into an exception.
      val __forHotShot : Boolean?
      if (savedStateHandle.contains("forHotShot")) {
        __forHotShot = savedStateHandle["forHotShot"]
        if (__forHotShot == null) {
          throw IllegalArgumentException("Argument \"forHotShot\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"forHotShot\" is missing and does not have an android:defaultValue")
      }
      return QuestionsFragmentArgs(__productBasicData, __forHotShot)
    }
  }
}
