/*
 * Holds the one required productId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, both under the key "productId". Both readers throw IllegalArgumentException
 * when the key is missing or holds null, so an instance they return always has a non-null id.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BasketRelatedProductsRouterHostFragmentArgs(
        val productId: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so fromBundle(args.toBundle()) gives back
     * an instance equal to args.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("productId", this.productId)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["productId"] = this.productId
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): BasketRelatedProductsRouterHostFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            __bundle.classLoader = BasketRelatedProductsRouterHostFragmentArgs::class.java.classLoader
            val __productId : String?
            if (__bundle.containsKey("productId")) {
                __productId = __bundle.getString("productId")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return BasketRelatedProductsRouterHostFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BasketRelatedProductsRouterHostFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return BasketRelatedProductsRouterHostFragmentArgs(__productId)
        }
    }
}
