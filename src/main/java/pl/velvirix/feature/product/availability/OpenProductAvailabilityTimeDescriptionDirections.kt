package pl.velvirix.feature.product.availability

import android.os.Bundle
import m5.m_2
import pl.velvirix.feature.product.R

/**
 * The private constructor leaves create as the only entry point.
 */
class OpenProductAvailabilityTimeDescriptionDirections private constructor () {
    companion object {
        fun create (
            productId : String ,
            availabilityText : String ,
            availabilityTooltip : String
        ) : m_2 = OpenProductAvailabilityTimeDescription (
            productId = productId ,
            availabilityText = availabilityText ,
            availabilityTooltip = availabilityTooltip
        )
    }

    /**
     * As a data class, two directions with equal ids and texts compare equal.
     */
    private data class OpenProductAvailabilityTimeDescription (
        val productId : String ,
        val availabilityText : String ,
        val availabilityTooltip : String
    ) : m_2 {
        private val actionId : Int = R . id . openProductAvailabilityTimeDescription

        /**
         * The keys must match the names the destination reads. All three strings are always
         * written, even when empty.
         */
        override fun a () : Bundle {
            val bundle = Bundle ()
            bundle . putString ("productId" , this . productId )
            bundle . putString ("availabilityText" , this . availabilityText )
            bundle . putString ("availabilityTooltip" , this . availabilityTooltip )
            return bundle
        }

        override fun b () : Int = actionId
    }
}
