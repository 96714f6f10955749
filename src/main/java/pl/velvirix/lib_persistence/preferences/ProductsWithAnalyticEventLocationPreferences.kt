/*
 * Persists a list of products with their analytic event locations in SharedPreferences, through a
 * private delegate behind the items property. Reading rebuilds the list from indexed string
 * entries. Assigning writes the whole list in one edit and clears any slots the old list used
 * beyond the new length.
 */
package pl.velvirix.lib_persistence.preferences

import app.checkout.ProductWithAnalyticEventLocation
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import pl.velvirix.lib_common.preferences.ItemListPreferences

internal class ProductsWithAnalyticEventLocationPreferences(
    preferences: SharedPreferences
) : ItemListPreferences {
    private val productsDelegate = ProductListPreferencesDelegate(
        preferences = preferences,
        key = "products_with_analytic_event_location"
    )
    override var items by productsDelegate

    // Stores each product as three indexed entries plus a size entry
    private class ProductListPreferencesDelegate(
        protected val preferences: SharedPreferences,
        protected val key: String
    ) : ReadWriteProperty<Any, List<ProductWithAnalyticEventLocation>> {
        /**
         * For this class's key, the size entry is "products_with_analytic_event_location#SIZE".
         */
        protected val sizeKey = "$key#SIZE"
        /**
         * The index goes right after the key, so item 2's id is stored as
         * "products_with_analytic_event_location2#PRODUCT_ID".
         */
        protected val productIdKeyProvider = { index: Int -> "$key$index#PRODUCT_ID" }
        protected val eventLocationKeyProvider = { index: Int -> "$key$index#EVENT_LOCATION" }
        protected val secondaryEventLocationKeyProvider = { index: Int -> "$key$index#SECONDARY_EVENT_LOCATION" }

        override fun getValue(
            thisRef: Any,
            property: KProperty<*>
        ): List<ProductWithAnalyticEventLocation> {
            // A missing size entry counts as zero and gives an empty list.
            val size = preferences.getInt(sizeKey, 0)

            return buildList {
                // The result can hold fewer items than size, because skipped slots are dropped
                // rather than filled from later indexes.
                repeat(size) { i ->
                    val productId = preferences.getString(productIdKeyProvider(i), null)
                    val eventLocation = preferences.getString(eventLocationKeyProvider(i), null)
                    val secondaryEventLocation = preferences.getString(
                        secondaryEventLocationKeyProvider(i),
                        null
                    )

                    // Incomplete entries are skipped
                    if (!productId.isNullOrEmpty() &&
                        !eventLocation.isNullOrEmpty() &&
                        !secondaryEventLocation.isNullOrEmpty()
                    ) {
                        add(
                            ProductWithAnalyticEventLocation(
                                productId = productId,
                                eventLocation = eventLocation,
                                secondaryEventLocation = secondaryEventLocation
                            )
                        )
                    }
                }
            }
        }

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: List<ProductWithAnalyticEventLocation>
        ) {
            // The old size is read before the edit so the cleanup loop knows how far stale slots
            // reach: an old size of 3 with a new size of 1 removes slots 1 and 2.
            val count = preferences.getInt(sizeKey, 0)

            // All puts and removes go into one editor and are applied together, so readers never
            // see the new size next to old slot values.
            preferences.edit {
                putInt(sizeKey, value.size)

                // If a field written here is empty, that slot is skipped on the next read.
                value.forEachIndexed { i, product ->
                    putString(productIdKeyProvider(i), product.productId)
                    putString(eventLocationKeyProvider(i), product.eventLocation)
                    putString(secondaryEventLocationKeyProvider(i), product.secondaryEventLocation)
                }

                // Drop entries left over from a longer previous list
                for (i in value.size until count) {
                    remove(productIdKeyProvider(i))
                    remove(eventLocationKeyProvider(i))
                    remove(secondaryEventLocationKeyProvider(i))
                }
            }
        }
    }
}
