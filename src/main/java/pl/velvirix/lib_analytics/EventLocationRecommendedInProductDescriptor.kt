/*
 * Creates the kotlinx.serialization serializer for the EventLocation.RecommendedInProduct object
 * on demand; visibility suppression lets this module construct the library-internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the RecommendedInProduct object on every call.
internal object EventLocationRecommendedInProductDescriptor : () -> KSerializer<EventLocation.RecommendedInProduct> {
    /**
     * The object itself is passed in, so deserialization returns it rather than constructing a new
     * one.
     */
    override fun invoke(): KSerializer<EventLocation.RecommendedInProduct> =
        ObjectSerializer<EventLocation.RecommendedInProduct> ("pl.velvirix.lib_analytics.EventLocation.RecommendedInProduct", EventLocation.RecommendedInProduct, emptyArray())
}
