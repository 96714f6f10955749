/*
 * Contract for routing marker-typed routes: push a route, pass on navigation commands, go back,
 * and observe state as a flow.
 */
package pl.velvirix.feature.base.router

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.BatchEventsMarker

interface Router<T : BatchEventsMarker> {

    fun push(route: T)

    fun navigate(navigationCommand: NavigationCommand)

    fun navigateBack()

    val state: Flow<Any>
}
