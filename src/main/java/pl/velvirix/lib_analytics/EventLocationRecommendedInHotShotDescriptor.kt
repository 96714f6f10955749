/*
 * Provides the serializer for EventLocation.RecommendedInHotShot through invoke; the file
 * suppression lets it reach kotlinx.serialization's internal ObjectSerializer class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the RecommendedInHotShot object on every call.
internal object EventLocationRecommendedInHotShotDescriptor : () -> KSerializer<EventLocation.RecommendedInHotShot> {
    /**
     * Decoding accepts no elements and hands back the existing RecommendedInHotShot instance.
     */
    override fun invoke(): KSerializer<EventLocation.RecommendedInHotShot> =
        ObjectSerializer<EventLocation.RecommendedInHotShot> ("pl.velvirix.lib_analytics.EventLocation.RecommendedInHotShot", EventLocation.RecommendedInHotShot, emptyArray())
}
