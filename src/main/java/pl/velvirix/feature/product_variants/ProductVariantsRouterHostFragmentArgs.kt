/*
 * Carries the two required navigation arguments of a product-variants host screen and converts
 * them to and from a Bundle or a SavedStateHandle. Writers and readers share the key strings
 * "initialRouteData" and "requestingFragment", so a value written by toBundle or
 * toSavedStateHandle comes back through the matching from-method only while those keys stay
 * identical. For each value, the declared class is checked at runtime for Parcelable first and
 * then Serializable. A type that is neither makes every method throw
 * UnsupportedOperationException.
 */
package pl.velvirix.feature.product_variants

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes

/**
 * Both properties are non-null, so any missing or null input makes fromBundle and
 * fromSavedStateHandle throw rather than fall back to a default.
 */
data class ProductVariantsRouterHostFragmentArgs(
    val initialRouteData: ProductVariantsRoutes.ProductVariants.Data,
    val requestingFragment: ProductVariantsRequestingFragment
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call, holding exactly the two entries under their fixed keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, not on the runtime object, so a Data type that
        // implements both interfaces is always stored with putParcelable, because the Parcelable
        // branch is checked first.
        if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
            result.putParcelable("initialRouteData", this.initialRouteData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
            result.putSerializable("initialRouteData", this.initialRouteData as Serializable)
        } else {
            // Reached only when the declared type implements neither interface; no partial Bundle
            // is returned.
            throw UnsupportedOperationException(
              ProductVariantsRoutes.ProductVariants.Data::class.java
                .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable choice is made independently for the second
        // argument, so the two entries may be stored by different mechanisms.
        if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
            result.putParcelable("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
            result.putSerializable("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException(
              ProductVariantsRequestingFragment::class.java
                .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores the values through SavedStateHandle.set, keeping the same keys
     * and the same branch order.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
            result.set("initialRouteData", this.initialRouteData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
            result.set("initialRouteData", this.initialRouteData as Serializable)
        } else {
            throw UnsupportedOperationException(
              ProductVariantsRoutes.ProductVariants.Data::class.java
                .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
            result.set("requestingFragment", this.requestingFragment as Serializable)
        } else {
            throw UnsupportedOperationException(
              ProductVariantsRequestingFragment::class.java
                .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductVariantsRouterHostFragmentArgs {
            // Sets this class's loader on the Bundle before any get, so Parcelable or Serializable
            // values of this module's types can be resolved during unmarshalling.
            bundle.setClassLoader(ProductVariantsRouterHostFragmentArgs::class.java.classLoader)
            // Checks run in a fixed order: key present, type supported, value non-null, first for
            // initialRouteData and then for requestingFragment. For example, a Bundle missing both
            // keys reports only initialRouteData as missing.
            if (bundle.containsKey("initialRouteData")) {
                if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java) ||
                  Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                    // The untyped get is cast to the nullable type, so a value of some other class
                    // stored under this key fails with ClassCastException rather than with one of
                    // the messages below.
                    val initialRouteData = bundle.get("initialRouteData") as ProductVariantsRoutes.ProductVariants.Data?
                    if (initialRouteData != null) {
                        // Reached only after initialRouteData has been read as non-null.
                        if (bundle.containsKey("requestingFragment")) {
                            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java) ||
                              Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                                val requestingFragment = bundle.get("requestingFragment") as ProductVariantsRequestingFragment?
                                if (requestingFragment != null)
                                    return ProductVariantsRouterHostFragmentArgs(initialRouteData, requestingFragment)
                                throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.")
                            }
                            throw UnsupportedOperationException(
                              ProductVariantsRequestingFragment::class.java
                                .name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        // A present key with a null value is reported separately, with the "marked
                        // as non-null" message, distinguishing it from this missing-key case.
                        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Argument \"initialRouteData\" is marked as non-null but was passed a null value.")
                }
                throw UnsupportedOperationException(
                  ProductVariantsRoutes.ProductVariants.Data::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Thrown when the key is absent altogether, before any type check on the first
            // argument.
            throw IllegalArgumentException("Required argument \"initialRouteData\" is missing and does not have an android:defaultValue")
        }

        /**
         * Follows the same order of checks as fromBundle, but on a SavedStateHandle, and sets no
         * class loader beforehand.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductVariantsRouterHostFragmentArgs {
            if (savedStateHandle.contains("initialRouteData")) {
                if (Parcelable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java) ||
                  Serializable::class.java.isAssignableFrom(ProductVariantsRoutes.ProductVariants.Data::class.java)) {
                    // The handle returns the stored object as is, and the nullable cast keeps a
                    // key with a null value going to the explicit null check that follows.
                    val initialRouteData = savedStateHandle.get("initialRouteData") as ProductVariantsRoutes.ProductVariants.Data?
                    if (initialRouteData != null) {
                        if (savedStateHandle.contains("requestingFragment")) {
                            if (Parcelable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java) ||
                              Serializable::class.java.isAssignableFrom(ProductVariantsRequestingFragment::class.java)) {
                                val requestingFragment = savedStateHandle.get("requestingFragment") as ProductVariantsRequestingFragment?
                                if (requestingFragment != null)
                                    return ProductVariantsRouterHostFragmentArgs(initialRouteData, requestingFragment)
                                throw IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value")
                            }
                            throw UnsupportedOperationException(
                              ProductVariantsRequestingFragment::class.java
                                .name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        // Reached when initialRouteData is valid but the handle has no
                        // requestingFragment key.
                        throw IllegalArgumentException("Required argument \"requestingFragment\" is missing and does not have an android:defaultValue")
                    }
                    throw IllegalArgumentException("Argument \"initialRouteData\" is marked as non-null but was passed a null value")
                }
                throw UnsupportedOperationException(
                  ProductVariantsRoutes.ProductVariants.Data::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Thrown when the handle has no initialRouteData key. A valid requestingFragment alone
            // is never enough to build the arguments.
            throw IllegalArgumentException("Required argument \"initialRouteData\" is missing and does not have an android:defaultValue")
        }
    }
}
