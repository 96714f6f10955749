/*
 * Declares an empty class holding no state and defining no behaviour.
 */
package pl.velvirix.lib_ui_common

class UiCommonMarker
