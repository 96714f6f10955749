/*
 * A single read-write list of strings, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

interface StringListHolder {
    var values: List<String>
}
