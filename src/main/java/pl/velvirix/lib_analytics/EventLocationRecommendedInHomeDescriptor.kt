/*
 * Wraps creation of the EventLocation.RecommendedInHome singleton's serializer in a function
 * object, suppressing visibility checks so the internal ObjectSerializer can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the RecommendedInHome object on every call.
internal object EventLocationRecommendedInHomeDescriptor : () -> KSerializer<EventLocation.RecommendedInHome> {
    /**
     * No class annotations are passed, so the descriptor carries none.
     */
    override fun invoke(): KSerializer<EventLocation.RecommendedInHome> =
        ObjectSerializer<EventLocation.RecommendedInHome> ("pl.velvirix.lib_analytics.EventLocation.RecommendedInHome", EventLocation.RecommendedInHome, emptyArray())
}
