/*
 * A navigation-argument holder for a delivery point id and its provider, stored under the keys
 * "deliveryPointId" and "deliveryPointsProvider". toBundle and toSavedStateHandle write both
 * values. fromBundle and fromSavedStateHandle read them back and rebuild the same data class, so a
 * round trip keeps both values. The provider is stored as Parcelable if its declared class
 * implements Parcelable, otherwise as Serializable, and it throws UnsupportedOperationException if
 * the class implements neither. The readers throw IllegalArgumentException when a key is missing
 * or holds null.
 */
package pl.velvirix.feature.delivery_points.map.point_details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_common.model.DeliveryPointsProvider

public data class DeliveryPointDetailsFragmentArgs(
  public val deliveryPointId: String,
  public val deliveryPointsProvider: DeliveryPointsProvider
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deliveryPointId", this.deliveryPointId)
    // The check is made on the declared class, not the runtime instance. Parcelable is tested
    // first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.putParcelable("deliveryPointsProvider",
          this.deliveryPointsProvider as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.putSerializable("deliveryPointsProvider",
          this.deliveryPointsProvider as Serializable)
    } else {
      // Reached only if DeliveryPointsProvider implements neither interface. A Java or Kotlin enum
      // is Serializable, so it takes the branch above.
      throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deliveryPointId", this.deliveryPointId)
    if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.set("deliveryPointsProvider", this.deliveryPointsProvider as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
      result.set("deliveryPointsProvider", this.deliveryPointsProvider as Serializable)
    } else {
      throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeliveryPointDetailsFragmentArgs {
      // Points the bundle at this class's loader so a custom Parcelable or Serializable provider
      // can be unmarshalled.
      bundle.classLoader = DeliveryPointDetailsFragmentArgs::class.java.classLoader
      val __deliveryPointId : String?
      if (bundle.containsKey("deliveryPointId")) {
        // A key that is present but holds null fails with a different message from a key that is
        // missing.
        __deliveryPointId = bundle.getString("deliveryPointId")
        if (__deliveryPointId == null) {
          throw IllegalArgumentException("Argument \"deliveryPointId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointId\" is missing and does not have an android:defaultValue")
      }
      val __deliveryPointsProvider : DeliveryPointsProvider?
      if (bundle.containsKey("deliveryPointsProvider")) {
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
          // A stored value of another type fails this cast with ClassCastException rather than
          // IllegalArgumentException.
          __deliveryPointsProvider =
              bundle.get("deliveryPointsProvider") as DeliveryPointsProvider?
          if (__deliveryPointsProvider == null) {
            throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
      }
      return DeliveryPointDetailsFragmentArgs(__deliveryPointId, __deliveryPointsProvider)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeliveryPointDetailsFragmentArgs {
      val __deliveryPointId : String?
      if (savedStateHandle.contains("deliveryPointId")) {
        // The generic get takes its type from the declared String? variable.
        __deliveryPointId = savedStateHandle["deliveryPointId"]
        if (__deliveryPointId == null) {
          throw IllegalArgumentException("Argument \"deliveryPointId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointId\" is missing and does not have an android:defaultValue")
      }
      val __deliveryPointsProvider : DeliveryPointsProvider?
      if (savedStateHandle.contains("deliveryPointsProvider")) {
        // Uses the same interface test as the writers, so a provider type implementing neither
        // fails even when the key exists.
        if (Parcelable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java) ||
            Serializable::class.java.isAssignableFrom(DeliveryPointsProvider::class.java)) {
          __deliveryPointsProvider = savedStateHandle["deliveryPointsProvider"]
          if (__deliveryPointsProvider == null) {
            throw IllegalArgumentException("Argument \"deliveryPointsProvider\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DeliveryPointsProvider::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deliveryPointsProvider\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every null path above throws, so they smart-cast to
      // the constructor's non-null types.
      return DeliveryPointDetailsFragmentArgs(__deliveryPointId, __deliveryPointsProvider)
    }
  }
}
