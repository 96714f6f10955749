/*
 * Holds the two required navigation arguments, post code and shipment group type, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "postCode" and
 * "shipmentGroupType". The writers and the reading factories use the same keys, so values written
 * by toBundle or toSavedStateHandle can be read back by fromBundle or fromSavedStateHandle. Every
 * path checks at runtime whether ShipmentGroupType is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. The readers also throw IllegalArgumentException
 * when a key is absent or holds null.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_service.model.ShipmentGroupType

data class DeliveryDaysFragmentArgs(
    val postCode: String,
    val shipmentGroupType: ShipmentGroupType
) : NavArgs {
    /**
     * Parcelable is tried before Serializable, so a type that implements both is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("postCode", this.postCode)
        // The check looks at the declared class, so it gives the same result for every instance.
        // An enum type passes through the Serializable branch, because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
            result.putParcelable(
                "shipmentGroupType",
                this.shipmentGroupType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
            result.putSerializable(
                "shipmentGroupType",
                this.shipmentGroupType as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                (ShipmentGroupType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            )
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, but writes
     * into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("postCode", this.postCode)
        if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
            result.set(
                "shipmentGroupType",
                this.shipmentGroupType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)) {
            result.set(
                "shipmentGroupType",
                this.shipmentGroupType as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                (ShipmentGroupType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDaysFragmentArgs {
            // Setting the class loader lets the Bundle unparcel ShipmentGroupType values whose
            // class the default loader might not find.
            bundle.classLoader = DeliveryDaysFragmentArgs::class.java.classLoader
            val __postCode: String?
            if (bundle.containsKey("postCode")) {
                __postCode = bundle.getString("postCode")
                if (__postCode == null) {
                    throw IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postCode\" is missing and does not have an android:defaultValue")
            }
            val __shipmentGroupType: ShipmentGroupType?
            if (bundle.containsKey("shipmentGroupType")) {
                if (Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)
                ) {
                    // The cast throws ClassCastException if the key holds a value of another type;
                    // a stored null passes the cast and is rejected below.
                    __shipmentGroupType = bundle.get("shipmentGroupType") as ShipmentGroupType?
                } else {
                    throw UnsupportedOperationException(
                        ShipmentGroupType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__shipmentGroupType == null) {
                    throw IllegalArgumentException("Argument \"shipmentGroupType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shipmentGroupType\" is missing and does not have an android:defaultValue")
            }
            return DeliveryDaysFragmentArgs(
                __postCode, 	__shipmentGroupType
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeliveryDaysFragmentArgs {
            val __postCode: String?
            if (savedStateHandle!!.contains("postCode")) {
                __postCode = savedStateHandle["postCode"]
                if (__postCode == null) {
                    throw IllegalArgumentException("Argument \"postCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postCode\" is missing and does not have an android:defaultValue")
            }
            val __shipmentGroupType: ShipmentGroupType?
            if (savedStateHandle!!.contains("shipmentGroupType")) {
                // Unlike fromBundle, the type check here comes before the read, and failing it
                // throws at once.
                if (! Parcelable::class.java.isAssignableFrom(ShipmentGroupType::class.java) &&
                    ! Serializable::class.java.isAssignableFrom(ShipmentGroupType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ShipmentGroupType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __shipmentGroupType = savedStateHandle[
                    "shipmentGroupType"
                ]
                if (__shipmentGroupType == null) {
                    throw IllegalArgumentException("Argument \"shipmentGroupType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shipmentGroupType\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both values were present and non-null.
            return DeliveryDaysFragmentArgs(
                __postCode, 	__shipmentGroupType
            )
        }
    }
}
