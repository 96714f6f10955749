/*
 * Holds a DrawerRouterImpl built from the initial route for the ViewModel's lifetime and cancels
 * its coroutine scope when cleared.
 */
package pl.velvirix.feature.base.router

import androidx.lifecycle.ViewModel
import pl.velvirix.feature.base.router.drawer.DrawerRouterImpl
import pl.velvirix.lib_ui_common.BatchEventsMarker

class RouterViewModel<T : BatchEventsMarker>(
    initialRoute: T
) : ViewModel() {

    val router = DrawerRouterImpl(initialRoute)

    override fun onCleared() {
        router.cancelScope()
        super.onCleared()
    }
}
