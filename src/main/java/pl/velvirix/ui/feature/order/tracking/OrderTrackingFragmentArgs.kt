/*
 * Holds the fragment's single required waybill-number argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "waybillNumber". The from* factories reject a missing
 * key or a null value with IllegalArgumentException, so every instance they build carries a
 * non-null number.
 */
package pl.velvirix.ui.feature.order.tracking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderTrackingFragmentArgs(
  val waybillNumber: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("waybillNumber", this.waybillNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("waybillNumber", this.waybillNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderTrackingFragmentArgs {
      // The class loader is set before reading, so the bundle's values are unparcelled with this
      // class's loader.
      bundle.setClassLoader(OrderTrackingFragmentArgs::class.java.classLoader)
      val __waybillNumber : String?
      if (bundle.containsKey("waybillNumber")) {
        __waybillNumber = bundle.getString("waybillNumber")
        // A key that is present with a null value is rejected separately from a missing key, so
        // the two cases give different messages.
        if (__waybillNumber == null) {
          throw IllegalArgumentException("Argument \"waybillNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"waybillNumber\" is missing and does not have an android:defaultValue")
      }
      return OrderTrackingFragmentArgs(__waybillNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderTrackingFragmentArgs {
      // Applies the same checks as fromBundle to the values stored in the handle.
      val __waybillNumber : String?
      if (savedStateHandle.contains("waybillNumber")) {
        __waybillNumber = savedStateHandle["waybillNumber"]
        if (__waybillNumber == null) {
          throw IllegalArgumentException("Argument \"waybillNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"waybillNumber\" is missing and does not have an android:defaultValue")
      }
      return OrderTrackingFragmentArgs(__waybillNumber)
    }
  }
}
