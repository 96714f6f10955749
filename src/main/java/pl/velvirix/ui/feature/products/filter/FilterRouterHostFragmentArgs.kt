/*
 * Carries the single required initialRoute argument of the filter host and moves it into and out
 * of a Bundle or a SavedStateHandle under the key initialRoute. When writing, the code checks the
 * FilterRoutes class itself, not the runtime value, and tries Parcelable before Serializable. If
 * the class is neither, it throws UnsupportedOperationException. When reading, the key must be
 * present and hold a non-null value, or IllegalArgumentException is thrown. Any producer must
 * therefore store a FilterRoutes under exactly that key.
 */
package pl.velvirix.ui.feature.products.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes

data class FilterRouterHostFragmentArgs(
    val initialRoute: FilterRoutes
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        when {
            // The check is on the declared type, so every route takes the same branch. If
            // FilterRoutes were both Parcelable and Serializable, Parcelable would win.
            Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java) -> {
                putParcelable("initialRoute", this@FilterRouterHostFragmentArgs.initialRoute as Parcelable)
            }

            Serializable::class.java.isAssignableFrom(FilterRoutes::class.java) -> {
                putSerializable("initialRoute", this@FilterRouterHostFragmentArgs.initialRoute as Serializable)
            }

            else -> throw UnsupportedOperationException(FilterRoutes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same key, the same
     * Parcelable-then-Serializable order and the same exception.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java) -> {
                set("initialRoute", this@FilterRouterHostFragmentArgs.initialRoute as Parcelable)
            }

            java.io.Serializable::class.java.isAssignableFrom(FilterRoutes::class.java) -> {
                set("initialRoute", this@FilterRouterHostFragmentArgs.initialRoute as java.io.Serializable)
            }

            else -> throw UnsupportedOperationException(FilterRoutes::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterRouterHostFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class, so the route
            // classes can be resolved when the stored value is unpacked.
            bundle.classLoader = FilterRouterHostFragmentArgs::class.java.classLoader
            val __initialRoute : FilterRoutes?
            if (bundle.containsKey("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    // The cast to FilterRoutes? throws ClassCastException if a value of another
                    // type was stored under the key. A stored null passes the cast and is rejected
                    // just below.
                    __initialRoute = bundle.get("initialRoute") as FilterRoutes?
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialRoute == null) {
                    throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value fail separately, each with its own message.
                // Neither case falls back to a default route.
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            return FilterRouterHostFragmentArgs(__initialRoute)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterRouterHostFragmentArgs {
            val __initialRoute : FilterRoutes?
            if (savedStateHandle.contains("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(FilterRoutes::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(FilterRoutes::class.java)) {
                    // Unlike fromBundle, this path sets no class loader. The handle returns the
                    // stored value typed as FilterRoutes?, and a null goes on to the check below.
                    __initialRoute = savedStateHandle.get<FilterRoutes?>("initialRoute")
                } else {
                    throw UnsupportedOperationException(FilterRoutes::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialRoute == null) {
                    throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            return FilterRouterHostFragmentArgs(__initialRoute)
        }
    }
}
