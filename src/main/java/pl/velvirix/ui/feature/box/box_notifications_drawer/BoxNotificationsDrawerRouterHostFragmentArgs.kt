/*
 * Holds the one required navigation argument, the drawer type, and converts it to and from a
 * Bundle or a SavedStateHandle under the key boxNotificationsDrawerType. Writing picks the
 * Parcelable or Serializable path by checking at runtime which interface the type implements, and
 * reading accepts either. Both readers require the key to be present with a non-null value and
 * throw IllegalArgumentException otherwise.
 */
package pl.velvirix.ui.feature.box.box_notifications_drawer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs
import pl.velvirix.lib_ui_common.box.box_notifications_drawer.BoxNotificationsDrawerType

data class BoxNotificationsDrawerRouterHostFragmentArgs(
    val boxNotificationsDrawerType: BoxNotificationsDrawerType
) : NavArgs {
    /**
     * The casts are marked as suppressed because the runtime checks before them decide whether the
     * type is Parcelable or Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first. A Kotlin enum is Serializable through java.lang.Enum but is
        // not Parcelable unless it declares so, so an enum type lands in the second branch.
        if (Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
            result.putParcelable("boxNotificationsDrawerType", this.boxNotificationsDrawerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
            result.putSerializable("boxNotificationsDrawerType", this.boxNotificationsDrawerType as Serializable)
        } else {
            // Reached only when the type implements neither interface; the check is made on the
            // class, so the outcome is the same for every value.
            throw UnsupportedOperationException(BoxNotificationsDrawerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
            result["boxNotificationsDrawerType"] = this.boxNotificationsDrawerType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
            result["boxNotificationsDrawerType"] = this.boxNotificationsDrawerType as Serializable
        } else {
            throw UnsupportedOperationException(BoxNotificationsDrawerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxNotificationsDrawerRouterHostFragmentArgs {
            // Setting the class loader before reading lets Parcelable values of app classes be
            // unmarshalled from the bundle.
            bundle.classLoader = BoxNotificationsDrawerRouterHostFragmentArgs::class.java.classLoader
            val __boxNotificationsDrawerType : BoxNotificationsDrawerType?
            if (bundle.containsKey("boxNotificationsDrawerType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java) || Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
                    // bundle.get returns the stored object untyped, and the cast to the nullable
                    // type lets a stored null through to the check below.
                    __boxNotificationsDrawerType = bundle.get("boxNotificationsDrawerType") as BoxNotificationsDrawerType?
                } else {
                    throw UnsupportedOperationException(BoxNotificationsDrawerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__boxNotificationsDrawerType == null) {
                    throw IllegalArgumentException("Argument \"boxNotificationsDrawerType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key is an error rather than a fallback
                // value.
                throw IllegalArgumentException("Required argument \"boxNotificationsDrawerType\" is missing and does not have an android:defaultValue")
            }
            return BoxNotificationsDrawerRouterHostFragmentArgs(__boxNotificationsDrawerType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BoxNotificationsDrawerRouterHostFragmentArgs {
            val __boxNotificationsDrawerType : BoxNotificationsDrawerType?
            if (savedStateHandle.contains("boxNotificationsDrawerType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java) || Serializable::class.java.isAssignableFrom(BoxNotificationsDrawerType::class.java)) {
                    // The generic get takes BoxNotificationsDrawerType? as its type from the
                    // declared variable; a key that is present with a null value still reaches the
                    // null check below.
                    __boxNotificationsDrawerType = savedStateHandle["boxNotificationsDrawerType"]
                } else {
                    throw UnsupportedOperationException(BoxNotificationsDrawerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__boxNotificationsDrawerType == null) {
                    throw IllegalArgumentException("Argument \"boxNotificationsDrawerType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxNotificationsDrawerType\" is missing and does not have an android:defaultValue")
            }
            return BoxNotificationsDrawerRouterHostFragmentArgs(__boxNotificationsDrawerType)
        }
    }
}
