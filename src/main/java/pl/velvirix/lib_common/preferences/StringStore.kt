/*
 * A single non-null read-write string value, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

interface StringStore {
    var value: String
}
