@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.velvirix.lib_analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Builds a new serializer for the ShoppingList object on every call.
internal object EventLocationShoppingListDescriptor : () -> KSerializer<EventLocation.ShoppingList> {
    /**
     * ShoppingList has its own serial name, separate from ShoppingLists. The sealed serializer
     * rejects duplicate names, so the two must stay distinct.
     */
    override fun invoke(): KSerializer<EventLocation.ShoppingList> =
        ObjectSerializer<EventLocation.ShoppingList> ("pl.velvirix.lib_analytics.EventLocation.ShoppingList", EventLocation.ShoppingList, emptyArray())
}
