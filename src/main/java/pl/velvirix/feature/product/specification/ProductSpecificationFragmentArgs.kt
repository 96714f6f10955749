/*
 * Carries the single required productId navigation argument for the product specification screen
 * and converts it to and from a Bundle or a SavedStateHandle under the same "productId" key. Both
 * factory methods reject a missing key or a null value with IllegalArgumentException, so a
 * constructed instance always holds a non-null id.
 */
package pl.velvirix.feature.product.specification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductSpecificationFragmentArgs(
    val productId: String,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("productId", productId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("productId", productId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSpecificationFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = ProductSpecificationFragmentArgs::class.java.classLoader
            val __productId: String
            // A missing key and a key that is present but mapped to null get different errors: a
            // bundle holding "productId" mapped to null passes this check and then fails on the
            // null check below.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            } else {
                __productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            }
            return ProductSpecificationFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductSpecificationFragmentArgs {
            val __productId: String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            return ProductSpecificationFragmentArgs(__productId)
        }
    }
}
