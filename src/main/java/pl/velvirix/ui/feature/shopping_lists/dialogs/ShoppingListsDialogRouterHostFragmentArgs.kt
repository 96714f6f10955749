/*
 * Carries the single navigation argument initialRoute for the shopping lists dialog router host
 * fragment. It converts that argument to and from a Bundle and a SavedStateHandle. Writers choose
 * Parcelable or Serializable storage by checking which interface the ShoppingListsDialogRoutes
 * class implements. Readers run the same check and then read the value back under the
 * "initialRoute" key. Each reader throws rather than returning a default:
 * UnsupportedOperationException if the type is neither kind, and IllegalArgumentException if the
 * key is absent or holds null.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes

/**
 * As a data class, two args with equal initialRoute values compare equal, and copy can swap the
 * route.
 */
data class ShoppingListsDialogRouterHostFragmentArgs(
    val initialRoute: ShoppingListsDialogRoutes
) : NavArgs {
    /**
     * The check tests the class, not the instance, so every call takes the same branch. If the
     * type implements both interfaces, Parcelable is used.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast matches the branch's check, which is why the cast warning is suppressed.
        if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
            result.putParcelable("initialRoute", this.initialRoute as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
            result.putSerializable("initialRoute", this.initialRoute as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ShoppingListsDialogRoutes::class.java.name} must implement Parcelable or " +
                "Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * This mirrors toBundle under the same key, so fromSavedStateHandle and fromBundle each read
     * back what their writer stored.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
            result.set<Parcelable>("initialRoute", this.initialRoute as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
            result.set<Serializable>("initialRoute", this.initialRoute as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${ShoppingListsDialogRoutes::class.java.name} must implement Parcelable or " +
                "Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListsDialogRouterHostFragmentArgs {
            // Setting the class loader lets unparceling find app classes such as
            // ShoppingListsDialogRoutes implementations.
            bundle.setClassLoader(ShoppingListsDialogRouterHostFragmentArgs::class.java.classLoader)
            val __initialRoute : ShoppingListsDialogRoutes?
            if (bundle.containsKey("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    // Both storage kinds are read through the untyped get and cast back, so one
                    // line covers either case.
                    __initialRoute = bundle.get("initialRoute") as ShoppingListsDialogRoutes?
                } else {
                    throw UnsupportedOperationException(
                        "${ShoppingListsDialogRoutes::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                    )
                }
                // The key can exist with a stored null, so presence alone does not guarantee a
                // usable route.
                if (__initialRoute == null) {
                    throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            // Past both checks, __initialRoute is smart-cast to non-null.
            return ShoppingListsDialogRouterHostFragmentArgs(__initialRoute)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShoppingListsDialogRouterHostFragmentArgs {
            val __initialRoute : ShoppingListsDialogRoutes?
            if (savedStateHandle.contains("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShoppingListsDialogRoutes::class.java)) {
                    // The stored value is read with its type inferred from __initialRoute, which
                    // covers both Parcelable and Serializable storage.
                    __initialRoute = savedStateHandle["initialRoute"]
                } else {
                    throw UnsupportedOperationException(
                        "${ShoppingListsDialogRoutes::class.java.name} must implement Parcelable or " +
                        "Serializable or must be an Enum."
                    )
                }
                // As in fromBundle, a present key holding null is rejected.
                if (__initialRoute == null) {
                    throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key is rejected because there is no default route.
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListsDialogRouterHostFragmentArgs(__initialRoute)
        }
    }
}
