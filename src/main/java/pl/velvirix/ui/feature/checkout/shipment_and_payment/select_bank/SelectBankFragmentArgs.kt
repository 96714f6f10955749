/*
 * Carries the one isChangingPaymentMethod navigation argument. It turns the argument into a Bundle
 * or a SavedStateHandle and back, using the same string key each way, and falls back to false when
 * the key is missing.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectBankFragmentArgs(
  val isChangingPaymentMethod: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isChangingPaymentMethod", this.isChangingPaymentMethod)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isChangingPaymentMethod", this.isChangingPaymentMethod)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectBankFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = SelectBankFragmentArgs::class.java.classLoader
      val __isChangingPaymentMethod : Boolean
      if (bundle.containsKey("isChangingPaymentMethod")) {
        __isChangingPaymentMethod = bundle.getBoolean("isChangingPaymentMethod")
      } else {
        __isChangingPaymentMethod = false
      }
      return SelectBankFragmentArgs(__isChangingPaymentMethod)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectBankFragmentArgs {
      val __isChangingPaymentMethod : Boolean?
      if (savedStateHandle.contains("isChangingPaymentMethod")) {
        // For example, a handle holding true under the key gives args with true, and an empty
        // handle gives false.
        __isChangingPaymentMethod = savedStateHandle["isChangingPaymentMethod"]
        // A key that is present but holds null throws here instead of falling back to the default.
        if (__isChangingPaymentMethod == null) {
          throw IllegalArgumentException("Argument \"isChangingPaymentMethod\" of type boolean does not support null values")
        }
      } else {
        __isChangingPaymentMethod = false
      }
      return SelectBankFragmentArgs(__isChangingPaymentMethod)
    }
  }
}
