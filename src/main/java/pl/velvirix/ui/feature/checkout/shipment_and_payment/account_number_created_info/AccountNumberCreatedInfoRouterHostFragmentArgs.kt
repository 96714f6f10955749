/*
 * Converts the host fragment's single navigation argument between its typed form and a Bundle or
 * SavedStateHandle, both keyed by the string fillInsuranceDataType. Writing checks at run time
 * whether FillInsuranceDataType is Parcelable or Serializable and stores it accordingly; reading
 * makes the same check and then casts the stored value back. Both readers throw
 * IllegalArgumentException when the key is absent or holds null. All four methods throw
 * UnsupportedOperationException when the type implements neither interface.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.account_number_created_info

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.FillInsuranceDataType

/**
 * Navigation arguments of [AccountNumberCreatedInfoRouterHostFragment].
 */
data class AccountNumberCreatedInfoRouterHostFragmentArgs(
  val fillInsuranceDataType: FillInsuranceDataType,
) : NavArgs {
  /**
   * The suppression covers the cast warnings below; each cast is reached only after
   * isAssignableFrom has shown that FillInsuranceDataType implements that interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable; fromBundle reads it back with the untyped get either way.
    if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.putParcelable("fillInsuranceDataType", this.fillInsuranceDataType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
      result.putSerializable("fillInsuranceDataType",
          this.fillInsuranceDataType as Serializable)
    } else {
      throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branch order as toBundle, but both branches end in the same set call, so the check only
   * decides whether the type is accepted at all.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountNumberCreatedInfoRouterHostFragmentArgs {
            // Pointing the bundle at this class's class loader before get lets it unparcel
            // FillInsuranceDataType when the value was stored as a Parcelable.
            bundle.classLoader = AccountNumberCreatedInfoRouterHostFragmentArgs::class.java.classLoader
            val __fillInsuranceDataType : FillInsuranceDataType?
            if (bundle.containsKey("fillInsuranceDataType")) {
                if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)
                    || Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    // The cast to FillInsuranceDataType? throws ClassCastException when the key
                    // holds a value of another type; a stored null passes the cast and is rejected
                    // just below.
                    __fillInsuranceDataType = bundle.get("fillInsuranceDataType") as FillInsuranceDataType?
                } else {
                    throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__fillInsuranceDataType == null) {
                    throw IllegalArgumentException("Argument \"fillInsuranceDataType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, the argument is mandatory, so a missing key fails here
                // rather than producing an object.
                throw IllegalArgumentException("Required argument \"fillInsuranceDataType\" is missing and does not have an android:defaultValue")
            }
            return AccountNumberCreatedInfoRouterHostFragmentArgs(__fillInsuranceDataType)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountNumberCreatedInfoRouterHostFragmentArgs {
            val __fillInsuranceDataType : FillInsuranceDataType?
            if (savedStateHandle.contains("fillInsuranceDataType")) {
                if (Parcelable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)
                    || Serializable::class.java.isAssignableFrom(FillInsuranceDataType::class.java)) {
                    __fillInsuranceDataType = savedStateHandle.get<FillInsuranceDataType?>("fillInsuranceDataType")
                } else {
                    throw UnsupportedOperationException(FillInsuranceDataType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected because the property is
                // non-null; a missing key gets its own message in the else branch.
                if (__fillInsuranceDataType == null) {
                    throw IllegalArgumentException("Argument \"fillInsuranceDataType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fillInsuranceDataType\" is missing and does not have an android:defaultValue")
            }
            return AccountNumberCreatedInfoRouterHostFragmentArgs(__fillInsuranceDataType)
        }
    }
}
