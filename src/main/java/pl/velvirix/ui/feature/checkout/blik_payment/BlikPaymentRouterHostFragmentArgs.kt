/*
 * Carries the router host's two navigation arguments, an order id and an initial route. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys "orderId" and
 * "initialRoute". The route is written as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and UnsupportedOperationException is thrown when it is neither.
 * Reading requires each key to be present with a non-null value and throws
 * IllegalArgumentException otherwise, so every built instance holds both values. Equality, hashing
 * and the string form cover both fields.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute

data class BlikPaymentRouterHostFragmentArgs(
    val orderId: String,
    val initialRoute: BlikPaymentDialogRoute
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("orderId", this@BlikPaymentRouterHostFragmentArgs.orderId)
            // Parcelable is checked first, so a route type implementing both interfaces is written
            // as Parcelable; fromBundle reads it back with bundle.get, which accepts either form.
            if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                putParcelable("initialRoute", this@BlikPaymentRouterHostFragmentArgs.initialRoute as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                putSerializable("initialRoute", this@BlikPaymentRouterHostFragmentArgs.initialRoute as Serializable)
            } else {
                throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["orderId"] = this@BlikPaymentRouterHostFragmentArgs.orderId
            if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                this["initialRoute"] = this@BlikPaymentRouterHostFragmentArgs.initialRoute as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                this["initialRoute"] = this@BlikPaymentRouterHostFragmentArgs.initialRoute as Serializable
            } else {
                throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using is means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || this::class != other::class) return false

        other as BlikPaymentRouterHostFragmentArgs

        if (orderId != other.orderId) return false
        if (initialRoute != other.initialRoute) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // Standard 31-multiplier mix: with orderId hash 1 and route hash 2 the result is 31 * 1 +
        // 2 = 33; Int arithmetic wraps silently on overflow.
        result = 31 * result + initialRoute.hashCode()
        return result
    }

    override fun toString():
            String {
        return "BlikPaymentRouterHostFragmentArgs(orderId=$orderId, initialRoute=$initialRoute)"
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(@Suppress("UNUSED_PARAMETER") bundle: Bundle):
                BlikPaymentRouterHostFragmentArgs {
            // The class loader is set before any read so Parcelable route classes can be rebuilt
            // with the app's loader.
            bundle.classLoader = BlikPaymentRouterHostFragmentArgs::class.java.classLoader
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw
                            IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __initialRoute : BlikPaymentDialogRoute?
            if (bundle.containsKey("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ||
                    Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                    // The cast is to a nullable type, so a stored null passes through to the
                    // explicit null check below, while a value of another type fails with
                    // ClassCastException.
                    __initialRoute = bundle.get("initialRoute") as BlikPaymentDialogRoute?
                } else {
                    throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialRoute == null) {
                    throw
                            IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here because every null path above throws.
            return BlikPaymentRouterHostFragmentArgs(__orderId, __initialRoute)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlikPaymentRouterHostFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __initialRoute : BlikPaymentDialogRoute?
            if (savedStateHandle.contains("initialRoute")) {
                if (Parcelable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java) ||
                    Serializable::class.java.isAssignableFrom(BlikPaymentDialogRoute::class.java)) {
                    // The generic get takes its type from the declared local, so no explicit cast
                    // appears here.
                    __initialRoute = savedStateHandle["initialRoute"]
                } else {
                    throw UnsupportedOperationException(BlikPaymentDialogRoute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialRoute == null) {
                    throw IllegalArgumentException("Argument \"initialRoute\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialRoute\" is missing and does not have an android:defaultValue")
            }
            return BlikPaymentRouterHostFragmentArgs(__orderId, __initialRoute)
        }
    }
}
