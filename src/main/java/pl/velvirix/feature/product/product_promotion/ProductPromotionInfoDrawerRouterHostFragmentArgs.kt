/*
 * Holds the host fragment's three navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under the fixed keys code, customerLimit and promotionEndDate. The to methods
 * write every field. The from methods require each key and reject a null value, so a round trip
 * gives back an equal object, while input missing any key fails with IllegalArgumentException.
 */
package pl.velvirix.feature.product.product_promotion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductPromotionInfoDrawerRouterHostFragmentArgs(
    val code: String,
    val customerLimit: Int,
    val promotionEndDate: Long,
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads, or reading the bundle back throws.
     */
    fun toBundle() =
        Bundle().also {
            it.putString("code", this.code)
            it.putInt("customerLimit", this.customerLimit)
            it.putLong("promotionEndDate", this.promotionEndDate)
        }

    /**
     * Stores the values in boxed form; fromSavedStateHandle reads them back under the same keys.
     */
    fun toSavedStateHandle() =
        SavedStateHandle().also {
            it["code"] = this.code
            it["customerLimit"] = this.customerLimit
            it["promotionEndDate"] = this.promotionEndDate
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ProductPromotionInfoDrawerRouterHostFragmentArgs(
                code =
                    bundle.run {
                        // The class loader is set on the bundle before any value is read, so any
                        // unparcelling uses this class's loader.
                        classLoader = ProductPromotionInfoDrawerRouterHostFragmentArgs::class.java.classLoader

                        if (!containsKey("code")) {
                            throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
                        }
                        // A key that exists but maps to null gets past the containsKey check and
                        // is rejected here instead.
                        getString("code")
                            ?: throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                    },
                customerLimit =
                    bundle.run {
                        if (!containsKey("customerLimit")) {
                            throw IllegalArgumentException("Required argument \"customerLimit\" is missing and does not have an android:defaultValue")
                        }
                        // Once the key is known to exist, getInt falls back to 0 only when the
                        // stored value is not an Int; getLong below works the same way.
                        getInt("customerLimit")
                    },
                promotionEndDate =
                    bundle.run {
                        if (!containsKey("promotionEndDate")) {
                            throw IllegalArgumentException("Required argument \"promotionEndDate\" is missing and does not have an android:defaultValue")
                        }
                        getLong("promotionEndDate")
                    },
            )

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductPromotionInfoDrawerRouterHostFragmentArgs {
            // The elvis branch tells two null cases apart: a missing key throws the
            // missing-argument error, while a key stored as null gives null, which the next check
            // catches.
            val codeArg: String? =
                savedStateHandle["code"]
                    ?: if (!savedStateHandle.contains("code")) {
                        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
                    } else {
                        null
                    }
            if (codeArg == null) {
                throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
            }

            val customerLimitArg: Int? =
                savedStateHandle["customerLimit"]
                    ?: if (!savedStateHandle.contains("customerLimit")) {
                        throw IllegalArgumentException("Required argument \"customerLimit\" is missing and does not have an android:defaultValue")
                    } else {
                        null
                    }
            // For example, a handle whose customerLimit was set to null has the key, passes the
            // first check and throws here.
            if (customerLimitArg == null) {
                throw IllegalArgumentException("Argument \"customerLimit\" of type integer does not support null values")
            }

            val promotionEndDateArg: Long? =
                savedStateHandle["promotionEndDate"]
                    ?: if (!savedStateHandle.contains("promotionEndDate")) {
                        throw IllegalArgumentException("Required argument \"promotionEndDate\" is missing and does not have an android:defaultValue")
                    } else {
                        null
                    }
            if (promotionEndDateArg == null) {
                throw IllegalArgumentException("Argument \"promotionEndDate\" of type long does not support null values")
            }
            // All three values are non-null by this point, so smart casts let them fill the
            // non-null fields.
            return ProductPromotionInfoDrawerRouterHostFragmentArgs(
                code = codeArg,
                customerLimit = customerLimitArg,
                promotionEndDate = promotionEndDateArg,
            )
        }
    }
}
