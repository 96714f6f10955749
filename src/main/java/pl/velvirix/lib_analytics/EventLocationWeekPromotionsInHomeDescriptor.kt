/*
 * Supplies the serializer for EventLocation.WeekPromotionsInHome as a function object, suppressing
 * visibility errors so the library-internal ObjectSerializer is reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the WeekPromotionsInHome object on every call.
internal object EventLocationWeekPromotionsInHomeDescriptor : () -> KSerializer<EventLocation.WeekPromotionsInHome> {
    /**
     * The serial name is hard-coded, so moving or renaming the class does not change it.
     */
    override fun invoke(): KSerializer<EventLocation.WeekPromotionsInHome> =
        ObjectSerializer<EventLocation.WeekPromotionsInHome> ("pl.velvirix.lib_analytics.EventLocation.WeekPromotionsInHome", EventLocation.WeekPromotionsInHome, emptyArray())
}
