/*
 * Holds the two required string arguments for the department opening-hours host screen and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "departmentName" and
 * "openingHours". The instance methods write both values, and the companion readers rebuild an
 * instance from the same keys. Readers throw IllegalArgumentException when a key is absent or maps
 * to null, so writers and readers must use identical key strings. Both readers check
 * departmentName before openingHours.
 */
package pl.velvirix.feature.department_opening_hours

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both properties are non-null Strings, and neither reader supplies a default, so any instance
 * built from a Bundle or SavedStateHandle holds two real strings, empty ones included.
 */
data class DepartmentOpeningHoursRouterHostFragmentArgs(
    val departmentName: String,
    val openingHours: String
) : NavArgs {
    /**
     * Writes each field under the key that fromBundle reads, so fromBundle(args.toBundle()) gives
     * an instance equal to args under data-class equality.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("departmentName", this.departmentName)
        result.putString("openingHours", this.openingHours)
        return result
    }

    /**
     * Mirrors toBundle for SavedStateHandle and uses the keys that fromSavedStateHandle reads, so
     * the round trip also gives an equal instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("departmentName", this.departmentName)
        result.set("openingHours", this.openingHours)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentOpeningHoursRouterHostFragmentArgs {
            // The class loader is set on the bundle before any key is read.
            bundle.classLoader = DepartmentOpeningHoursRouterHostFragmentArgs::class.java.classLoader
            val departmentName : String?
            if (bundle.containsKey("departmentName")) {
                departmentName = bundle.getString("departmentName")
                if (departmentName == null) {
                    throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departmentName\" is missing and does not have an android:defaultValue")
            }
            // Checked only after departmentName, so a bundle missing both keys reports
            // departmentName.
            val openingHours : String?
            if (bundle.containsKey("openingHours")) {
                openingHours = bundle.getString("openingHours")
                if (openingHours == null) {
                    throw IllegalArgumentException("Argument \"openingHours\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openingHours\" is missing and does not have an android:defaultValue")
            }
            return DepartmentOpeningHoursRouterHostFragmentArgs(departmentName, openingHours)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepartmentOpeningHoursRouterHostFragmentArgs {
            // Follows the same absent-versus-null rules as fromBundle, but reads from a
            // SavedStateHandle and sets no class loader.
            val departmentName : String?
            if (savedStateHandle.contains("departmentName")) {
                departmentName = savedStateHandle["departmentName"]
                if (departmentName == null) {
                    throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"departmentName\" is missing and does not have an android:defaultValue")
            }
            val openingHours : String?
            if (savedStateHandle.contains("openingHours")) {
                // The indexed get is typed by the declared String? variable, and a stored null
                // goes to the check on the next line.
                openingHours = savedStateHandle["openingHours"]
                if (openingHours == null) {
                    throw IllegalArgumentException("Argument \"openingHours\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"openingHours\" is missing and does not have an android:defaultValue")
            }
            return DepartmentOpeningHoursRouterHostFragmentArgs(departmentName, openingHours)
        }
    }
}
