/*
 * Typed holder for the single tooltip navigation argument, which it converts to and from a Bundle
 * or a SavedStateHandle under the key "tooltip". Both readers throw IllegalArgumentException when
 * the key is missing or holds null. As a result, a built instance always carries a non-null
 * tooltip. The writers and readers round-trip: for example, passing Args("Hi").toBundle() to
 * fromBundle yields Args("Hi") again.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AdditionFeatureDetailsRouterHostFragmentArgs(
    val tooltip: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().also {
            it.putString("tooltip", this.tooltip)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it["tooltip"] = this.tooltip
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionFeatureDetailsRouterHostFragmentArgs {
            // Sets the class loader so that the bundle unparcels its contents with this app's
            // classes.
            bundle.classLoader = AdditionFeatureDetailsRouterHostFragmentArgs::class.java.classLoader
            val __tooltip : String?
            if (bundle.containsKey("tooltip")) {
                __tooltip = bundle.getString("tooltip")
                // A key that is present but explicitly null gets its own message, separate from
                // the missing-key case below.
                if (__tooltip == null) {
                    throw IllegalArgumentException("Argument \"tooltip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tooltip\" is missing and does not have an android:defaultValue")
            }
            return AdditionFeatureDetailsRouterHostFragmentArgs(__tooltip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AdditionFeatureDetailsRouterHostFragmentArgs {
            val __tooltip : String?
            if (savedStateHandle.contains("tooltip")) {
                __tooltip = savedStateHandle["tooltip"]
                if (__tooltip == null) {
                    throw IllegalArgumentException("Argument \"tooltip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tooltip\" is missing and does not have an android:defaultValue")
            }
            return AdditionFeatureDetailsRouterHostFragmentArgs(__tooltip)
        }
    }
}
