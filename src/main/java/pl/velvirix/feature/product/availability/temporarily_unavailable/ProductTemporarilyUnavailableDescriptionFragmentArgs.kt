/*
 * Carries the single required productId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "productId". Both factory methods reject a missing key or a
 * null value with IllegalArgumentException, so any instance they build holds a non-null id. The
 * output of toBundle reads back through fromBundle unchanged.
 */
package pl.velvirix.feature.product.availability.temporarily_unavailable

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductTemporarilyUnavailableDescriptionFragmentArgs(
    val productId: String,
) : NavArgs {
    /**
     * Writes under the same key that fromBundle checks, so a round trip gives an equal instance.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("productId", this@ProductTemporarilyUnavailableDescriptionFragmentArgs.productId)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["productId"] = this.productId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductTemporarilyUnavailableDescriptionFragmentArgs {
            // Set before any read, so the values in the bundle are unparcelled with this class's
            // loader.
            bundle.setClassLoader(
                ProductTemporarilyUnavailableDescriptionFragmentArgs::class.java.classLoader
            )
            val __productId: String
            when {
                // A present key holding null and an absent key are separate failures. After
                // putString("productId", null), containsKey passes but getString returns null,
                // which reaches the throw below.
                bundle.containsKey("productId") -> {
                    __productId = bundle.getString("productId")
                        ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            return ProductTemporarilyUnavailableDescriptionFragmentArgs(__productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle:
                SavedStateHandle):
                ProductTemporarilyUnavailableDescriptionFragmentArgs {
            // Nullable because the handle's getter returns a nullable value. The null check below
            // throws, which lets the compiler treat the value as String at construction.
            val __productId: String?
            when {
                savedStateHandle.contains("productId") -> {
                    __productId = savedStateHandle["productId"]
                    if (__productId == null) {
                        throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                    }
                }
                else -> throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            return ProductTemporarilyUnavailableDescriptionFragmentArgs(__productId)
        }
    }
}
