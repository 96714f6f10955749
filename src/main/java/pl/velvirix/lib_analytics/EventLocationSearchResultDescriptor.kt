@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the SearchResult object on every call.
internal object EventLocationSearchResultDescriptor : () -> KSerializer<EventLocation.SearchResult> {
    /**
     * The serial name is what encoded data carries for SearchResult. Changing it breaks reading
     * values written under the old name.
     */
    override fun invoke(): KSerializer<EventLocation.SearchResult> =
        ObjectSerializer<EventLocation.SearchResult> ("pl.velvirix.lib_analytics.EventLocation.SearchResult", EventLocation.SearchResult, emptyArray())
}
