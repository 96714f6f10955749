/*
 * A single read-write enabled flag, with nothing else stored.
 */
package pl.velvirix.lib_common.preferences

interface SwitchPreferences {
    var isEnabled: Boolean
}
