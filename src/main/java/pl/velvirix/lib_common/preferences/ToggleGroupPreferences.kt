/*
 * Two independent read-write boolean flags, isFlagA and isFlagB.
 */
package pl.velvirix.lib_common.preferences

interface ToggleGroupPreferences {
    var isFlagA: Boolean
    var isFlagB: Boolean
}
