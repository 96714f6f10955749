/*
 * Holds the single required BoxRarityType argument of a navigation destination and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "boxRarityType". The two to-methods
 * write that key and the two companion from-methods read it back, so the key string must stay the
 * same in all four. Each path picks Parcelable or Serializable storage by a runtime class check
 * and throws UnsupportedOperationException when BoxRarityType is neither.
 */
package pl.velvirix.ui.feature.box.recently_drawn_promotions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_service.model.BoxRarityType

/**
 * Implements NavArgs so it can serve as destination arguments; as a data class, its equality and
 * copy depend on boxRarityType alone.
 */
data class RecentlyDrawnPromotionsArgs(
    val boxRarityType: BoxRarityType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable; an enum that is not Parcelable still reaches the second branch because
        // java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
            result.putParcelable("boxRarityType", this.boxRarityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
            result.putSerializable("boxRarityType", this.boxRarityType as Serializable)
        } else {
            throw UnsupportedOperationException(BoxRarityType::class.java.name +
                " must implement Parcelable or Serializable or must" +
                " be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same order of type checks as toBundle, but stores the value in a
     * new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
            result.set("boxRarityType", this.boxRarityType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
            result.set("boxRarityType", this.boxRarityType as Serializable)
        } else {
            throw UnsupportedOperationException(BoxRarityType::class.java.name +
                " must implement Parcelable or Serializable or must" +
                " be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "RecentlyDrawnPromotionsRouterHostFragmentArgs(boxRarityType=" + boxRarityType + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecentlyDrawnPromotionsArgs {
            // Setting this class's loader lets the Bundle rebuild app-defined classes when it
            // unparcels them; with the default loader, reading such a value can fail with
            // ClassNotFoundException.
            bundle.classLoader = RecentlyDrawnPromotionsArgs::class.java.classLoader
            val __boxRarityType : BoxRarityType?
            if (bundle.containsKey("boxRarityType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
                    // If the key holds a value of another type, this cast throws
                    // ClassCastException; a stored null passes the cast and is rejected by the
                    // check below.
                    __boxRarityType = bundle.get("boxRarityType") as BoxRarityType?
                } else {
                    throw UnsupportedOperationException(BoxRarityType::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
                // A key that is present but maps to null is refused as well, so the constructor
                // only receives a non-null value.
                if (__boxRarityType == null) {
                    throw IllegalArgumentException("Argument \"boxRarityType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxRarityType\" is missing and does not have an android:defaultValue")
            }
            return RecentlyDrawnPromotionsArgs(__boxRarityType)
        }

        /**
         * Follows the same rules as fromBundle: a missing key or a null value throws
         * IllegalArgumentException. The generic get takes its type from __boxRarityType.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RecentlyDrawnPromotionsArgs {
            val __boxRarityType : BoxRarityType?
            if (savedStateHandle.contains("boxRarityType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxRarityType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BoxRarityType::class.java)) {
                    __boxRarityType = savedStateHandle["boxRarityType"]
                } else {
                    throw UnsupportedOperationException(BoxRarityType::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
                }
                if (__boxRarityType == null) {
                    throw IllegalArgumentException("Argument \"boxRarityType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxRarityType\" is missing and does not have an android:defaultValue")
            }
            return RecentlyDrawnPromotionsArgs(__boxRarityType)
        }
    }
}
