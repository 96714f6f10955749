@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the ShoppingLists object on every call.
internal object EventLocationShoppingListsDescriptor : () -> KSerializer<EventLocation.ShoppingLists> {
    /**
     * ShoppingLists has its own serial name, separate from ShoppingList. The sealed serializer
     * rejects duplicate names, so the two must stay distinct.
     */
    override fun invoke(): KSerializer<EventLocation.ShoppingLists> =
        ObjectSerializer<EventLocation.ShoppingLists> ("pl.velvirix.lib_analytics.EventLocation.ShoppingLists", EventLocation.ShoppingLists, emptyArray())
}
