@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the Recommended object on every call.
internal object EventLocationRecommendedDescriptor : () -> KSerializer<EventLocation.Recommended> {
    /**
     * This encodes as an empty structure, and decoding returns the Recommended object itself
     * rather than a new instance.
     */
    override fun invoke(): KSerializer<EventLocation.Recommended> =
        ObjectSerializer<EventLocation.Recommended> ("pl.velvirix.lib_analytics.EventLocation.Recommended", EventLocation.Recommended, emptyArray())
}
