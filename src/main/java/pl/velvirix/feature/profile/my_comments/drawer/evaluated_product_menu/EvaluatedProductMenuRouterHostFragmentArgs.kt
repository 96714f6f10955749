/*
 * Carries the four navigation arguments for the evaluated product menu and converts them to and
 * from a Bundle or a SavedStateHandle. The writers store every field under a fixed key, null
 * values included, and the readers use the same keys, so a value written by toBundle reads back
 * through fromBundle, and likewise for the handle pair. The readers insist that every key be
 * present, even for the nullable productId and orderId, and they reject a null productName. Every
 * failure surfaces as an IllegalArgumentException.
 */
package pl.velvirix.feature.profile.my_comments.drawer.evaluated_product_menu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * productPrice is a Float here, and the key strings are repeated as literals in each method, so
 * renaming a key means changing all four methods.
 */
data class EvaluatedProductMenuRouterHostFragmentArgs(
    val productId: String?,
    val productName: String,
    val productPrice: Float,
    val orderId: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even when the value is null, which is what lets the readers'
        // containsKey checks pass for a null productId or orderId.
        result.putString("productId", productId)
        result.putString("productName", productName)
        result.putFloat("productPrice", productPrice)
        result.putString("orderId", orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productId"] = productId
        result["productName"] = productName
        result["productPrice"] = productPrice
        result["orderId"] = orderId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvaluatedProductMenuRouterHostFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = EvaluatedProductMenuRouterHostFragmentArgs::class.java.classLoader
            // Example: Args("p1", "Mug", 12.5f, null).toBundle() holds orderId with a null value,
            // so containsKey is true and orderId reads back as null; a bundle lacking the key
            // entirely throws instead.
            val productId = if (bundle.containsKey("productId")) {
                bundle.getString("productId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            val productName = if (bundle.containsKey("productName")) {
                // A key that is present but null is rejected separately from an absent one, with a
                // different message.
                bundle.getString("productName") ?: throw IllegalArgumentException(
                    "Argument \"productName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productName\" is missing and does not have an android:defaultValue"
                )
            }
            val productPrice = if (bundle.containsKey("productPrice")) {
                // Only presence is checked; getFloat returns 0f if the stored value is not a
                // Float.
                bundle.getFloat("productPrice")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productPrice\" is missing and does not have an android:defaultValue"
                )
            }
            val orderId = if (bundle.containsKey("orderId")) {
                bundle.getString("orderId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is missing and does not have an android:defaultValue"
                )
            }
            return EvaluatedProductMenuRouterHostFragmentArgs(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                orderId = orderId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle
        ): EvaluatedProductMenuRouterHostFragmentArgs {
            // Checks the same keys in the same order as fromBundle, with the same nullability
            // rules for the two ids.
            val productId = if (savedStateHandle.contains("productId")) {
                savedStateHandle.get<String>("productId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            val productName = if (savedStateHandle.contains("productName")) {
                savedStateHandle.get<String>("productName") ?: throw IllegalArgumentException(
                    "Argument \"productName\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productName\" is missing and does not have an android:defaultValue"
                )
            }
            val productPrice = if (savedStateHandle.contains("productPrice")) {
                // Unlike fromBundle, a stored null price throws here, because get returns null
                // rather than a default value.
                savedStateHandle.get<Float>("productPrice") ?: throw IllegalArgumentException(
                    "Argument \"productPrice\" of type float does not support null values"
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productPrice\" is missing and does not have an android:defaultValue"
                )
            }
            val orderId = if (savedStateHandle.contains("orderId")) {
                savedStateHandle.get<String>("orderId")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is missing and does not have an android:defaultValue"
                )
            }
            return EvaluatedProductMenuRouterHostFragmentArgs(
                productId = productId,
                productName = productName,
                productPrice = productPrice,
                orderId = orderId
            )
        }
    }
}
