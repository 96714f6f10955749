/*
 * Carries the single required photoUrl argument for the chat photo screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "photoUrl". Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null, so every instance they
 * build holds a non-null URL.
 */
package pl.velvirix.ui.feature.chat.photo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatPhotoFragmentArgs(
    val photoUrl: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        return result
    }

    /**
     * Builds a new handle holding only photoUrl, under the same key that fromSavedStateHandle
     * reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["photoUrl"] = this.photoUrl
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatPhotoFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = ChatPhotoFragmentArgs::class.java.classLoader
            val __photoUrl : String?
            if (bundle.containsKey("photoUrl")) {
                __photoUrl = bundle.getString("photoUrl")
                if (__photoUrl == null) {
                    throw IllegalArgumentException("Argument "
                            + "\"photoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is reached when the key is absent, and there is no default value to fall
                // back on.
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }
            return ChatPhotoFragmentArgs(__photoUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatPhotoFragmentArgs {
            val __photoUrl : String?
            if (savedStateHandle.contains("photoUrl")) {
                // The type of this generic get is inferred from the declared String? variable.
                __photoUrl = savedStateHandle["photoUrl"]
                if (__photoUrl == null) {
                    throw IllegalArgumentException("Argument "
                            + "\"photoUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }
            return ChatPhotoFragmentArgs(__photoUrl)
        }
    }
}
