/*
 * Carries the product screen's arguments, a required view type and an optional list event
 * location, and converts them to and from a Bundle or a SavedStateHandle. Each value is stored
 * under a key equal to its property name, so the writers and readers here must keep those string
 * keys identical. Writing picks Parcelable over Serializable by checking the declared class.
 * Reading throws IllegalArgumentException when viewType is absent or null, while an absent
 * listEventLocation simply becomes null.
 */
package pl.velvirix.feature.product

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_ui_common.product.ProductViewType

/**
 * Equality and hashing come from the two constructor properties, so two instances with the same
 * view type and location compare equal.
 */
data class ProductNavArgs(
    val viewType: ProductViewType,
    val listEventLocation: EventLocation? = null
) : NavArgs {
    /**
     * The isAssignableFrom checks test the declared classes, not the runtime values, so the same
     * branch is taken on every call; viewType is required, so having neither interface is an
     * error.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
            result.putParcelable("viewType", this.viewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
            result.putSerializable("viewType", this.viewType as Serializable)
        } else {
            throw UnsupportedOperationException(ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null listEventLocation is still written, leaving the key present with a null value
        // that fromBundle reads back as null; if EventLocation had neither interface the key would
        // be skipped and would also read back as null.
        if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
            result.putParcelable("listEventLocation", this.listEventLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
            result.putSerializable("listEventLocation", this.listEventLocation as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and branch for branch, so a handle built here can be read back
     * by fromSavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductViewType::class.java)) {
            result.set("viewType", this.viewType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductViewType::class.java)) {
            result.set("viewType", this.viewType as Serializable)
        } else {
            throw UnsupportedOperationException(ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(EventLocation::class.java)) {
            result.set("listEventLocation", this.listEventLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventLocation::class.java)) {
            result.set("listEventLocation", this.listEventLocation as Serializable?)
        }
        return result
    }

    override fun toString(): String {
        return "ProductFragmentArgs(viewType=" + this.viewType + ", listEventLocation=" + this.listEventLocation + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductNavArgs {
            val viewType: ProductViewType?
            val listEventLocation: EventLocation?
            bundle.setClassLoader(ProductNavArgs::class.java.classLoader)
            if (bundle.containsKey("viewType")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductViewType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProductViewType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast throws ClassCastException if some other type was stored under
                // "viewType"; a stored null passes the cast and is rejected just below.
                viewType = bundle.get("viewType") as ProductViewType?
            } else {
                throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but null is rejected separately from a missing key; a bundle
            // produced by toBundle passes here because viewType is non-null.
            if (viewType == null) {
                throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike viewType, a missing listEventLocation key is not an error and yields
                // null, matching the property's default.
                if (bundle.containsKey("listEventLocation")) {
                    if (!Parcelable::class.java.isAssignableFrom(EventLocation::class.java) && !Serializable::class.java.isAssignableFrom(
                            EventLocation::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            EventLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    listEventLocation = bundle.get("listEventLocation") as EventLocation?
                } else {
                    listEventLocation = null
                }
                return ProductNavArgs(viewType, listEventLocation)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductNavArgs {
            val viewType: ProductViewType?
            val listEventLocation: EventLocation?
            if (savedStateHandle.contains("viewType")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductViewType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProductViewType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ProductViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                viewType = savedStateHandle.get<ProductViewType>("viewType")
            } else {
                throw IllegalArgumentException("Required argument \"viewType\" is missing and does not have an android:defaultValue")
            }
            if (viewType == null) {
                throw IllegalArgumentException("Argument \"viewType\" is marked as non-null but was passed a null value")
            } else {
                if (savedStateHandle.contains("listEventLocation")) {
                    if (!Parcelable::class.java.isAssignableFrom(EventLocation::class.java) && !Serializable::class.java.isAssignableFrom(
                            EventLocation::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            EventLocation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    listEventLocation = savedStateHandle.get<EventLocation>("listEventLocation")
                } else {
                    listEventLocation = null
                }
                return ProductNavArgs(viewType, listEventLocation)
            }
        }
    }
}
