/*
 * Holds the single required navigation argument, a DeliveryPointsProvider, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "deliveryPointsProvider". Each direction
 * checks the provider's class at runtime, choosing Parcelable first and Serializable second, and
 * throws UnsupportedOperationException if it is neither. Reading back throws
 * IllegalArgumentException when the key is absent or holds null, so an instance built from either
 * source always has a non-null provider.
 */
package pl.velvirix.feature.delivery_points.location_hints

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

data class LocationHintsFragmentArgs(
    val deliveryPointsProvider: DeliveryPointsProvider
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
            result.putParcelable("deliveryPointsProvider", this.deliveryPointsProvider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
            result.putSerializable("deliveryPointsProvider", this.deliveryPointsProvider as Serializable)
        } else {
            throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
            result["deliveryPointsProvider"] = this.deliveryPointsProvider as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
            result["deliveryPointsProvider"] = this.deliveryPointsProvider as Serializable
        } else {
            throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationHintsFragmentArgs {
            // Setting this class's loader lets the Bundle find the provider's class when it
            // unparcels the value.
            bundle.classLoader = LocationHintsFragmentArgs::class.java.classLoader
            val __deliveryPointsProvider : DeliveryPointsProvider?
            if (bundle.containsKey("deliveryPointsProvider")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) || Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    // The nullable cast lets a stored null through to the check below, while a
                    // value of another type fails with ClassCastException.
                    __deliveryPointsProvider = bundle.get("deliveryPointsProvider") as DeliveryPointsProvider?
                } else {
                    throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here rather than being
                // treated as missing.
                if (__deliveryPointsProvider == null) {
                    throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
            }
            return LocationHintsFragmentArgs(__deliveryPointsProvider)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationHintsFragmentArgs {
            val __deliveryPointsProvider : DeliveryPointsProvider?
            if (savedStateHandle.contains("deliveryPointsProvider")) {
                if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) || Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
                    // Unlike fromBundle, no class loader is set here, and the value is read with
                    // SavedStateHandle's typed get operator inferred from the declared variable.
                    __deliveryPointsProvider = savedStateHandle["deliveryPointsProvider"]
                } else {
                    throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deliveryPointsProvider == null) {
                    throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
            }
            return LocationHintsFragmentArgs(__deliveryPointsProvider)
        }
    }
}
