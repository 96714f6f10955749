/*
 * Holds the three required string arguments of the availability description screen and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "productId", "availabilityText"
 * and "availabilityTooltip". Each to-method writes all three keys and the matching from-method
 * reads them back, so a round trip returns an equal object. Reading checks the fields in that
 * fixed order and throws IllegalArgumentException at the first one that is missing or null.
 */
package pl.velvirix.feature.product.availability.description

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class it gets equals, hashCode and copy over the three fields, which the round-trip
 * equality relies on.
 */
data class ProductAvailabilityDescriptionFragmentArgs(
    val productId: String,
    val availabilityText: String,
    val availabilityTooltip: String,
) : NavArgs {
    /**
     * Empty strings are stored as they are; nothing here rejects them, and fromBundle accepts them
     * back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("availabilityText", this.availabilityText)
        result.putString("availabilityTooltip", this.availabilityTooltip)
        return result
    }

    /**
     * Each call creates a fresh handle, so changes made to that handle do not reach this object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        result.set("availabilityText", this.availabilityText)
        result.set("availabilityTooltip", this.availabilityTooltip)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilityDescriptionFragmentArgs {
            // The class loader is set before any read, so later lookups on the bundle resolve
            // classes through this class's loader.
            bundle.setClassLoader(ProductAvailabilityDescriptionFragmentArgs::class.java.classLoader)
            val productId: String
            // containsKey separates two failures. A missing key throws the "missing" message,
            // while a key present with a null value, as after putString("productId", null), passes
            // this check and throws the "null value" message instead.
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val availabilityText: String
            if (bundle.containsKey("availabilityText")) {
                availabilityText = bundle.getString("availabilityText")
                    ?: throw IllegalArgumentException("Argument \"availabilityText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"availabilityText\" is missing and does not have an android:defaultValue")
            }
            // Because fields are read in order, a bundle lacking both availabilityText and
            // availabilityTooltip reports only availabilityText.
            val availabilityTooltip: String
            if (bundle.containsKey("availabilityTooltip")) {
                availabilityTooltip = bundle.getString("availabilityTooltip")
                    ?: throw IllegalArgumentException("Argument \"availabilityTooltip\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"availabilityTooltip\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityDescriptionFragmentArgs(productId, availabilityText, availabilityTooltip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductAvailabilityDescriptionFragmentArgs {
            val productId: String
            // Uses the same two-stage check as fromBundle, with contains and get on the handle, so
            // a key set to null is reported as a null value, not as missing.
            if (savedStateHandle.contains("productId")) {
                productId = savedStateHandle.get<String>("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val availabilityText: String
            if (savedStateHandle.contains("availabilityText")) {
                availabilityText = savedStateHandle.get<String>("availabilityText")
                    ?: throw IllegalArgumentException("Argument \"availabilityText\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"availabilityText\" is missing and does not have an android:defaultValue")
            }
            val availabilityTooltip: String
            if (savedStateHandle.contains("availabilityTooltip")) {
                availabilityTooltip = savedStateHandle.get<String>("availabilityTooltip")
                    ?: throw IllegalArgumentException("Argument \"availabilityTooltip\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"availabilityTooltip\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityDescriptionFragmentArgs(productId, availabilityText, availabilityTooltip)
        }
    }
}
