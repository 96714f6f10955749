/*
 * Carries the one required productId navigation argument and converts it to and from a Bundle and
 * a SavedStateHandle under the same key. Both factory methods throw IllegalArgumentException when
 * the key is absent or maps to null, so toBundle followed by fromBundle gives back an equal
 * instance.
 */
package pl.velvirix.feature.product.presale

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductPreSaleFragmentArgs(
    val productId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString(PRODUCT_ID_KEY, this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result[PRODUCT_ID_KEY] = this.productId
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPreSaleFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ProductPreSaleFragmentArgs::class.java.classLoader)
            val __productId : String?
            if (bundle.containsKey(PRODUCT_ID_KEY)) {
                __productId = bundle.getString(PRODUCT_ID_KEY)
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductPreSaleFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProductPreSaleFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains(PRODUCT_ID_KEY)) {
                // The value is read as String? because of the declared type, and a stored null is
                // rejected just below.
                __productId = savedStateHandle[PRODUCT_ID_KEY]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductPreSaleFragmentArgs(__productId)
        }
        /**
         * This one key is used for both writing and reading in all four conversions, so each
         * format round-trips.
         */
        private const val PRODUCT_ID_KEY = "productId"
    }
}
