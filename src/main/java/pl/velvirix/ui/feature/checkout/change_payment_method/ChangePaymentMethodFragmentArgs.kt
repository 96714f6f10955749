/*
 * Holds the single required argument, an order id, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "orderId". Both reading paths reject a missing key or a null
 * value with IllegalArgumentException, so any instance always carries a non-null id.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The key "orderId" written by toBundle and toSavedStateHandle must match the key that fromBundle
 * and fromSavedStateHandle read, or a round trip throws.
 */
data class ChangePaymentMethodFragmentArgs(val orderId: String) : NavArgs {

    fun toBundle(): Bundle =
        Bundle().apply { putString("orderId", orderId) }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply { set("orderId", orderId) }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePaymentMethodFragmentArgs {
            // The class loader is set before reading so that any parcelled values in the bundle
            // unmarshal with this class's loader.
            bundle.classLoader = ChangePaymentMethodFragmentArgs::class.java.classLoader
            val orderId: String = if (bundle.containsKey("orderId")) {
                bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            return ChangePaymentMethodFragmentArgs(orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePaymentMethodFragmentArgs {
            // SavedStateHandle has no class loader to set. The same two failure cases apply as in
            // fromBundle: a key that is absent, or a key mapped to null.
            val orderId: String = if (savedStateHandle.contains("orderId")) {
                savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
            } else throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            return ChangePaymentMethodFragmentArgs(orderId)
        }
    }
}
