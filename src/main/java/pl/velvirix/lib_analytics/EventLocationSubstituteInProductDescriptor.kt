/*
 * Produces a serializer for the EventLocation.SubstituteInProduct object through invoke; the file
 * suppression permits referencing ObjectSerializer, which is internal in kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the SubstituteInProduct object on every call.
internal object EventLocationSubstituteInProductDescriptor : () -> KSerializer<EventLocation.SubstituteInProduct> {
    /**
     * No elements are encoded, and decoding yields the shared instance passed here.
     */
    override fun invoke(): KSerializer<EventLocation.SubstituteInProduct> =
        ObjectSerializer<EventLocation.SubstituteInProduct> ("pl.velvirix.lib_analytics.EventLocation.SubstituteInProduct", EventLocation.SubstituteInProduct, emptyArray())
}
