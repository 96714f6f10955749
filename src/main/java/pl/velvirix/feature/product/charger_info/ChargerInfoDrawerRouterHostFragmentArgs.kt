/*
 * Carries the four charger values passed to the charger info drawer host and converts them to and
 * from a Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store each
 * field under its property name. The ArgsFactory readers look up those same keys, so renaming a
 * key on one side alone makes the readers throw. Every argument is required: a missing key, or a
 * null in the handle, ends in IllegalArgumentException rather than a default.
 */
package pl.velvirix.feature.product.charger_info

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChargerInfoDrawerRouterHostFragmentArgs(
  public val minWattage: Float,
  public val maxWattage: Float,
  public val isChargerIncluded: Boolean,
  public val isPowerDelivery: Boolean,
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, storing floats and booleans with their typed put methods
   * so fromBundle can read them back with getFloat and getBoolean.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putFloat("minWattage", this.minWattage)
    result.putFloat("maxWattage", this.maxWattage)
    result.putBoolean("isChargerIncluded", this.isChargerIncluded)
    result.putBoolean("isPowerDelivery", this.isPowerDelivery)
    return result
  }

  /**
   * Returns a new handle holding the same four keys; the values are boxed, which is why
   * fromSavedStateHandle reads them as nullable types.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["minWattage"] = this.minWattage
    result["maxWattage"] = this.maxWattage
    result["isChargerIncluded"] = this.isChargerIncluded
    result["isPowerDelivery"] = this.isPowerDelivery
    return result
  }

  public companion object ArgsFactory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChargerInfoDrawerRouterHostFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = ChargerInfoDrawerRouterHostFragmentArgs::class.java.classLoader
      val __minWattage : Float
      // containsKey is checked first because getFloat returns 0.0 for an absent key, which would
      // hide a missing argument.
      if (bundle.containsKey("minWattage")) {
        __minWattage = bundle.getFloat("minWattage")
      } else {
        throw IllegalArgumentException("Required argument \"minWattage\" is missing and does not have an android:defaultValue")
      }
      val __maxWattage : Float
      if (bundle.containsKey("maxWattage")) {
        __maxWattage = bundle.getFloat("maxWattage")
      } else {
        throw IllegalArgumentException("Required argument \"maxWattage\" is missing and does not have an android:defaultValue")
      }
      val __isChargerIncluded : Boolean
      if (bundle.containsKey("isChargerIncluded")) {
        __isChargerIncluded = bundle.getBoolean("isChargerIncluded")
      } else {
        throw IllegalArgumentException("Required argument \"isChargerIncluded\" is missing and does not have an android:defaultValue")
      }
      val __isPowerDelivery : Boolean
      if (bundle.containsKey("isPowerDelivery")) {
        __isPowerDelivery = bundle.getBoolean("isPowerDelivery")
      } else {
        throw IllegalArgumentException("Required argument \"isPowerDelivery\" is missing and does not have an android:defaultValue")
      }
      // Fields are passed by position in constructor order: min, max, included, power delivery.
      // Reordering the constructor would silently swap the two floats or the two booleans.
      return ChargerInfoDrawerRouterHostFragmentArgs(__minWattage, __maxWattage, __isChargerIncluded, __isPowerDelivery)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChargerInfoDrawerRouterHostFragmentArgs {
      // A present key can still hold null in a SavedStateHandle, so each value is checked twice: a
      // missing key and a null value both throw, with different messages.
      val __minWattage : Float?
      if (savedStateHandle.contains("minWattage")) {
        __minWattage = savedStateHandle["minWattage"]
        if (__minWattage == null) {
          throw IllegalArgumentException("Argument \"minWattage\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"minWattage\" is missing and does not have an android:defaultValue")
      }
      val __maxWattage : Float?
      if (savedStateHandle.contains("maxWattage")) {
        __maxWattage = savedStateHandle["maxWattage"]
        if (__maxWattage == null) {
          throw IllegalArgumentException("Argument \"maxWattage\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maxWattage\" is missing and does not have an android:defaultValue")
      }
      val __isChargerIncluded : Boolean?
      if (savedStateHandle.contains("isChargerIncluded")) {
        __isChargerIncluded = savedStateHandle["isChargerIncluded"]
        if (__isChargerIncluded == null) {
          throw IllegalArgumentException("Argument \"isChargerIncluded\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isChargerIncluded\" is missing and does not have an android:defaultValue")
      }
      val __isPowerDelivery : Boolean?
      if (savedStateHandle.contains("isPowerDelivery")) {
        __isPowerDelivery = savedStateHandle["isPowerDelivery"]
        if (__isPowerDelivery == null) {
          throw IllegalArgumentException("Argument \"isPowerDelivery\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPowerDelivery\" is missing and does not have an android:defaultValue")
      }
      return ChargerInfoDrawerRouterHostFragmentArgs(__minWattage, __maxWattage, __isChargerIncluded, __isPowerDelivery)
    }
  }
}
