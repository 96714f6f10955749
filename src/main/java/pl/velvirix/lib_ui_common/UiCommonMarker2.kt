/*
 * Declares an empty class with no members, state or behavior.
 */
package pl.velvirix.lib_ui_common

class UiCommonMarker2
