/*
 * Returns, via invoke, a serializer for the EventLocation.RecommendedInSearchResult singleton; the
 * suppressed visibility errors allow direct use of kotlinx.serialization's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the RecommendedInSearchResult object on every call.
internal object EventLocationRecommendedInSearchResultDescriptor : () -> KSerializer<EventLocation.RecommendedInSearchResult> {
    /**
     * The serial name equals the qualified class name; the empty array adds no class annotations.
     */
    override fun invoke(): KSerializer<EventLocation.RecommendedInSearchResult> =
        ObjectSerializer<EventLocation.RecommendedInSearchResult> ("pl.velvirix.lib_analytics.EventLocation.RecommendedInSearchResult", EventLocation.RecommendedInSearchResult, emptyArray())
}
