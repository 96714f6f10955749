/*
 * A single read-write toggle flag, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

interface ToggleStore {
    var isToggle: Boolean
}
