@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the EvdaLia object on every call.
internal object EventLocationEvdaLiaDescriptor : () -> KSerializer<EventLocation.EvdaLia> {
    /**
     * The serial name is the fully qualified class name. Renaming it changes the encoded output
     * for EvdaLia.
     */
    override fun invoke(): KSerializer<EventLocation.EvdaLia> =
        ObjectSerializer<EventLocation.EvdaLia> ("pl.velvirix.lib_analytics.EventLocation.EvdaLia", EventLocation.EvdaLia, emptyArray())
}
