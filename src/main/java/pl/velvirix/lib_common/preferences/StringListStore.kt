/*
 * A single read-write string list, the same shape as StringListHolder.
 */
package pl.velvirix.lib_common.preferences

interface StringListStore {
    var values: List<String>
}
