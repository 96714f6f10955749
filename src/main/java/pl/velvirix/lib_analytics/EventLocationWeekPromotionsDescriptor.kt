@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the WeekPromotions object on every call.
internal object EventLocationWeekPromotionsDescriptor : () -> KSerializer<EventLocation.WeekPromotions> {
    /**
     * WeekPromotions and WeekPromotionsInHome have different serial names. The sealed serializer
     * tells them apart only by that string.
     */
    override fun invoke(): KSerializer<EventLocation.WeekPromotions> =
        ObjectSerializer<EventLocation.WeekPromotions> ("pl.velvirix.lib_analytics.EventLocation.WeekPromotions", EventLocation.WeekPromotions, emptyArray())
}
