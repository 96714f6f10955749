/*
 * Holds one composable lambda that, when composed, calls b on b1.c0_2.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable

object ComposableSingletons {
    val content: @Composable () -> Unit = { b1.c0_2.b() }
}
