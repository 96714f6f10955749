/*
 * Two strings, where only the first one may be null.
 */
package pl.velvirix.lib_common.preferences

interface DualStringStore {
    var first: String?
    var second: String
}
