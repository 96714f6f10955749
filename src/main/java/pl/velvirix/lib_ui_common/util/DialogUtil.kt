package pl.velvirix.lib_ui_common.util

import androidx.compose.runtime.Composable

/**
 * This lambda emits no UI.
 */
val dialogContent: @Composable () -> Unit = {}
