/*
 * Shared empty retry callback, internal to this module; calling it does nothing.
 */
package pl.velvirix.ui.feature.notifications

internal val OnRetryNoop: () -> Unit = {}
