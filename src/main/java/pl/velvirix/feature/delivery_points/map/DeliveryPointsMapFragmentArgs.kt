/*
 * Holds the two navigation arguments of the delivery points map screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "deliveryPointsProvider" and
 * "pickupPointTypes". The writers check at runtime whether DeliveryPointsProvider implements
 * Parcelable or Serializable and store it in that form. The readers accept either form and cast it
 * back. Both readers throw IllegalArgumentException for a missing key or a null value, so a pair
 * built by a writer reads back only with both values non-null. A provider type implementing
 * neither interface makes the writers, and the readers once the key is present, throw
 * UnsupportedOperationException.
 */
package pl.velvirix.feature.delivery_points.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

public data class DeliveryPointsMapFragmentArgs(
  public val deliveryPointsProvider: DeliveryPointsProvider,
  public val pickupPointTypes: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a provider type implementing both is always
    // written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.putParcelable("deliveryPointsProvider", this.deliveryPointsProvider as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.putSerializable("deliveryPointsProvider", this.deliveryPointsProvider as
          Serializable?)
    } else {
      throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The string is stored as is; an empty string passes the reader's null check unchanged.
    result.putString("pickupPointTypes", this.pickupPointTypes)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      // Uses the same interface check as toBundle, so both forms store the provider in the same
      // way.
      result.set("deliveryPointsProvider", this.deliveryPointsProvider as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.set("deliveryPointsProvider", this.deliveryPointsProvider as Serializable?)
    } else {
      throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("pickupPointTypes", this.pickupPointTypes)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): DeliveryPointsMapFragmentArgs {
      // The class loader must be set before any value is read; without it the Bundle may fail to
      // unparcel a Parcelable class defined in this app.
      bundle.classLoader = DeliveryPointsMapFragmentArgs::class.java.classLoader
      val __deliveryPointsProvider : DeliveryPointsProvider?
      if (bundle.containsKey("deliveryPointsProvider")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
          // Bundle.get returns whatever was stored, so one cast covers both the Parcelable and the
          // Serializable write path; a value of another type fails here with ClassCastException.
          __deliveryPointsProvider = bundle.get("deliveryPointsProvider") as DeliveryPointsProvider?
        } else {
          throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null gets its own message, separate from the
        // missing-key case below.
        if (__deliveryPointsProvider == null) {
          throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
      }
      val __pickupPointTypes : String?
      if (bundle.containsKey("pickupPointTypes")) {
        // getString also returns null when the key holds a non-String value, so a wrongly typed
        // value is reported as a null value.
        __pickupPointTypes = bundle.getString("pickupPointTypes")
        if (__pickupPointTypes == null) {
          throw IllegalArgumentException("Argument \"pickupPointTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickupPointTypes\" is missing and does not have an android:defaultValue")
      }
      return DeliveryPointsMapFragmentArgs(__deliveryPointsProvider, __pickupPointTypes)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeliveryPointsMapFragmentArgs {
      val __deliveryPointsProvider : DeliveryPointsProvider?
      if (savedStateHandle.contains("deliveryPointsProvider")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
          // Unlike fromBundle, no class loader is set here, because SavedStateHandle hands back
          // the stored object itself.
          __deliveryPointsProvider = savedStateHandle.get<DeliveryPointsProvider?>("deliveryPointsProvider")
        } else {
          throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deliveryPointsProvider == null) {
          throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
      }
      val __pickupPointTypes : String?
      if (savedStateHandle.contains("pickupPointTypes")) {
        // The indexed get takes its type from the declared String? variable.
        __pickupPointTypes = savedStateHandle["pickupPointTypes"]
        if (__pickupPointTypes == null) {
          throw IllegalArgumentException("Argument \"pickupPointTypes\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickupPointTypes\" is missing and does not have an android:defaultValue")
      }
      return DeliveryPointsMapFragmentArgs(__deliveryPointsProvider, __pickupPointTypes)
    }
  }
}
