/*
 * Holds the five navigation arguments for the same-day-delivery product screen and converts them
 * to and from a Bundle and a SavedStateHandle under the same five string keys. toBundle and
 * toSavedStateHandle write every field, and fromBundle and fromSavedStateHandle read each one
 * back, so a round trip through either container rebuilds an equal instance. The readers throw
 * IllegalArgumentException when any key is absent, even for nullable fields, so whatever fills a
 * container must put all five keys. EventLocation is stored as Parcelable if it implements it,
 * else as Serializable; otherwise the conversions throw UnsupportedOperationException on reaching
 * that field.
 */
package pl.velvirix.feature.product.same_day_delivery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_analytics.EventLocation

/**
 * Being a data class, two instances are equal only when all five fields match, which is what the
 * round-trip property above relies on.
 */
public data class ProductSameDayDeliveryFragmentArgs(
  public val productId: String,
  public val isProductInBoxRolledItems: Boolean,
  public val listEventLocation: EventLocation?,
  public val campaignId: String?,
  public val experienceId: String?,
) : NavArgs {
  /**
   * Null fields are still put under their key with a null value, so fromBundle's containsKey
   * checks pass for them.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productId", this.productId)
    result.putBoolean("isProductInBoxRolledItems", this.isProductInBoxRolledItems)
    // The test looks at the EventLocation class, not the value, so a null listEventLocation also
    // goes through the cast and is stored as null.
    if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
      result.putParcelable("listEventLocation", this.listEventLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
      result.putSerializable("listEventLocation", this.listEventLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(EventLocation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("campaignId", this.campaignId)
    result.putString("experienceId", this.experienceId)
    return result
  }


  /**
   * Uses the same keys and type rules as toBundle, so a handle built here is accepted by
   * fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("isProductInBoxRolledItems", this.isProductInBoxRolledItems)
    if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
      result.set("listEventLocation", this.listEventLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
      result.set("listEventLocation", this.listEventLocation as Serializable?)
    } else {
      throw UnsupportedOperationException(EventLocation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("campaignId", this.campaignId)
    result.set("experienceId", this.experienceId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductSameDayDeliveryFragmentArgs {
      // Without this class loader, bundle.get could fail to unmarshal the app's own Parcelable or
      // Serializable EventLocation.
      bundle.setClassLoader(ProductSameDayDeliveryFragmentArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        // getString also gives null when the key holds a non-String value, so that case fails here
        // too.
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __isProductInBoxRolledItems : Boolean
      if (bundle.containsKey("isProductInBoxRolledItems")) {
        // getBoolean returns false rather than failing when the key holds null or a non-Boolean
        // value; fromSavedStateHandle instead rejects a null.
        __isProductInBoxRolledItems = bundle.getBoolean("isProductInBoxRolledItems")
      } else {
        throw IllegalArgumentException("Required argument \"isProductInBoxRolledItems\" is missing and does not have an android:defaultValue")
      }
      val __listEventLocation : EventLocation?
      if (bundle.containsKey("listEventLocation")) {
        if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException instead of
          // the IllegalArgumentException used for a missing key.
          __listEventLocation = bundle.get("listEventLocation") as EventLocation?
        } else {
          throw UnsupportedOperationException(EventLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listEventLocation\" is missing and does not have an android:defaultValue")
      }
      val __campaignId : String?
      if (bundle.containsKey("campaignId")) {
        // The value may be null, but the key itself is required; for example, a bundle with
        // campaignId mapped to null yields null, while one without the key throws.
        __campaignId = bundle.getString("campaignId")
      } else {
        throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
      }
      val __experienceId : String?
      if (bundle.containsKey("experienceId")) {
        __experienceId = bundle.getString("experienceId")
      } else {
        throw IllegalArgumentException("Required argument \"experienceId\" is missing and does not have an android:defaultValue")
      }
      return ProductSameDayDeliveryFragmentArgs(__productId, __isProductInBoxRolledItems,
          __listEventLocation, __campaignId, __experienceId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProductSameDayDeliveryFragmentArgs {
      // Declared nullable because the handle lookup returns a nullable value; the null check below
      // lets it pass as the non-null productId.
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      // A boxed Boolean? is needed because the handle, unlike Bundle.getBoolean, can hand back
      // null, which is rejected below.
      val __isProductInBoxRolledItems : Boolean?
      if (savedStateHandle.contains("isProductInBoxRolledItems")) {
        __isProductInBoxRolledItems = savedStateHandle["isProductInBoxRolledItems"]
        if (__isProductInBoxRolledItems == null) {
          throw IllegalArgumentException("Argument \"isProductInBoxRolledItems\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isProductInBoxRolledItems\" is missing and does not have an android:defaultValue")
      }
      val __listEventLocation : EventLocation?
      if (savedStateHandle.contains("listEventLocation")) {
        if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
          // Unlike fromBundle, no class loader step is needed because the handle returns the
          // stored object as put.
          __listEventLocation = savedStateHandle["listEventLocation"]
        } else {
          throw UnsupportedOperationException(EventLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"listEventLocation\" is missing and does not have an android:defaultValue")
      }
      val __campaignId : String?
      if (savedStateHandle.contains("campaignId")) {
        // As with fromBundle, a key mapped to null gives a null campaignId while an absent key
        // throws.
        __campaignId = savedStateHandle["campaignId"]
      } else {
        throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
      }
      val __experienceId : String?
      if (savedStateHandle.contains("experienceId")) {
        __experienceId = savedStateHandle["experienceId"]
      } else {
        throw IllegalArgumentException("Required argument \"experienceId\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all five keys were found, with productId and isProductInBoxRolledItems
      // already checked non-null, so they pass as non-null values.
      return ProductSameDayDeliveryFragmentArgs(__productId, __isProductInBoxRolledItems,
          __listEventLocation, __campaignId, __experienceId)
    }
  }
}
