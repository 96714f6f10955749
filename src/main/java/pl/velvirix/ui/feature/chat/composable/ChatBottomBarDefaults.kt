/*
 * An empty singleton object with no members or state.
 */
package pl.velvirix.ui.feature.chat.composable

object ChatBottomBarDefaults
