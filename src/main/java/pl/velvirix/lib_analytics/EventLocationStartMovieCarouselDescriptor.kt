/*
 * Gives the EventLocation.StartMovieCarousel singleton a kotlinx.serialization serializer through
 * a function object; visibility suppression is needed for the internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the StartMovieCarousel object on every call.
internal object EventLocationStartMovieCarouselDescriptor : () -> KSerializer<EventLocation.StartMovieCarousel> {
    /**
     * Decoding returns the existing singleton, not a copy.
     */
    override fun invoke(): KSerializer<EventLocation.StartMovieCarousel> =
        ObjectSerializer<EventLocation.StartMovieCarousel> ("pl.velvirix.lib_analytics.EventLocation.StartMovieCarousel", EventLocation.StartMovieCarousel, emptyArray())
}
