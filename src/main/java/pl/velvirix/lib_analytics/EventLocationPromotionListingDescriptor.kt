/*
 * Supplies a serializer for the EventLocation.PromotionListing singleton as a function object; the
 * suppression permits calling ObjectSerializer, which is internal to kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the PromotionListing object on every call.
internal object EventLocationPromotionListingDescriptor : () -> KSerializer<EventLocation.PromotionListing> {
    /**
     * Encodes an empty structure; decoding returns the same singleton instance.
     */
    override fun invoke(): KSerializer<EventLocation.PromotionListing> =
        ObjectSerializer<EventLocation.PromotionListing> ("pl.velvirix.lib_analytics.EventLocation.PromotionListing", EventLocation.PromotionListing, emptyArray())
}
