/*
 * Converts the product id navigation argument between a typed object, a Bundle and a
 * SavedStateHandle, always under the key "productId". fromBundle and fromSavedStateHandle reverse
 * toBundle and toSavedStateHandle. Both throw IllegalArgumentException when the key is missing or
 * maps to null, so a built instance always has a non-null productId.
 */
package pl.velvirix.feature.product.instant_email_delivery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductInstantEmailDeliveryDescriptionFragmentArgs(
    val productId: String
) : NavArgs {

    /**
     * The key must match the one fromBundle reads; renaming it on only one side breaks the round
     * trip.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("productId", this@ProductInstantEmailDeliveryDescriptionFragmentArgs.productId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("productId", this@ProductInstantEmailDeliveryDescriptionFragmentArgs.productId)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInstantEmailDeliveryDescriptionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader =
                ProductInstantEmailDeliveryDescriptionFragmentArgs::class.java.classLoader
            val __productId: String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // This branch is reached when the key is present but explicitly mapped to null,
                // for example after putString("productId", null), and not when the key is absent.
                if (__productId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductInstantEmailDeliveryDescriptionFragmentArgs(productId = __productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductInstantEmailDeliveryDescriptionFragmentArgs {
            val __productId: String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw java.lang.IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductInstantEmailDeliveryDescriptionFragmentArgs(productId = __productId)
        }
    }
}
