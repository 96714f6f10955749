/*
 * Carries the one required productId navigation argument and converts it to and from a Bundle or
 * SavedStateHandle under the same "productId" key, so each to-method's output is accepted by the
 * matching from-method. Both factory methods throw IllegalArgumentException when the key is absent
 * or holds null, so every instance holds a non-null id.
 */
package app.banners

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductBannersFragmentArgs(val productId: String): NavArgs {
    fun toBundle(): Bundle = Bundle().also { bundle ->
        bundle.putString("productId", productId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also { handle ->
        handle["productId"] = productId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductBannersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = ProductBannersFragmentArgs::class.java.classLoader
            // An absent key is reported here, while a key present with a null value falls through
            // to the elvis check below.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductBannersFragmentArgs(
                bundle.getString("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductBannersFragmentArgs {
            if (!savedStateHandle.contains("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductBannersFragmentArgs(
                savedStateHandle.get<String>("productId")
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            )
        }
    }
}
