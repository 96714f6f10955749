@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the WhatsInsideBox object on every call.
internal object EventLocationWhatsInsideBoxDescriptor : () -> KSerializer<EventLocation.WhatsInsideBox> {
    /**
     * The serial name matches the WhatsInsideBox entry in EventLocationDescriptor. Decoding yields
     * the same object, so identity comparisons keep working.
     */
    override fun invoke(): KSerializer<EventLocation.WhatsInsideBox> =
        ObjectSerializer<EventLocation.WhatsInsideBox> ("pl.velvirix.lib_analytics.EventLocation.WhatsInsideBox", EventLocation.WhatsInsideBox, emptyArray())
}
