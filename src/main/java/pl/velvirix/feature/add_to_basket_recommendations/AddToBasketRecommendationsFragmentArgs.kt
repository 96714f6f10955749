/*
 * Holds two navigation arguments, a required productId and a nullable promotionCoupon, and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle always
 * write both keys, so their output reads back through fromBundle and fromSavedStateHandle, which
 * throw unless both keys exist. The key strings appear in all four methods and must stay identical
 * in each.
 */
package pl.velvirix.feature.add_to_basket_recommendations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddToBasketRecommendationsFragmentArgs(
    private val productId: String,
    private val promotionCoupon: String?
) : NavArgs {
    /**
     * Public read-only view of the private constructor value; data class equality and copy still
     * work on the private fields.
     */
    val productIdText: String
        get() = productId

    val promotionCouponText: String?
        get() = promotionCoupon

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("productId", productId)
        // Written even when null, so the key exists and fromBundle accepts a null coupon instead
        // of throwing for a missing key.
        bundle.putString("promotionCoupon", promotionCoupon)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val savedStateHandle = SavedStateHandle()
        savedStateHandle.set("productId", productId)
        savedStateHandle.set("promotionCoupon", promotionCoupon)
        return savedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToBasketRecommendationsFragmentArgs {
            // Set before any key is read, so the Bundle uses this class's class loader when it
            // unpacks.
            bundle.classLoader = AddToBasketRecommendationsFragmentArgs::class.java.classLoader
            val productId: String
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // Unlike productId, a null value is accepted here and only an absent key fails; a
            // Bundle holding just productId "42" throws.
            val promotionCoupon: String? = if (bundle.containsKey("promotionCoupon")) {
                bundle.getString("promotionCoupon")
            } else {
                throw IllegalArgumentException("Required argument \"promotionCoupon\" is missing and does not have an android:defaultValue")
            }
            return AddToBasketRecommendationsFragmentArgs(productId, promotionCoupon)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddToBasketRecommendationsFragmentArgs {
            val productId: String
            // Same rules as fromBundle: "productId" must be present and non-null, and
            // "promotionCoupon" must be present but may be null.
            if (savedStateHandle.contains("productId")) {
                productId = savedStateHandle.get<String>("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            val promotionCoupon: String?
            if (savedStateHandle.contains("promotionCoupon")) {
                promotionCoupon = savedStateHandle.get<String>("promotionCoupon")
            } else {
                throw IllegalArgumentException("Required argument \"promotionCoupon\" is missing and does not have an android:defaultValue")
            }
            return AddToBasketRecommendationsFragmentArgs(productId, promotionCoupon)
        }
    }
}
