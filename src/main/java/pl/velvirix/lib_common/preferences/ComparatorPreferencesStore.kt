/*
 * Nullable query and filter strings alongside a non-null list of history strings.
 */
package pl.velvirix.lib_common.preferences

interface ComparatorPreferencesStore {
    var query: String?
    var filter: String?
    var history: List<String>
}
