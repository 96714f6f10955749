/*
 * Carries the gallery's two required String navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle. The same four key literals appear in every method, so renaming a
 * key means changing all of them together. Both readers throw IllegalArgumentException and give a
 * different message depending on whether a key is absent or is present but mapped to null.
 */
package pl.velvirix.feature.product.gallery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductGalleryFragmentArgs(
    val initialPhotoUrl: String,
    val productId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialPhotoUrl", this.initialPhotoUrl)
        result.putString("productId", this.productId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initialPhotoUrl", this.initialPhotoUrl)
        result.set("productId", this.productId)
        return result
    }

    companion object {
        /**
         * JvmStatic lets Java callers use fromBundle on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductGalleryFragmentArgs {
            // The class loader is set before any value is read, so the bundle can unparcel its
            // contents with this class's loader.
            bundle.classLoader = ProductGalleryFragmentArgs::class.java.classLoader
            val __initialPhotoUrl: String
            // The presence check comes first, so the two failures can be told apart: a bundle with
            // no productId key gets the "Required argument" message, while a bundle with productId
            // mapped to null gets the "marked as non-null" message.
            if (bundle.containsKey("initialPhotoUrl")) {
                __initialPhotoUrl = bundle.getString("initialPhotoUrl") ?: throw IllegalArgumentException(
                    "Argument \"initialPhotoUrl\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"initialPhotoUrl\" is missing and does not have an android:defaultValue"
                )
            }
            val __productId: String
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId") ?: throw IllegalArgumentException(
                    "Argument \"productId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            return ProductGalleryFragmentArgs(
                __initialPhotoUrl,
                __productId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProductGalleryFragmentArgs {
            // The local is declared nullable because the SavedStateHandle lookup returns a
            // nullable value; the null check below then smart-casts it to String for the
            // constructor call.
            val __initialPhotoUrl: String?
            if (savedStateHandle.contains("initialPhotoUrl")) {
                __initialPhotoUrl = savedStateHandle["initialPhotoUrl"]
                if (__initialPhotoUrl == null) {
                    throw IllegalArgumentException(
                        "Argument \"initialPhotoUrl\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"initialPhotoUrl\" is missing and does not have an android:defaultValue"
                )
            }
            val __productId: String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException(
                        "Argument \"productId\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not have an android:defaultValue"
                )
            }
            return ProductGalleryFragmentArgs(
                __initialPhotoUrl,
                __productId
            )
        }
    }
}
