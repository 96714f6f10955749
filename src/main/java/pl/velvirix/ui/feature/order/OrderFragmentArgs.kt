/*
 * Carries the order screen's arguments (a required order id, an optional Dotpay payment status and
 * request type, and two flags) and converts them to and from a Bundle or a SavedStateHandle. Each
 * writer uses the same string keys as its matching reader, so toBundle output is read back by
 * fromBundle, and toSavedStateHandle output by fromSavedStateHandle. For each Dotpay value, the
 * writers check the class at runtime to choose Parcelable or Serializable storage. The readers
 * throw UnsupportedOperationException for a present value whose class is neither. Absent optional
 * keys become null or false, while an absent or null orderId makes either reader throw
 * IllegalArgumentException.
 */
package pl.velvirix.ui.feature.order

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType

/**
 * The defaults mean only orderId must be supplied; for example, OrderFragmentArgs("42") has both
 * Dotpay values null and both flags false.
 */
data class OrderFragmentArgs(
    val orderId: String,
    val dotpayPaymentStatus: DotpayPaymentStatus? = null,
    val dotpayRequestType: DotpayRequestType? = null,
    val fromPayByLink: Boolean = false,
    val tPayCancelled: Boolean = false,
) : NavArgs {

    /**
     * Writes orderId and both flags every time. Each Dotpay value, even when null, is written
     * under its key only if its class is Parcelable or Serializable; otherwise the key is left out
     * and fromBundle yields null for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is stored through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
            result.putParcelable("dotpayPaymentStatus", dotpayPaymentStatus)
        } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
            result.putSerializable("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
        }
        result.putString("orderId", orderId)
        if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
            result.putParcelable("dotpayRequestType", dotpayRequestType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
            result.putSerializable("dotpayRequestType", dotpayRequestType as Serializable?)
        }
        // Both flags are always stored, so fromBundle reads the real value instead of its false
        // fallback.
        result.putBoolean("fromPayByLink", fromPayByLink)
        result.putBoolean("tPayCancelled", tPayCancelled)
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-first branching as toBundle, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
            result.set("dotpayPaymentStatus", dotpayPaymentStatus)
        } else if (Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
            result.set("dotpayPaymentStatus", dotpayPaymentStatus as Serializable?)
        }
        result.set("orderId", orderId)
        if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
            result.set("dotpayRequestType", dotpayRequestType)
        } else if (Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
            result.set("dotpayRequestType", dotpayRequestType as Serializable?)
        }
        result.set("fromPayByLink", fromPayByLink)
        result.set("tPayCancelled", tPayCancelled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFragmentArgs {
            // The class loader is set before any value is read, so stored Dotpay values can be
            // unmarshalled with this class's loader.
            bundle.classLoader = OrderFragmentArgs::class.java.classLoader
            // A missing key gives null, and a key written with a null value also gives null,
            // because the cast is to a nullable type.
            val dotpayPaymentStatus: DotpayPaymentStatus? = if (bundle.containsKey("dotpayPaymentStatus")) {
                // This throws whenever the class is neither Parcelable nor Serializable, even
                // though toBundle silently skips such a value; a stored value of another type
                // fails the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java) || Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                    bundle["dotpayPaymentStatus"] as DotpayPaymentStatus?
                } else {
                    throw UnsupportedOperationException(
                        DotpayPaymentStatus::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.",
                    )
                }
            } else {
                null
            }
            // For a bundle from toBundle of OrderFragmentArgs("42"), with both Dotpay classes
            // Parcelable or Serializable, the bundle holds orderId "42", both Dotpay keys mapped
            // to null and both flags false, so the rebuilt object equals the original.
            val orderId = if (bundle.containsKey("orderId")) {
                bundle.getString("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val dotpayRequestType: DotpayRequestType?
            if (bundle.containsKey("dotpayRequestType")) {
                dotpayRequestType =
                    if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java) || Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                        bundle["dotpayRequestType"] as DotpayRequestType?
                    } else {
                        throw UnsupportedOperationException(
                            DotpayRequestType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.",
                        )
                    }
            } else {
                dotpayRequestType = null
            }
            // Bundle.getBoolean returns false when the key holds no boolean, so this reader never
            // throws for a flag, unlike fromSavedStateHandle.
            val fromPayByLink: Boolean = if (bundle.containsKey("fromPayByLink")) {
                bundle.getBoolean("fromPayByLink")
            } else {
                false
            }
            val tPayCancelled: Boolean = if (bundle.containsKey("tPayCancelled")) {
                bundle.getBoolean("tPayCancelled")
            } else {
                false
            }
            return OrderFragmentArgs(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )
        }

        /**
         * Mirrors fromBundle key by key against a SavedStateHandle, with the same required-orderId
         * and Dotpay type checks; no class loader is set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderFragmentArgs {
            val dotpayPaymentStatus: DotpayPaymentStatus? =
                if (savedStateHandle.contains("dotpayPaymentStatus")) {
                    if (Parcelable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java) || Serializable::class.java.isAssignableFrom(DotpayPaymentStatus::class.java)) {
                        savedStateHandle.get<DotpayPaymentStatus>("dotpayPaymentStatus")
                    } else {
                        throw UnsupportedOperationException(
                            DotpayPaymentStatus::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.",
                        )
                    }
                } else {
                    null
                }
            val orderId = if (savedStateHandle.contains("orderId")) {
                savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val dotpayRequestType: DotpayRequestType?
            if (savedStateHandle.contains("dotpayRequestType")) {
                dotpayRequestType =
                    if (Parcelable::class.java.isAssignableFrom(DotpayRequestType::class.java) || Serializable::class.java.isAssignableFrom(DotpayRequestType::class.java)) {
                        savedStateHandle.get<DotpayRequestType>("dotpayRequestType")
                    } else {
                        throw UnsupportedOperationException(
                            DotpayRequestType::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum.",
                        )
                    }
            } else {
                dotpayRequestType = null
            }
            // A flag key that is present but mapped to null throws IllegalArgumentException here
            // instead of becoming false; only an absent key gives false.
            val fromPayByLink: Boolean = if (savedStateHandle.contains("fromPayByLink")) {
                savedStateHandle.get<Boolean>("fromPayByLink") ?: throw IllegalArgumentException("Argument \"fromPayByLink\" of type boolean does not support null values")
            } else {
                false
            }
            val tPayCancelled: Boolean = if (savedStateHandle.contains("tPayCancelled")) {
                savedStateHandle.get<Boolean>("tPayCancelled") ?: throw IllegalArgumentException("Argument \"tPayCancelled\" of type boolean does not support null values")
            } else {
                false
            }
            return OrderFragmentArgs(
                orderId,
                dotpayPaymentStatus,
                dotpayRequestType,
                fromPayByLink,
                tPayCancelled,
            )
        }
    }
}
