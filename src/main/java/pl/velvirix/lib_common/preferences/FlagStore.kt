/*
 * A single read-write boolean flag, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

interface FlagStore {
    var isFlag: Boolean
}
