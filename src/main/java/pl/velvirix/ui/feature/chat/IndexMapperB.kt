/*
 * Identity mapping that returns the offset unchanged, so 40 stays 40.
 */
package pl.velvirix.ui.feature.chat

internal val footerExitOffset: (Int) -> Int = { it }
