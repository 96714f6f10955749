/*
 * Holds the one navigation argument, a nullable department id, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "initialDepartmentId". Reading throws when the key is
 * absent but accepts a key whose stored value is null.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.departments.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DepartmentsArgs(
    val initialDepartmentId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentsArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents.
            bundle.setClassLoader(DepartmentsArgs::class.java.classLoader)
            val __initialDepartmentId : String?
            if (bundle.containsKey("initialDepartmentId")) {
                __initialDepartmentId = bundle.getString("initialDepartmentId")
            } else {
                throw IllegalArgumentException("Required argument \"initialDepartmentId\" is missing and does not have an android:defaultValue")
            }
            return DepartmentsArgs(__initialDepartmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepartmentsArgs {
            val __initialDepartmentId : String?
            if (savedStateHandle.contains("initialDepartmentId")) {
                __initialDepartmentId = savedStateHandle["initialDepartmentId"]
            } else {
                throw IllegalArgumentException("Required argument \"initialDepartmentId\" is missing and does not have an android:defaultValue")
            }
            return DepartmentsArgs(__initialDepartmentId)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString stores null too, so a null id survives a round trip through toBundle and
        // fromBundle and still passes the required-key check.
        __result.putString("initialDepartmentId", this.initialDepartmentId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["initialDepartmentId"] = this.initialDepartmentId
        return __result
    }

    // Keeps the navigation-generated argument class name in the string form
    override fun toString(): String = "AddDepartmentFragmentArgs(initialDepartmentId=$initialDepartmentId)"
}
