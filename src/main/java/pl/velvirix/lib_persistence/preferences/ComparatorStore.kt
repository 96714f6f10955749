/*
 * Backs the comparator history list and two nullable strings with preference delegates, each bound
 * to its own key. The history uses a string list delegate, and filter and query use
 * StringPreference.
 */
package pl.velvirix.lib_persistence.preferences

import android.content.SharedPreferences
import pl.velvirix.lib_common.preferences.ComparatorPreferencesStore

internal class ComparatorStore(preferences: SharedPreferences) : ComparatorPreferencesStore {
    override var history: List<String> by StringListPreferencesDelegate(preferences, "comparator-product-ids")

    override var filter: String? by StringPreference(preferences, "comparator-products-category")

    override var query: String? by StringPreference(preferences, "comparator_products_group")
}
