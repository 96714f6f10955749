/*
 * Carries the arguments of the order thank-you screen: a required order id and two optional Dotpay
 * values. toBundle and toSavedStateHandle write them under the keys orderId, dotpayPaymentOptions
 * and dotpayPaymentStatus, and fromBundle and fromSavedStateHandle read them back under the same
 * keys, so a key renamed in one method must be renamed in all four. Reading throws
 * IllegalArgumentException when orderId is absent or null, while a missing Dotpay key simply
 * yields null.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus

/**
 * Both Dotpay values default to null, so ThankYouArgs(orderId) is enough for an order without
 * Dotpay data.
 */
public data class ThankYouArgs internal constructor(
  public val orderId: String,
  public val dotpayPaymentOptions: DotpayPaymentOptions? = null,
  public val dotpayPaymentStatus: DotpayPaymentStatus? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    // The branch depends on the declared class, not the value, so a null dotpayPaymentOptions is
    // still written under its key; Parcelable wins when a type implements both, and a type
    // implementing neither is not written at all, which fromBundle later reads as null.
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.putParcelable("dotpayPaymentOptions", this.dotpayPaymentOptions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.putSerializable("dotpayPaymentOptions", this.dotpayPaymentOptions as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
      result.putParcelable("dotpayPaymentStatus", this.dotpayPaymentStatus as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
      result.putSerializable("dotpayPaymentStatus", this.dotpayPaymentStatus as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
   * Parcelable-before-Serializable choice.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.set("dotpayPaymentOptions", this.dotpayPaymentOptions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.set("dotpayPaymentOptions", this.dotpayPaymentOptions as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
      result.set("dotpayPaymentStatus", this.dotpayPaymentStatus as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
      result.set("dotpayPaymentStatus", this.dotpayPaymentStatus as Serializable?)
    }
    return result
  }

  override fun toString(): String = "ThankYouFragmentArgs(orderId=${this.orderId}, dotpayPaymentOptions=${this.dotpayPaymentOptions}, dotpayPaymentStatus=${this.dotpayPaymentStatus})"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ThankYouArgs {
      // The class loader is set before any read so that app-defined Parcelable values can be
      // unmarshalled; the bundle's default loader may not find those classes.
      bundle.classLoader = ThankYouArgs::class.java.classLoader
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __dotpayPaymentOptions : DotpayPaymentOptions?
      if (bundle.containsKey("dotpayPaymentOptions")) {
        // The interface check runs only when the key exists, so UnsupportedOperationException is
        // thrown only for a present value whose declared type is neither Parcelable nor
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
          // The nullable cast turns a stored null, as written by toBundle for a null field, back
          // into null; a round trip of ThankYouArgs(orderId = x) therefore returns both Dotpay
          // values as null.
          __dotpayPaymentOptions = bundle.get("dotpayPaymentOptions") as DotpayPaymentOptions?
        } else {
          throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dotpayPaymentOptions = null
      }
      val __dotpayPaymentStatus : DotpayPaymentStatus?
      if (bundle.containsKey("dotpayPaymentStatus")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
          __dotpayPaymentStatus = bundle.get("dotpayPaymentStatus") as DotpayPaymentStatus?
        } else {
          throw UnsupportedOperationException(DotpayPaymentStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dotpayPaymentStatus = null
      }
      return ThankYouArgs(__orderId, __dotpayPaymentOptions, __dotpayPaymentStatus)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThankYouArgs {
      // Applies the same checks and messages as fromBundle, reading from the handle instead of a
      // Bundle, and SavedStateHandle has no class loader to set.
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      val __dotpayPaymentOptions : DotpayPaymentOptions?
      if (savedStateHandle.contains("dotpayPaymentOptions")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
          __dotpayPaymentOptions = savedStateHandle["dotpayPaymentOptions"]
        } else {
          throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dotpayPaymentOptions = null
      }
      val __dotpayPaymentStatus : DotpayPaymentStatus?
      if (savedStateHandle.contains("dotpayPaymentStatus")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
          __dotpayPaymentStatus = savedStateHandle["dotpayPaymentStatus"]
        } else {
          throw UnsupportedOperationException(DotpayPaymentStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __dotpayPaymentStatus = null
      }
      return ThankYouArgs(__orderId, __dotpayPaymentOptions, __dotpayPaymentStatus)
    }
  }
}
