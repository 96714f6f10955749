/*
 * Carries the single required categoryId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers throw IllegalArgumentException on a missing or
 * null value, so any instance they return holds a non-null id.
 */
package pl.velvirix.feature.virtual_assistant

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EvdaLiaFragmentArgs(
    val categoryId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvdaLiaFragmentArgs {
            // Gives the bundle this class's loader before any read, which matters when the bundle
            // has to unparcel app-defined types.
            bundle.setClassLoader(EvdaLiaFragmentArgs::class.java.classLoader)
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                // containsKey is true even for a key mapped to null, so a present key can still
                // yield null here; for example, putString("categoryId", null) ends up in this
                // branch.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return EvdaLiaFragmentArgs(__categoryId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EvdaLiaFragmentArgs {
            // The same check order as fromBundle applies: a missing key and a key stored with null
            // are rejected by separate branches with separate messages.
            val __categoryId : String?
            if (savedStateHandle.contains("categoryId")) {
                __categoryId = savedStateHandle["categoryId"]
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            return EvdaLiaFragmentArgs(__categoryId)
        }
    }
}
