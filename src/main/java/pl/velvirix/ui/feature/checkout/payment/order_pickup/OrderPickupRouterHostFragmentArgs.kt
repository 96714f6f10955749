/*
 * Carries one required navigation argument, `orderPickupType`, and moves it into and out of a
 * `Bundle` or a `SavedStateHandle` under the fixed key "orderPickupType". The write methods choose
 * how to store the value by checking, via reflection on the `OrderPickupType` class, whether it is
 * Parcelable first and Serializable second, and they throw if it is neither. The read methods run
 * the same class check, then require the key to be present and its value non-null, throwing
 * `IllegalArgumentException` otherwise. Reads and writes only pair up because both sides use the
 * same key string.
 */
package pl.velvirix.ui.feature.checkout.payment.order_pickup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs

data class OrderPickupRouterHostFragmentArgs(
    val orderPickupType: OrderPickupType,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // The check runs on the declared class, not on the runtime instance. A type implementing
        // both interfaces takes the Parcelable branch, and a Kotlin enum passes the Serializable
        // branch because Java enums are Serializable.
        if (Parcelable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
            putParcelable(
                "orderPickupType",
                this@OrderPickupRouterHostFragmentArgs.orderPickupType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
            putSerializable(
                "orderPickupType",
                this@OrderPickupRouterHostFragmentArgs.orderPickupType as Serializable
            )
        } else {
            throw UnsupportedOperationException(OrderPickupType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Mirrors `toBundle`, but stores the value with `set` into a fresh `SavedStateHandle`.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
            set(
                "orderPickupType",
                this@OrderPickupRouterHostFragmentArgs.orderPickupType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
            set(
                "orderPickupType",
                this@OrderPickupRouterHostFragmentArgs.orderPickupType as Serializable
            )
        } else {
            throw UnsupportedOperationException(OrderPickupType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPickupRouterHostFragmentArgs {
            // Sets the class loader before reading, so the bundle can rebuild Parcelable classes
            // defined by the app when unparcelling.
            bundle.classLoader = OrderPickupRouterHostFragmentArgs::class.java.classLoader
            val __orderPickupType : OrderPickupType?
            if (bundle.containsKey("orderPickupType")) {
                if (Parcelable::class.java.isAssignableFrom(OrderPickupType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
                    // Casts to the nullable type so that a stored null reaches the explicit check
                    // below. A value of an unrelated type would fail here with
                    // `ClassCastException`.
                    __orderPickupType = bundle.get("orderPickupType") as OrderPickupType?
                } else {
                    throw UnsupportedOperationException(OrderPickupType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__orderPickupType == null) {
                    throw IllegalArgumentException("Argument \"orderPickupType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is an error; there is no fallback value.
                throw IllegalArgumentException("Required argument \"orderPickupType\" is missing and does not have an android:defaultValue")
            }
            return OrderPickupRouterHostFragmentArgs(__orderPickupType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderPickupRouterHostFragmentArgs {
            val __orderPickupType : OrderPickupType?
            if (savedStateHandle.contains("orderPickupType")) {
                if (Parcelable::class.java.isAssignableFrom(OrderPickupType::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderPickupType::class.java)) {
                    // The type argument of `get` is inferred from the declared `OrderPickupType?`,
                    // so no cast appears here and a null value falls through to the check below.
                    __orderPickupType = savedStateHandle.get("orderPickupType")
                } else {
                    throw UnsupportedOperationException(OrderPickupType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__orderPickupType == null) {
                    throw IllegalArgumentException("Argument \"orderPickupType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderPickupType\" is missing and does not have an android:defaultValue")
            }
            return OrderPickupRouterHostFragmentArgs(__orderPickupType)
        }
    }
}
