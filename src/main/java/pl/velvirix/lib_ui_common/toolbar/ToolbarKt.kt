/*
 * Toolbar helpers: hidden by default, a single-value flow that emits once and completes, and
 * builder-based construction.
 */
package pl.velvirix.lib_ui_common.toolbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

fun defaultToolbar(): ToolbarState = ToolbarState.Hidden

fun ToolbarState.asFlow(): Flow<ToolbarState> = flowOf(this)

inline fun buildToolbar(init: ToolbarBuilder.() -> Unit): ToolbarState = ToolbarBuilder().apply(init).state
