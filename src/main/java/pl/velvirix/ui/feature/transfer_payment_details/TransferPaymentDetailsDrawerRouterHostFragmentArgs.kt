/*
 * Carries the two navigation arguments of the payment details host fragment, an order price and a
 * transfer title. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "orderPrice" and "orderTransferTitle", so writers and readers must use the same key strings.
 * Both readers require both keys and throw IllegalArgumentException when a key is absent or, where
 * it can be checked, maps to null.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class TransferPaymentDetailsDrawerRouterHostFragmentArgs(
    val orderPrice: Float,
    val orderTransferTitle: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("orderPrice", this.orderPrice)
        result.putString("orderTransferTitle", this.orderTransferTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // The returned handle is a fresh one holding only these two entries.
        val result = SavedStateHandle()
        result.set("orderPrice", this.orderPrice)
        result.set("orderTransferTitle", this.orderTransferTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferPaymentDetailsDrawerRouterHostFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = TransferPaymentDetailsDrawerRouterHostFragmentArgs::class.java.classLoader
            val __orderPrice : Float
            if (bundle.containsKey("orderPrice")) {
                // getFloat is reached only after the key is known to be present, so its 0f default
                // for a missing key never stands in for a real price.
                __orderPrice = bundle.getFloat("orderPrice")
            } else {
                throw IllegalArgumentException("Required argument \"orderPrice\" is missing and does not have an android:defaultValue")
            }
            val __orderTransferTitle : String?
            if (bundle.containsKey("orderTransferTitle")) {
                __orderTransferTitle = bundle.getString("orderTransferTitle")
                // A key that is present but maps to null is rejected, because orderTransferTitle
                // is non-null.
                if (__orderTransferTitle == null) {
                    throw IllegalArgumentException("Argument \"orderTransferTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderTransferTitle\" is missing and does not have an android:defaultValue")
            }
            return TransferPaymentDetailsDrawerRouterHostFragmentArgs(__orderPrice, __orderTransferTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransferPaymentDetailsDrawerRouterHostFragmentArgs {
            // This is declared nullable because SavedStateHandle's get returns a nullable value,
            // and the null check below narrows it to Float.
            val __orderPrice : Float?
            if (savedStateHandle.contains("orderPrice")) {
                __orderPrice = savedStateHandle["orderPrice"]
                if (__orderPrice == null) {
                    throw IllegalArgumentException("Argument \"orderPrice\" of type float does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderPrice\" is missing and does not have an android:defaultValue")
            }
            val __orderTransferTitle : String?
            if (savedStateHandle.contains("orderTransferTitle")) {
                __orderTransferTitle = savedStateHandle["orderTransferTitle"]
                if (__orderTransferTitle == null) {
                    throw IllegalArgumentException("Argument \"orderTransferTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderTransferTitle\" is missing and does not have an android:defaultValue")
            }
            return TransferPaymentDetailsDrawerRouterHostFragmentArgs(__orderPrice, __orderTransferTitle)
        }
    }
}
