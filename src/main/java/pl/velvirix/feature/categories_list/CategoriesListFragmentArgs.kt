/*
 * Holds the single required screenContent argument for the categories list destination and
 * converts it to and from a Bundle or a SavedStateHandle under the key "screenContent". Writing
 * stores the value as Parcelable or Serializable, whichever the declared type implements, and
 * throws UnsupportedOperationException if it implements neither. Reading repeats that type check,
 * then requires the key to be present and its value to be non-null. The key string must match on
 * both sides, or reading fails with IllegalArgumentException.
 */
package pl.velvirix.feature.categories_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.categories_list.CategoriesScreenContent

data class CategoriesListFragmentArgs(
    val screenContent: CategoriesScreenContent
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime object, so every instance takes
        // the same branch; Parcelable is chosen when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
            result.putParcelable("screenContent", this.screenContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
            result.putSerializable("screenContent", this.screenContent as Serializable)
        } else {
            throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle so both containers carry the argument in the same form and under the
        // same key.
        if (Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
            result.set("screenContent", this.screenContent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
            result.set("screenContent", this.screenContent as Serializable)
        } else {
            throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesListFragmentArgs {
            // Setting the class loader before reading lets the Bundle rebuild the custom argument
            // type when it unparcels.
            bundle.classLoader = CategoriesListFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail separately: the first here,
            // the second at the elvis on the cast below.
            if (!bundle.containsKey("screenContent")) {
                throw IllegalArgumentException("Required argument \"screenContent\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) && !Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Bundle.get is untyped, so the value is cast to the nullable type; a stored null
                // becomes IllegalArgumentException instead of an empty argument.
                val screenContent = bundle.get("screenContent") as CategoriesScreenContent? ?: throw IllegalArgumentException("Argument \"screenContent\" is marked as non-null but was passed a null value.")
                return CategoriesListFragmentArgs(screenContent = screenContent)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoriesListFragmentArgs {
            // The checks run in the same order as in fromBundle: key present, then type supported,
            // then value non-null.
            return if (!savedStateHandle.contains("screenContent")) {
                throw IllegalArgumentException("Required argument \"screenContent\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CategoriesScreenContent::class.java) && !Serializable::class.java.isAssignableFrom(CategoriesScreenContent::class.java)) {
                throw UnsupportedOperationException(CategoriesScreenContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val screenContent = savedStateHandle.get<CategoriesScreenContent>("screenContent")
                    ?: throw IllegalArgumentException("Argument \"screenContent\" is marked as non-null but was passed a null value")
                CategoriesListFragmentArgs(screenContent = screenContent)
            }
        }
    }
}
