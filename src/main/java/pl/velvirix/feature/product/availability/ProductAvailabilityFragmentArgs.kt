/*
 * Holds the single required productId argument of the product availability screen and converts it
 * between a Bundle, a SavedStateHandle and this typed class. Both readers make the same checks in
 * the same order. A missing key and a null value each throw IllegalArgumentException with their
 * own message, so an absent id never turns into a default. The writers store productId under the
 * key the readers expect, so toBundle followed by fromBundle gives an equal instance.
 */
package pl.velvirix.feature.product.availability

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductAvailabilityFragmentArgs (
    val productId : String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle (bundle : Bundle) : ProductAvailabilityFragmentArgs {
            // The class loader is set before any value is read, so the Bundle is unparcelled with
            // this module's loader.
            bundle . classLoader = ProductAvailabilityFragmentArgs :: class . java . classLoader
            if (!bundle . containsKey ("productId") ) { throw IllegalArgumentException ("Required argument \"productId\" is missing and does not have an android:defaultValue") }
            val productId : String? = bundle . getString ("productId")
            if (productId == null) { throw IllegalArgumentException ("Argument \"productId\" is marked as non-null but was passed a null value.") }
            return ProductAvailabilityFragmentArgs (productId = productId )
        }

        @JvmStatic
        fun fromSavedStateHandle (savedStateHandle : SavedStateHandle) : ProductAvailabilityFragmentArgs {
            if (!savedStateHandle . contains ("productId") ) { throw IllegalArgumentException ("Required argument \"productId\" is missing and does not have an android:defaultValue") }
            val productId : String? = savedStateHandle . get < String? > ("productId")
            if (productId == null) { throw IllegalArgumentException ("Argument \"productId\" is marked as non-null but was passed a null value") }
            return ProductAvailabilityFragmentArgs (productId = productId )
        }
    }

    fun toBundle (): Bundle = Bundle () . apply { putString ("productId" , this@ProductAvailabilityFragmentArgs . productId ) }

    fun toSavedStateHandle (): SavedStateHandle = SavedStateHandle () . apply { set ("productId" , this@ProductAvailabilityFragmentArgs . productId) }
}
