/*
 * Two separate read-write string lists, recent and favorites.
 */
package pl.velvirix.lib_common.preferences

interface StringListPreferences {
    var recent: List<String>
    var favorites: List<String>
}
