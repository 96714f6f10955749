/*
 * Holds the three required String navigation arguments for the availability time description
 * screen. It converts them to and from a Bundle or a SavedStateHandle under the keys "productId",
 * "availabilityText" and "availabilityTooltip". Both readers check the keys in that order and
 * throw IllegalArgumentException at the first key that is missing or holds null. Each writer
 * therefore round-trips with its matching reader only while all four methods use the same key
 * strings.
 */
package pl.velvirix.feature.product.availability.time_description

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three fields are non-null, and both readers reject a null value instead of storing one.
 */
data class ProductAvailabilityTimeDescriptionFragmentArgs(
    val productId: String,
    val availabilityText: String,
    val availabilityTooltip: String
) : NavArgs {
    /**
     * Each key written here must match the key read in fromBundle; renaming one side makes
     * fromBundle throw for a missing argument.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("productId", this.productId)
        __outBundle.putString("availabilityText", this.availabilityText)
        __outBundle.putString("availabilityTooltip", this.availabilityTooltip)
        return __outBundle
    }

    /**
     * The keys are the same as in toBundle, so the same arguments read back through
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["productId"] = this.productId
        __outSavedStateHandle["availabilityText"] = this.availabilityText
        __outSavedStateHandle["availabilityTooltip"] = this.availabilityTooltip
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductAvailabilityTimeDescriptionFragmentArgs {
            // Bundle uses its class loader when it unparcels its contents, so it is set before the
            // first read.
            bundle.classLoader = ProductAvailabilityTimeDescriptionFragmentArgs::class.java.classLoader
            // Arguments are checked in declaration order. A bundle lacking both productId and
            // availabilityText reports only productId, because the first throw ends the call.
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // containsKey was true, so the key was put with a null value. This gets its own
                // message, apart from the missing-key case.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __availabilityText : String?
            if (bundle.containsKey("availabilityText")) {
                __availabilityText = bundle.getString("availabilityText")
                if (__availabilityText == null) {
                    throw IllegalArgumentException("Argument \"availabilityText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availabilityText\" is missing and does not have an android:defaultValue")
            }
            val __availabilityTooltip : String?
            if (bundle.containsKey("availabilityTooltip")) {
                __availabilityTooltip = bundle.getString("availabilityTooltip")
                if (__availabilityTooltip == null) {
                    throw IllegalArgumentException("Argument \"availabilityTooltip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availabilityTooltip\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityTimeDescriptionFragmentArgs(__productId, __availabilityText, __availabilityTooltip)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same key order and the same two
         * failure cases; only the null-value messages lack the trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductAvailabilityTimeDescriptionFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                // contains is checked first, so an absent key and a key explicitly set to null
                // give different exceptions.
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __availabilityText : String?
            if (savedStateHandle.contains("availabilityText")) {
                __availabilityText = savedStateHandle["availabilityText"]
                if (__availabilityText == null) {
                    throw IllegalArgumentException("Argument \"availabilityText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availabilityText\" is missing and does not have an android:defaultValue")
            }
            val __availabilityTooltip : String?
            if (savedStateHandle.contains("availabilityTooltip")) {
                __availabilityTooltip = savedStateHandle["availabilityTooltip"]
                if (__availabilityTooltip == null) {
                    throw IllegalArgumentException("Argument \"availabilityTooltip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availabilityTooltip\" is missing and does not have an android:defaultValue")
            }
            return ProductAvailabilityTimeDescriptionFragmentArgs(__productId, __availabilityText, __availabilityTooltip)
        }
    }
}
