/*
 * Converts the two arguments of the Dotpay payment screen between a typed object and the key-value
 * containers Android navigation uses, a Bundle or a SavedStateHandle. Both write paths store
 * options under "options" and the request target under "dotpayRequestTarget", and both read paths
 * look up the same keys, so a value written by one path can be read back by its matching path.
 * Writers pick Parcelable or Serializable storage by checking the declared class, not the
 * instance. Readers require both keys and non-null values and throw IllegalArgumentException
 * otherwise.
 */
package pl.velvirix.ui.feature.dotpay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestTarget

/**
 * Both properties are non-null and have no defaults, so each factory method must find both keys or
 * fail. Equality and copy come from the data class and compare the two values.
 */
public data class DotpayPaymentFragmentArgs(
  public val options: DotpayPaymentOptions,
  public val dotpayRequestTarget: DotpayRequestTarget
) : NavArgs {
  /**
   * The result gets exactly two entries. The Parcelable test comes first, so a type that
   * implements both interfaces is stored with putParcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared type DotpayPaymentOptions. Its outcome is the same on every
    // call, and only one of the three branches can ever be reached for a given build.
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.putParcelable("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.putSerializable("options", this.options as Serializable)
    } else {
      throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The same rule applies independently to the target. If options has already thrown, the target
    // is never checked.
    if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
      result.putParcelable("dotpayRequestTarget", this.dotpayRequestTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
      result.putSerializable("dotpayRequestTarget", this.dotpayRequestTarget as Serializable)
    } else {
      throw UnsupportedOperationException(DotpayRequestTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but sets values in a fresh SavedStateHandle under the same keys and with the
   * same branch order, which is what fromSavedStateHandle expects.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.set("options", this.options as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
      result.set("options", this.options as Serializable)
    } else {
      throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
      result.set("dotpayRequestTarget", this.dotpayRequestTarget as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
      result.set("dotpayRequestTarget", this.dotpayRequestTarget as Serializable)
    } else {
      throw UnsupportedOperationException(DotpayRequestTarget::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DotpayPaymentFragmentArgs {
      // The class loader is set before any read, so Parcelable values whose classes belong to this
      // app can be unmarshalled. The default loader may not find them.
      bundle.setClassLoader(DotpayPaymentFragmentArgs::class.java.classLoader)
      // There are three ways to fail here: the key is absent, the stored value is null, or the
      // declared type is neither Parcelable nor Serializable. Only the last one throws
      // UnsupportedOperationException.
      val __options : DotpayPaymentOptions?
      if (bundle.containsKey("options")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
          // The raw value is cast to the nullable type, so a stored null passes the cast and is
          // rejected just below. A value of some other type fails the cast itself.
          __options = bundle.get("options") as DotpayPaymentOptions?
        } else {
          throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      // Options is checked first. If both keys are missing, the exception names "options".
      val __dotpayRequestTarget : DotpayRequestTarget?
      if (bundle.containsKey("dotpayRequestTarget")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
          __dotpayRequestTarget = bundle.get("dotpayRequestTarget") as DotpayRequestTarget?
        } else {
          throw UnsupportedOperationException(DotpayRequestTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dotpayRequestTarget == null) {
          throw IllegalArgumentException("Argument \"dotpayRequestTarget\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dotpayRequestTarget\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null at this point because every null or missing path above has
      // already thrown.
      return DotpayPaymentFragmentArgs(__options, __dotpayRequestTarget)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DotpayPaymentFragmentArgs {
      val __options : DotpayPaymentOptions?
      if (savedStateHandle.contains("options")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayPaymentOptions::class.java)) {
          __options = savedStateHandle.get<DotpayPaymentOptions?>("options")
        } else {
          throw UnsupportedOperationException(DotpayPaymentOptions::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      val __dotpayRequestTarget : DotpayRequestTarget?
      if (savedStateHandle.contains("dotpayRequestTarget")) {
        if (Parcelable::class.java.isAssignableFrom(DotpayRequestTarget::class.java) ||
            Serializable::class.java.isAssignableFrom(DotpayRequestTarget::class.java)) {
          __dotpayRequestTarget = savedStateHandle.get<DotpayRequestTarget?>("dotpayRequestTarget")
        } else {
          throw UnsupportedOperationException(DotpayRequestTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dotpayRequestTarget == null) {
          throw IllegalArgumentException("Argument \"dotpayRequestTarget\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dotpayRequestTarget\" is missing and does not have an android:defaultValue")
      }
      // Returns a new instance built from the two values read under the same keys that
      // toSavedStateHandle writes.
      return DotpayPaymentFragmentArgs(__options, __dotpayRequestTarget)
    }
  }
}
