/*
 * Converts the one required navigation argument, a CommentsSortData, between a typed object and
 * either a Bundle or a SavedStateHandle. The write methods store it under the key
 * "commentsSortData" and the read methods look up that same key, so the string must stay identical
 * in all four. Each path checks CommentsSortData's class at run time to choose Parcelable or
 * Serializable handling. If the class is neither, it throws UnsupportedOperationException. Reading
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package pl.velvirix.feature.profile.my_comments.drawer.sort

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.profile.my_comments.CommentsSortData

data class CommentsSortFragmentArgs(
    val commentsSortData: CommentsSortData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable. The test is on the declared class, not on the runtime value.
        if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
            result.putParcelable("commentsSortData", this.commentsSortData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
            result.putSerializable("commentsSortData", this.commentsSortData as Serializable)
        } else {
            throw UnsupportedOperationException(CommentsSortData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
            // Uses the same key and the same Parcelable-first order as toBundle, so the value
            // written here can be read back by fromSavedStateHandle.
            result.set("commentsSortData", this.commentsSortData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
            result.set("commentsSortData", this.commentsSortData as Serializable)
        } else {
            throw UnsupportedOperationException(CommentsSortData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "CommentsSortRouterHostFragmentArgs(" +
            "commentsSortData=$commentsSortData)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsSortFragmentArgs {
            // Setting this class's loader lets the Bundle find the app's own Parcelable classes
            // when it unpacks them; with another loader, reading a custom Parcelable can fail.
            bundle.setClassLoader(CommentsSortFragmentArgs::class.java.classLoader)
            val __commentsSortData : CommentsSortData?
            if (bundle.containsKey("commentsSortData")) {
                if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                    // The type check only rejects unsupported classes. The value is read with the
                    // untyped get and then cast, so an object of another type stored under this
                    // key fails with ClassCastException.
                    __commentsSortData = bundle.get("commentsSortData") as CommentsSortData?
                } else {
                    throw UnsupportedOperationException(CommentsSortData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                // Both cases throw IllegalArgumentException, with different messages.
                if (__commentsSortData == null) {
                    throw IllegalArgumentException("Argument \"commentsSortData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commentsSortData\" is missing and does not have an android:defaultValue")
            }
            return CommentsSortFragmentArgs(__commentsSortData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CommentsSortFragmentArgs {
            val __commentsSortData : CommentsSortData?
            if (savedStateHandle.contains("commentsSortData")) {
                if (Parcelable::class.java.isAssignableFrom(CommentsSortData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CommentsSortData::class.java)) {
                    // Unlike fromBundle, no class loader is set before reading from the handle.
                    __commentsSortData = savedStateHandle.get<CommentsSortData?>("commentsSortData")
                } else {
                    throw UnsupportedOperationException(CommentsSortData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__commentsSortData == null) {
                    throw IllegalArgumentException("Argument \"commentsSortData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commentsSortData\" is missing and does not have an android:defaultValue")
            }
            return CommentsSortFragmentArgs(__commentsSortData)
        }
    }
}
