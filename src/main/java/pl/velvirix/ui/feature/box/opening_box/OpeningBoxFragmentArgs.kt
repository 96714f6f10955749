/*
 * Carries one required Int, initialBoxId, between a navigation Bundle or SavedStateHandle and a
 * typed value. The two to-methods write it under the key "initialBoxId", and the companion readers
 * look up that same key, throwing IllegalArgumentException when it is missing, so writers and
 * readers must keep the key string identical.
 */
package pl.velvirix.ui.feature.box.opening_box

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NavArgs

data class OpeningBoxFragmentArgs(
    val initialBoxId: Int
) : NavArgs {
    // Conversion to Bundle
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key written here must match the one read in fromBundle and fromSavedStateHandle, or
        // reading back fails with the missing-argument exception.
        result.putInt("initialBoxId", this.initialBoxId)
        return result
    }

    // Conversion to SavedStateHandle
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initialBoxId", this.initialBoxId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpeningBoxFragmentArgs {
            // The class loader is set before any read, so any unparceling this bundle does uses
            // the loader of this class.
            bundle.classLoader = OpeningBoxFragmentArgs::class.java.classLoader
            val __initialBoxId : Int
            // The containsKey check is needed because Bundle.getInt returns 0 for an absent key,
            // which would otherwise pass silently as box id 0.
            if (bundle.containsKey("initialBoxId")) {
                __initialBoxId = bundle.getInt("initialBoxId")
            } else {
                throw IllegalArgumentException("Required argument \"initialBoxId\" is missing and does not have an android:defaultValue")
            }
            return OpeningBoxFragmentArgs(__initialBoxId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpeningBoxFragmentArgs {
            // Declared nullable because the SavedStateHandle lookup can yield null; the check
            // below narrows it to Int before construction.
            val __initialBoxId : Int?
            if (savedStateHandle.contains("initialBoxId")) {
                __initialBoxId = savedStateHandle["initialBoxId"]
                // A key that is present but mapped to null is rejected separately from a missing
                // key, giving a distinct error message.
                if (__initialBoxId == null) {
                    throw IllegalArgumentException("Argument \"initialBoxId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialBoxId\" is missing and does not have an android:defaultValue")
            }
            return OpeningBoxFragmentArgs(__initialBoxId)
        }
    }
}
