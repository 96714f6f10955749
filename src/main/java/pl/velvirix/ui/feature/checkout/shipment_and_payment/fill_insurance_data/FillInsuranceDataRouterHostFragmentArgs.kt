/*
 * Moves the required fillInsuranceDataType argument between a typed object, a Bundle and a
 * SavedStateHandle, always under the key "fillInsuranceDataType". Writing picks Parcelable storage
 * first and falls back to Serializable; any other type throws UnsupportedOperationException.
 * Reading checks that the key is present and the value is not null, and throws
 * IllegalArgumentException for either failure, so a built instance always holds a value. The
 * navArgs() delegate in the host fragment builds this class from its arguments bundle through
 * fromBundle.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.fill_insurance_data

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

data class FillInsuranceDataRouterHostFragmentArgs(
  val fillInsuranceDataType: FillInsuranceDataType,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on the instance, so every value of this type takes
    // the same branch. A type that is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.putParcelable("fillInsuranceDataType", this.fillInsuranceDataType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.putSerializable("fillInsuranceDataType", this.fillInsuranceDataType as Serializable)
    } else {
      throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, with the same branch order and the same key, but writes into a new
   * SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.set("fillInsuranceDataType", this.fillInsuranceDataType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.set("fillInsuranceDataType", this.fillInsuranceDataType as Serializable)
    } else {
      throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FillInsuranceDataRouterHostFragmentArgs {
      // Sets the class loader of this class on the bundle before any value is unmarshalled.
      bundle.setClassLoader(FillInsuranceDataRouterHostFragmentArgs::class.java.getClassLoader())
      val __fillInsuranceDataType : FillInsuranceDataType?
      if (bundle.containsKey("fillInsuranceDataType")) {
        if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java) ||
            Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
          // Reads the value without a type and casts it as nullable, so a stored null passes here
          // and is rejected just below.
          __fillInsuranceDataType = bundle.get("fillInsuranceDataType") as FillInsuranceDataType?
        } else {
          throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but holds null, which the non-null property cannot accept.
        if (__fillInsuranceDataType == null) {
          throw IllegalArgumentException("Argument \"fillInsuranceDataType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"fillInsuranceDataType\" is missing and does not have an android:defaultValue")
      }
      return FillInsuranceDataRouterHostFragmentArgs(__fillInsuranceDataType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FillInsuranceDataRouterHostFragmentArgs {
      // Same checks and messages as fromBundle, but without a class-loader step, because the value
      // is read straight from the handle.
      val __fillInsuranceDataType : FillInsuranceDataType?
      if (savedStateHandle.contains("fillInsuranceDataType")) {
        if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java) ||
            Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
          // A typed get that returns null both for a stored null and for a wrong-typed value,
          // which then fails the null check below.
          __fillInsuranceDataType = savedStateHandle.get<FillInsuranceDataType?>("fillInsuranceDataType")
        } else {
          throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__fillInsuranceDataType == null) {
          throw IllegalArgumentException("Argument \"fillInsuranceDataType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fillInsuranceDataType\" is missing and does not have an android:defaultValue")
      }
      return FillInsuranceDataRouterHostFragmentArgs(__fillInsuranceDataType)
    }
  }
}
