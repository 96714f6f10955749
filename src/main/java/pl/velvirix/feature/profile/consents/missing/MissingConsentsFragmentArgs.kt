/*
 * Carries the three navigation arguments for the missing-consents screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "consentsData", "logoutOnUnacceptedConsents"
 * and "accountConnected". toBundle and toSavedStateHandle write all three values, and fromBundle
 * and fromSavedStateHandle read them back, requiring every key to be present and non-null. The
 * consents payload is stored as Parcelable if its class implements that interface, otherwise as
 * Serializable, and any other class makes each conversion throw UnsupportedOperationException. The
 * key strings must stay identical across all four methods for a round trip to work.
 */
package pl.velvirix.feature.profile.consents.missing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData

/**
 * All three properties are required and have no defaults, so a reader fails if any one of them is
 * absent.
 */
data class MissingConsentsFragmentArgs(
    val consentsData: MissingConsentsData,
    val logoutOnUnacceptedConsents: Boolean,
    val accountConnected: Boolean,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The check inspects the declared class rather than the runtime object, so every instance
        // takes the same branch; Parcelable is tested first, so a class implementing both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
            putParcelable("consentsData", consentsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
            putSerializable("consentsData", consentsData as Serializable)
        } else {
            // Thrown before the booleans are written, so no partly filled Bundle escapes to the
            // caller.
            throw UnsupportedOperationException(MissingConsentsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are stored as primitives, which is what fromBundle's getBoolean expects under
        // these keys.
        putBoolean("logoutOnUnacceptedConsents", logoutOnUnacceptedConsents)
        putBoolean("accountConnected", accountConnected)
    }

    /**
     * Uses the same keys and the same type check as toBundle, so fromSavedStateHandle can read the
     * result back.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
            set("consentsData", consentsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
            set("consentsData", consentsData as Serializable)
        } else {
            throw UnsupportedOperationException(MissingConsentsData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        set("logoutOnUnacceptedConsents", logoutOnUnacceptedConsents)
        set("accountConnected", accountConnected)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingConsentsFragmentArgs {
            // Set before any read so the app's own consents class can be resolved while the Bundle
            // is unmarshalled; without it, reading the payload could fail to find the class.
            bundle.classLoader = MissingConsentsFragmentArgs::class.java.classLoader
            val __consentsData : MissingConsentsData?
            if (bundle.containsKey("consentsData")) {
                if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
                    // Bundle.get returns an untyped value; casting to the nullable type lets a
                    // stored null pass through to the explicit check below instead of failing in
                    // the cast.
                    __consentsData = bundle.get("consentsData") as MissingConsentsData?
                } else {
                    throw UnsupportedOperationException(MissingConsentsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, which keeps consentsData
                // non-null.
                if (__consentsData == null) {
                    throw IllegalArgumentException("Argument \"consentsData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consentsData\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __logoutOnUnacceptedConsents : Boolean
            if (bundle.containsKey("logoutOnUnacceptedConsents")) {
                // The containsKey guard matters because getBoolean returns false for an absent
                // key, which would hide a missing argument behind a plausible value.
                __logoutOnUnacceptedConsents = bundle.getBoolean("logoutOnUnacceptedConsents")
            } else {
                throw IllegalArgumentException("Required argument \"logoutOnUnacceptedConsents\" " +
                        "is missing and does not have an android:defaultValue")
            }
            val __accountConnected : Boolean
            if (bundle.containsKey("accountConnected")) {
                __accountConnected = bundle.getBoolean("accountConnected")
            } else {
                throw IllegalArgumentException("Required argument \"accountConnected\" " +
                        "is missing and does not have an android:defaultValue")
            }
            return MissingConsentsFragmentArgs(
                __consentsData,
                __logoutOnUnacceptedConsents,
                __accountConnected,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MissingConsentsFragmentArgs {
            // No class loader step is needed here because the handle already holds the values as
            // objects.
            val __consentsData : MissingConsentsData?
            if (savedStateHandle.contains("consentsData")) {
                if (Parcelable::class.java.isAssignableFrom(MissingConsentsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(MissingConsentsData::class.java)) {
                    __consentsData = savedStateHandle.get<MissingConsentsData?>("consentsData")
                } else {
                    throw UnsupportedOperationException(MissingConsentsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__consentsData == null) {
                    throw IllegalArgumentException("Argument \"consentsData\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consentsData\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __logoutOnUnacceptedConsents : Boolean?
            if (savedStateHandle.contains("logoutOnUnacceptedConsents")) {
                // Read as a nullable Boolean because the handle can hold an explicit null under an
                // existing key, and that case gets its own error message.
                __logoutOnUnacceptedConsents = savedStateHandle["logoutOnUnacceptedConsents"]
                if (__logoutOnUnacceptedConsents == null) {
                    throw IllegalArgumentException("Argument \"logoutOnUnacceptedConsents\" of type " +
                            "boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"logoutOnUnacceptedConsents\" " +
                        "is missing and does not have an android:defaultValue")
            }
            val __accountConnected : Boolean?
            if (savedStateHandle.contains("accountConnected")) {
                __accountConnected = savedStateHandle["accountConnected"]
                if (__accountConnected == null) {
                    throw IllegalArgumentException("Argument \"accountConnected\" of type " +
                            "boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountConnected\" " +
                        "is missing and does not have an android:defaultValue")
            }
            // After the null checks above, smart casts let the nullable locals be passed as the
            // constructor's non-null arguments.
            return MissingConsentsFragmentArgs(
                __consentsData,
                __logoutOnUnacceptedConsents,
                __accountConnected,
            )
        }
    }
}
