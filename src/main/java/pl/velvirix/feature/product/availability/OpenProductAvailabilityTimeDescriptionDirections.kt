/*
 * Builds the navigation action that opens the product availability time description and carries
 * three strings as its arguments. Callers only get it through create, which returns the private
 * data class typed as plain NavDirections. Navigation reads actionId to pick the action and
 * arguments to get a new Bundle whose keys match the property names.
 */
package pl.velvirix.feature.product.availability

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.velvirix.feature.product.R

class OpenProductAvailabilityTimeDescriptionDirections private constructor () {
    companion object {
        fun create (
            productId : String ,
            availabilityText : String ,
            availabilityTooltip : String
        ) : NavDirections = OpenProductAvailabilityTimeDescription (
            productId = productId ,
            availabilityText = availabilityText ,
            availabilityTooltip = availabilityTooltip
        )
    }

    private data class OpenProductAvailabilityTimeDescription (
        val productId : String ,
        val availabilityText : String ,
        val availabilityTooltip : String
    ) : NavDirections {
        /**
         * Navigation uses this generated resource id to choose which action of the graph to
         * follow.
         */
        override val actionId : Int = R . id . openProductAvailabilityTimeDescription

        override val arguments : Bundle get () {
            val bundle = Bundle ()
            bundle . putString ("productId" , this . productId )
            bundle . putString ("availabilityText" , this . availabilityText )
            bundle . putString ("availabilityTooltip" , this . availabilityTooltip )
            return bundle
        }
    }
}
