/*
 * Holds the two navigation arguments for a department details screen, a department id and the
 * requesting fragment, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "departmentId" and "requestingFragment". Writers store the requesting fragment as Parcelable or
 * Serializable, chosen by checking its declared class, and each reader expects the matching
 * to-method's keys. Readers throw IllegalArgumentException when a key is absent or holds null, and
 * UnsupportedOperationException when the type implements neither interface.
 */
package pl.velvirix.feature.departments.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment

data class DepartmentDetailsFragmentArgs(
    val departmentId: String,
    val requestingFragment: DepartmentDetailsRequestingFragment
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("departmentId", this.departmentId)
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch; Parcelable wins when both interfaces apply, and an enum type, being
        // Serializable, lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
            // The cast cannot fail here because the class check above already proved the type is
            // Parcelable.
            result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
            result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
        } else {
            // Reached only when the type implements neither interface, so no Bundle is returned at
            // all instead of one missing the argument.
            throw UnsupportedOperationException(
                DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read
     * back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("departmentId", this.departmentId)
        if (Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException(
                DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentDetailsFragmentArgs {
            // Setting the class loader before any read lets a Parcelable value be rebuilt with
            // this module's classes rather than a default loader that may not know them.
            bundle.classLoader = DepartmentDetailsFragmentArgs::class.java.classLoader
            val __departmentId : String?
            if (bundle.containsKey("departmentId")) {
                // A present key holding null and a missing key both throw, but with different
                // messages, so a caller can tell an explicit null from an omission.
                __departmentId = bundle.getString("departmentId")
                if (__departmentId == null) {
                    throw IllegalArgumentException("Argument \"departmentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departmentId\" is missing and does not have an android:defaultValue")
            }
            // departmentId is validated first, so a bundle lacking both arguments reports only
            // departmentId.
            if (!bundle.containsKey("requestingFragment")) {
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)
                && !Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                throw UnsupportedOperationException(
                    DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // The untyped get reads the value whether it was stored as Parcelable or
                // Serializable; the cast below throws ClassCastException if the stored object is
                // some other type.
                val __requestingFragment = bundle.get("requestingFragment")
                if (__requestingFragment == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.")
                } else {
                    return DepartmentDetailsFragmentArgs(__departmentId, __requestingFragment as DepartmentDetailsRequestingFragment)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepartmentDetailsFragmentArgs {
            val __departmentId : String?
            if (savedStateHandle.contains("departmentId")) {
                __departmentId = savedStateHandle["departmentId"]
                if (__departmentId == null) {
                    throw IllegalArgumentException("Argument \"departmentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departmentId\" is missing and does not have an android:defaultValue")
            }
            // Mirrors fromBundle's checks in the same order, so a missing departmentId is reported
            // before anything about requestingFragment.
            if (!savedStateHandle.contains("requestingFragment")) {
                throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)
                && !Serializable::class.java.isAssignableFrom(DepartmentDetailsRequestingFragment::class.java)) {
                throw UnsupportedOperationException(
                    DepartmentDetailsRequestingFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val __requestingFragment : pl.velvirix.lib_ui_common.departments.details.DepartmentDetailsRequestingFragment?
                val requestingFragmentState = savedStateHandle.get<DepartmentDetailsRequestingFragment>("requestingFragment")
                // A key that is present but holds null fails here, separately from the missing-key
                // case above.
                if (requestingFragmentState == null) {
                    throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
                } else {
                    __requestingFragment = requestingFragmentState
                    return DepartmentDetailsFragmentArgs(__departmentId, __requestingFragment)
                }
            }
        }
    }
}
