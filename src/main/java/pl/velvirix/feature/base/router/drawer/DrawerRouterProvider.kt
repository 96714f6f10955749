/*
 * Exposes a DrawerRouter for the given marker type.
 */
package pl.velvirix.feature.base.router.drawer

import pl.velvirix.lib_ui_common.BatchEventsMarker

interface DrawerRouterProvider<T : BatchEventsMarker> {

    val router: DrawerRouter<T>
}
