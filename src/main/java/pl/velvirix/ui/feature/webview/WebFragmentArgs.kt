/*
 * Carries the single required init-params navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "initParams". Each direction checks by reflection whether
 * the WebModelInitParams class is Parcelable or Serializable, then stores or reads the value
 * accordingly. When the class is neither, it throws UnsupportedOperationException. The readers
 * also throw IllegalArgumentException for a missing key or a null value, so a bundle written by
 * toBundle can be read back by fromBundle, and a handle written by toSavedStateHandle can be read
 * by fromSavedStateHandle.
 */
package pl.velvirix.ui.feature.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.WebModelInitParams

data class WebFragmentArgs(
    val initParams: WebModelInitParams
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime instance, so every value takes
        // the same branch; Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
            result.putParcelable("initParams", this.initParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
            result.putSerializable("initParams", this.initParams as Serializable)
        } else {
            throw UnsupportedOperationException(
                WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and checks, writing into a fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
            result.set("initParams", this.initParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
            result.set("initParams", this.initParams as Serializable)
        } else {
            throw UnsupportedOperationException(
                WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Setting the class loader lets the stored Parcelable be unmarshalled with the app's
            // own classes rather than the default loader.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __initParams : WebModelInitParams?
            if (bundle.containsKey("initParams")) {
                if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java) || Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    // bundle.get is untyped, so this cast throws ClassCastException if the key
                    // holds a value of another type.
                    __initParams = bundle.get("initParams") as WebModelInitParams?
                } else {
                    throw UnsupportedOperationException(
                        WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is rejected here, separately from the
                // missing-key case below.
                if (__initParams == null) {
                    throw IllegalArgumentException("Argument \"initParams\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initParams\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__initParams)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
            // Unlike fromBundle, no class loader is set before reading.
            val __initParams : WebModelInitParams?
            if (savedStateHandle.contains("initParams")) {
                if (Parcelable::class.java.isAssignableFrom(WebModelInitParams::class.java) || Serializable::class.java.isAssignableFrom(WebModelInitParams::class.java)) {
                    __initParams = savedStateHandle.get<WebModelInitParams?>("initParams")
                } else {
                    throw UnsupportedOperationException(
                        WebModelInitParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same rule as in fromBundle: a present key holding null is an error.
                if (__initParams == null) {
                    throw IllegalArgumentException("Argument \"initParams\" is marked as non-null but was passed a null value")
                }
            } else {
                // A handle without the key cannot be read, because there is no default value.
                throw IllegalArgumentException("Required argument \"initParams\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__initParams)
        }
    }
}
