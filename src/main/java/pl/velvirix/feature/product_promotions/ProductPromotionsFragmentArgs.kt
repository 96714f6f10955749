/*
 * Carries the two required navigation arguments for the promotions screen, a product id string and
 * an initial badge id integer, and converts them to and from a Bundle and a SavedStateHandle. Both
 * writers use the keys "productId" and "initialBadgeId", and both readers look up exactly these
 * keys, so a round trip works only while the strings match. Each reader throws
 * IllegalArgumentException when a key is absent, or when a checked value is null, instead of
 * falling back to a default.
 */
package pl.velvirix.feature.product_promotions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductPromotionsFragmentArgs(
    private val productId: String,
    private val initialBadgeId: Int
) : NavArgs {

    fun getProductKey() = productId
    fun getBadgeId() = initialBadgeId

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putInt("initialBadgeId", this.initialBadgeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        result.set("initialBadgeId", this.initialBadgeId)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPromotionsFragmentArgs {
            // The class loader is set before reading so that any parcelled contents of the bundle
            // can be unmarshalled with this app's classes.
            bundle.classLoader = ProductPromotionsFragmentArgs::class.java.classLoader
            val __productKey: String?
            if (bundle.containsKey("productId")) {
                __productKey = bundle.getString("productId")
                if (__productKey == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __badgeId: Int
            if (bundle.containsKey("initialBadgeId")) {
                // getInt never returns null, so there is no null check here. A key that is present
                // but holds a non-int value yields 0 rather than an error.
                __badgeId = bundle.getInt("initialBadgeId")
            } else {
                throw IllegalArgumentException("Required argument \"initialBadgeId\" is missing and does not have an android:defaultValue")
            }
            return ProductPromotionsFragmentArgs(__productKey, __badgeId)
        }

        @JvmStatic
        fun parseSavedStateHandle(savedStateHandle: SavedStateHandle): ProductPromotionsFragmentArgs {
            val __productKey: String?
            if (savedStateHandle.contains("productId")) {
                __productKey = savedStateHandle["productId"]
                if (__productKey == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val __badgeId: Int?
            if (savedStateHandle.contains("initialBadgeId")) {
                // A handle stores boxed values, so a present key can still map to null. That case
                // is rejected here explicitly, which the bundle path cannot do for an int.
                __badgeId = savedStateHandle["initialBadgeId"]
                if (__badgeId == null) {
                    throw IllegalArgumentException("Argument \"initialBadgeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialBadgeId\" is missing and does not have an android:defaultValue")
            }
            return ProductPromotionsFragmentArgs(__productKey, __badgeId)
        }
    }
}
