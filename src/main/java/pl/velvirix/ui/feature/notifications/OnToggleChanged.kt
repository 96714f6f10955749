/*
 * Shared toggle callback, internal to this module; it ignores its Boolean and does nothing.
 */
package pl.velvirix.ui.feature.notifications

internal val OnToggleChanged: (Boolean) -> Unit = {}
