/*
 * Holds one required productId string for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle, always under the same "productId" key. The to-methods write the
 * key unconditionally. The from-methods throw IllegalArgumentException when the key is missing or
 * holds null. So a value written by toBundle or toSavedStateHandle reads back through the matching
 * from-method as an equal instance.
 */
package pl.velvirix.feature.product.esd

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductEsdDescriptionFragmentArgs(
    val productId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductEsdDescriptionFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ProductEsdDescriptionFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // A key that is present but holds null, as after putString("productId", null), is
                // rejected with its own message, separate from the missing-key case.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductEsdDescriptionFragmentArgs(__productId)
        }


        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProductEsdDescriptionFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                // This applies the same present-but-null check as fromBundle, so both containers
                // accept and reject the same inputs.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductEsdDescriptionFragmentArgs(__productId)
        }
    }
}
