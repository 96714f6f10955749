/*
 * Acts as a serializer factory for EventLocation.SimilarProductsDrawer, typed as a function so
 * callers just invoke it; the suppression unlocks the internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the SimilarProductsDrawer object on every call.
internal object EventLocationSimilarProductsDrawerDescriptor : () -> KSerializer<EventLocation.SimilarProductsDrawer> {
    /**
     * Writes no fields and decodes back to the same object.
     */
    override fun invoke(): KSerializer<EventLocation.SimilarProductsDrawer> =
        ObjectSerializer<EventLocation.SimilarProductsDrawer> ("pl.velvirix.lib_analytics.EventLocation.SimilarProductsDrawer", EventLocation.SimilarProductsDrawer, emptyArray())
}
