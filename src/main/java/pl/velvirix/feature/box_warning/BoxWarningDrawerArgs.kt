/*
 * Carries the box warning drawer's two navigation arguments, an origin and a target, and converts
 * them to and from a Bundle or a SavedStateHandle under the fixed keys "requestOrigin" and
 * "requestTarget". The writers choose how to store each value at runtime: they check whether the
 * declared type implements Parcelable, then Serializable. The readers make the same check and cast
 * the stored value back. Both arguments are required, so each reader throws when a key is absent
 * or holds null. Keys written by toBundle or toSavedStateHandle must therefore match what
 * fromBundle or fromSavedStateHandle look up.
 */
package pl.velvirix.feature.box_warning

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import java.io.Serializable
import androidx.navigation.NavArgs
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestOrigin
import pl.velvirix.lib_ui_common.box_warning.BoxWarningRequestTarget

/**
 * As a data class, equality and hashCode cover both arguments, so two instances with equal origin
 * and target compare equal.
 */
data class BoxWarningDrawerArgs(
    val requestOrigin: BoxWarningRequestOrigin,
    val requestTarget: BoxWarningRequestTarget
) : NavArgs {

    /**
     * Builds a new Bundle holding both arguments. fromBundle reads it back by the same keys, so
     * renaming a key on one side breaks the other.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. The test is on the declared class, not on the class of the value at
        // runtime.
        if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
            result.putParcelable("requestOrigin", this.requestOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
            result.putSerializable("requestOrigin", this.requestOrigin as Serializable)
        } else {
            // Reached only when the declared type implements neither interface. The whole
            // conversion then throws and no partially filled Bundle is returned.
            throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
            result.putParcelable("requestTarget", this.requestTarget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
            result.putSerializable("requestTarget", this.requestTarget as Serializable)
        } else {
            throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same branching and keys as toBundle, but stores into a new SavedStateHandle so that
     * fromSavedStateHandle can read the result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
            result.set("requestOrigin", this.requestOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java)) {
            result.set("requestOrigin", this.requestOrigin as Serializable)
        } else {
            throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
            result.set("requestTarget", this.requestTarget as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java)) {
            result.set("requestTarget", this.requestTarget as Serializable)
        } else {
            throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxWarningDrawerArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled from the Bundle.
            bundle.setClassLoader(BoxWarningDrawerArgs::class.java.classLoader)
            // Declared nullable because the Bundle lookup can yield null. The null check below
            // then lets the final constructor call receive a non-null value.
            val __requestOrigin: BoxWarningRequestOrigin?
            if (bundle.containsKey("requestOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        BoxWarningRequestOrigin::class.java
                    )
                ) {
                    // The untyped bundle[key] lookup is cast to the nullable type, so a value of
                    // some unrelated type under this key fails with ClassCastException instead of
                    // the checks below.
                    __requestOrigin =
                        bundle["requestOrigin"] as BoxWarningRequestOrigin?
                    if (__requestOrigin == null) {
                        throw IllegalArgumentException(
                            "Argument \"requestOrigin\" is marked as non-null " + "but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is an error, never a default. For example, a Bundle holding only
                // "requestTarget" fails here before the target is even read.
                throw IllegalArgumentException("Required argument \"requestOrigin\" is missing and does not have an android:defaultValue")
            }

            val __requestTarget: BoxWarningRequestTarget?
            if (bundle.containsKey("requestTarget")) {
                if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) || Serializable::class.java.isAssignableFrom(
                        BoxWarningRequestTarget::class.java
                    )
                ) {
                    __requestTarget =
                        bundle["requestTarget"] as BoxWarningRequestTarget?
                    if (__requestTarget == null) {
                        throw IllegalArgumentException(
                            "Argument \"requestTarget\" is marked as non-null " + "but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestTarget\" is missing and does not have an android:defaultValue")
            }

            // Every missing or null path above throws, so both locals are known non-null here.
            return BoxWarningDrawerArgs(__requestOrigin, __requestTarget)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BoxWarningDrawerArgs {
            // Applies the same checks as fromBundle to a SavedStateHandle. contains separates a
            // missing key, which fails at the outer else, from a key stored with a null value,
            // which fails at the null check.
            val __requestOrigin: BoxWarningRequestOrigin?
            if (savedStateHandle.contains("requestOrigin")) {
                if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        BoxWarningRequestOrigin::class.java
                    )
                ) {
                    __requestOrigin =
                        savedStateHandle.get<BoxWarningRequestOrigin>("requestOrigin")
                    if (__requestOrigin == null) {
                        throw IllegalArgumentException(
                            "Argument \"requestOrigin\" is marked as non-null " + "but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BoxWarningRequestOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestOrigin\" is missing and does not have an android:defaultValue")
            }

            val __requestTarget: BoxWarningRequestTarget?
            if (savedStateHandle.contains("requestTarget")) {
                if (Parcelable::class.java.isAssignableFrom(BoxWarningRequestTarget::class.java) || Serializable::class.java.isAssignableFrom(
                        BoxWarningRequestTarget::class.java
                    )
                ) {
                    __requestTarget =
                        savedStateHandle.get<BoxWarningRequestTarget>("requestTarget")
                    if (__requestTarget == null) {
                        throw IllegalArgumentException(
                            "Argument \"requestTarget\" is marked as non-null " + "but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(BoxWarningRequestTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestTarget\" is missing and does not have an android:defaultValue")
            }

            return BoxWarningDrawerArgs(__requestOrigin, __requestTarget)
        }
    }

    /**
     * Builds the text from each argument's own toString, so the detail it shows depends on those
     * two types.
     */
    override fun toString(): String {
        return "BoxWarningDrawerRouterHostFragmentArgs(requestOrigin=" + this.requestOrigin + ", requestTarget=" + this.requestTarget + ")"
    }
}
