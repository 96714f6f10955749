/*
 * Carries the single required navigation argument, a DepartmentListRequestingFragment, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "requestingFragment". The
 * to-methods write the value as Parcelable when its declared type implements Parcelable, and
 * otherwise as Serializable. The companion's from-methods read it back under the same key. Reading
 * fails with IllegalArgumentException when the key is absent or holds null, because there is no
 * default value.
 */
package pl.velvirix.feature.departments.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment

data class DepartmentListFragmentArgs(
    val requestingFragment: DepartmentListRequestingFragment
) : NavArgs {
    
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime instance, so every call takes the
        // same branch. Parcelable is chosen when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
            result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
            result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException("${DepartmentListRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle but stores into a fresh SavedStateHandle, under the key
     * that fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException("${DepartmentListRequestingFragment::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentListFragmentArgs {
            // Setting the class loader before the get below lets the stored Parcelable or
            // Serializable be rebuilt with the classes visible to this module.
            bundle.classLoader = DepartmentListFragmentArgs::class.java.classLoader
            val __requestingFragment : DepartmentListRequestingFragment?
            if (bundle.containsKey("requestingFragment")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    // The cast is to the nullable type, so a stored null passes here and is
                    // rejected by the check below. A value of any other type makes the cast throw
                    // ClassCastException.
                    __requestingFragment = bundle.get("requestingFragment") as DepartmentListRequestingFragment?
                } else {
                    throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requestingFragment == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // An absent key and a null value are separate failures, both
                // IllegalArgumentException with different messages.
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return DepartmentListFragmentArgs(__requestingFragment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepartmentListFragmentArgs {
            val __requestingFragment : DepartmentListRequestingFragment?
            if (savedStateHandle.contains("requestingFragment")) {
                if (Parcelable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java) ||
                    Serializable::class.java.isAssignableFrom(DepartmentListRequestingFragment::class.java)) {
                    // Unlike fromBundle, this sets no class loader and writes no explicit cast;
                    // the element type is taken from the declared variable.
                    __requestingFragment = savedStateHandle["requestingFragment"]
                } else {
                    throw UnsupportedOperationException(DepartmentListRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__requestingFragment == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
            }
            return DepartmentListFragmentArgs(__requestingFragment)
        }
    }
}
