/*
 * Converts the one required initialComment argument to and from a Bundle or a SavedStateHandle,
 * always under the key "initialComment". The to-methods write the value and the from-methods read
 * it back. Both readers throw IllegalArgumentException when the value is missing or null.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BasketCommentRouterHostFragmentArgs(
    val initialComment: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialComment", this.initialComment)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initialComment", this.initialComment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasketCommentRouterHostFragmentArgs {
            // Sets the class loader before reading, so the bundle's contents are unpacked with
            // this class's loader.
            bundle.classLoader = BasketCommentRouterHostFragmentArgs::class.java.classLoader
            val __initialComment : String?
            if (bundle.containsKey("initialComment")) {
                __initialComment = bundle.getString("initialComment")
                if (__initialComment == null) {
                    throw IllegalArgumentException("Argument \"initialComment\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialComment\" is missing and does not have an android:defaultValue")
            }
            return BasketCommentRouterHostFragmentArgs(__initialComment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasketCommentRouterHostFragmentArgs {
            val __initialComment : String?
            if (savedStateHandle.contains("initialComment")) {
                // The value comes back untyped from the handle, so it is checked for null before
                // the constructor, which requires a non-null String.
                __initialComment = savedStateHandle["initialComment"]
                if (__initialComment == null) {
                    throw IllegalArgumentException("Argument \"initialComment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialComment\" is missing and does not have an android:defaultValue")
            }
            return BasketCommentRouterHostFragmentArgs(__initialComment)
        }
    }
}
