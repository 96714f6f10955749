/*
 * Carries the one required navigation argument, productId, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "productId". The two from* factories check the same two rules:
 * the key must be present and its value must not be null. If either fails they throw
 * IllegalArgumentException, so any instance they build holds a non-null id.
 */
package pl.velvirix.feature.product.availability.soon_description

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductAvailableSoonDescriptionFragmentArgs(
    val productId: String
) : NavArgs {

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["productId"] = this.productId
    }

    fun toBundle(): Bundle = Bundle().also {
        it.putString("productId", this.productId)
    }

    companion object {

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductAvailableSoonDescriptionFragmentArgs {
            // A missing key is checked separately from a stored null so the two cases give
            // different messages; the elvis below handles the null case.
            if (!savedStateHandle.contains("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val productId: String = savedStateHandle["productId"]
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            return ProductAvailableSoonDescriptionFragmentArgs(productId)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailableSoonDescriptionFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read from
            // it.
            bundle.classLoader = ProductAvailableSoonDescriptionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }

            val productId: String = bundle.getString("productId")
                ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            return ProductAvailableSoonDescriptionFragmentArgs(productId)
        }
    }
}
