/*
 * Carries one required navigation argument, an AdditionalServicesRoute, between a Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write it under the key
 * "initialRoute". The companion's fromBundle and fromSavedStateHandle read that same key back, so
 * the key string must match in all four places. Each direction checks the route's class for
 * Parcelable before Serializable, and throws UnsupportedOperationException when the class is
 * neither. Because of that, a change to the route type can break every call at runtime instead of
 * at compile time.
 */
package pl.velvirix.ui.feature.checkout.additional_services

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class AdditionalServicesArgs(
    val initialRoute: AdditionalServicesRoute,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a route type that implements both interfaces is stored as
        // Parcelable, and the cast cannot fail once this class check passes.
        if (Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)) {
            result.putParcelable("initialRoute", this.initialRoute as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)) {
            result.putSerializable("initialRoute", this.initialRoute as Serializable)
        } else {
            throw UnsupportedOperationException(
                AdditionalServicesRoute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)) {
            result.set("initialRoute", this.initialRoute as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)) {
            result.set("initialRoute", this.initialRoute as Serializable)
        } else {
            throw UnsupportedOperationException(
                AdditionalServicesRoute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return result
    }

    override fun toString(): String =
        "AdditionalServicesRouterHostFragmentArgs(initialRoute=$initialRoute)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionalServicesArgs {
            // Sets the class loader so the bundle can rebuild the route's own class when it is
            // unmarshalled; without it, loading a Parcelable route class can fail.
            bundle.setClassLoader(AdditionalServicesArgs::class.java.classLoader)
            // A missing key and a key holding null are rejected separately: this check gives the
            // "missing" message, and the elvis below gives the "null value" one.
            if (!bundle.containsKey("initialRoute")) {
                throw IllegalArgumentException(
                    "Required argument \"initialRoute\" is missing and does not have an android:defaultValue",
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) &&
                !Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)
            ) {
                throw UnsupportedOperationException(
                    AdditionalServicesRoute::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // Casting to the nullable type yields null for a stored null, which the elvis turns
            // into IllegalArgumentException; a value of some other type throws ClassCastException
            // instead.
            val initialRoute = bundle.get("initialRoute") as AdditionalServicesRoute?
                ?: throw IllegalArgumentException(
                    "Argument \"initialRoute\" is marked as non-null but was passed a null value.",
                )
            return AdditionalServicesArgs(initialRoute)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdditionalServicesArgs {
            // Mirrors fromBundle's checks in the same order (missing key, unsupported route type,
            // then null value), without the class loader step.
            if (!savedStateHandle.contains("initialRoute")) {
                throw IllegalArgumentException(
                    "Required argument \"initialRoute\" is missing and does not have an android:defaultValue",
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java) &&
                !Serializable::class.java.isAssignableFrom(AdditionalServicesRoute::class.java)
            ) {
                throw UnsupportedOperationException(
                    AdditionalServicesRoute::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            val initialRoute = savedStateHandle.get<AdditionalServicesRoute?>("initialRoute")
                ?: throw IllegalArgumentException(
                    "Argument \"initialRoute\" is marked as non-null but was passed a null value",
                )
            return AdditionalServicesArgs(initialRoute)
        }
    }
}
