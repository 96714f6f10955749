/*
 * Moves FillAccountDataArguments into and out of a Bundle or a SavedStateHandle under the single
 * key "fillAccountDataArguments". The two factory methods check three things in order: that the
 * key exists, that the argument class is Parcelable or Serializable, and that the stored value is
 * non-null. Each failed check throws. toBundle and toSavedStateHandle write the value through
 * whichever of those interfaces the class implements. A Bundle written by toBundle reads back
 * through fromBundle, and a SavedStateHandle written by toSavedStateHandle reads back through
 * fromSavedStateHandle, because both sides use the same key.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FillAccountDataFragmentArgs(val fillAccountDataArguments: FillAccountDataArguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FillAccountDataFragmentArgs {
            // The Bundle needs this class loader before the read so that a parcelled
            // FillAccountDataArguments can be resolved to its own class.
            bundle.classLoader = FillAccountDataFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("fillAccountDataArguments")) {
                throw IllegalArgumentException("Required argument \"fillAccountDataArguments\" is missing and does not have an android:defaultValue")
            } else {
                // The check runs on the class, not on the stored value, so it gives the same
                // result on every call. Enum classes pass through the Serializable branch.
                if (!(Parcelable::class.java.isAssignableFrom(FillAccountDataArguments::class.java) || Serializable::class.java.isAssignableFrom(FillAccountDataArguments::class.java))) {
                    throw UnsupportedOperationException(FillAccountDataArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null passes containsKey and then throws here. A
                // value of another type makes the cast throw ClassCastException.
                val fillAccountDataArguments = bundle["fillAccountDataArguments"] as FillAccountDataArguments?
                    ?: throw IllegalArgumentException("Argument \"fillAccountDataArguments\" is marked as non-null but was passed a null value.")
                return FillAccountDataFragmentArgs(fillAccountDataArguments)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FillAccountDataFragmentArgs {
            if (!savedStateHandle.contains("fillAccountDataArguments")) {
                throw IllegalArgumentException("Required argument \"fillAccountDataArguments\" is missing and does not have an android:defaultValue")
            } else {
                if (!(Parcelable::class.java.isAssignableFrom(FillAccountDataArguments::class.java) || Serializable::class.java.isAssignableFrom(FillAccountDataArguments::class.java))) {
                    throw UnsupportedOperationException(
                        FillAccountDataArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // As in fromBundle, a key that exists but holds null throws
                // IllegalArgumentException here.
                val fillAccountDataArguments = savedStateHandle.get<FillAccountDataArguments>("fillAccountDataArguments")
                    ?: throw IllegalArgumentException("Argument \"fillAccountDataArguments\" is marked as non-null but was passed a null value")
                return FillAccountDataFragmentArgs(fillAccountDataArguments)
            }
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
            result.putParcelable("fillAccountDataArguments", this.fillAccountDataArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
            result.putSerializable("fillAccountDataArguments", this.fillAccountDataArguments as Serializable)
        } else {
            throw UnsupportedOperationException(FillAccountDataArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
            result["fillAccountDataArguments"] = this.fillAccountDataArguments as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FillAccountDataArguments::class.java)) {
            result["fillAccountDataArguments"] = this.fillAccountDataArguments as Serializable
        } else {
            throw UnsupportedOperationException(FillAccountDataArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "FillAccountDataRouterHostFragmentArgs(fillAccountDataArguments=$fillAccountDataArguments)"
    }
}
