package pl.velvirix.ui.feature.box.box_items_to_draw_drawer

import pl.velvirix.lib_ui_common.BatchEventsMarker

/**
 * The drawer's one route; drawerArgs is the id of the box whose prizes it lists.
 */
sealed interface BoxItemsToDrawDrawerRoute : BatchEventsMarker {
    data class BoxItemsToDrawDrawerRouteData(val drawerArgs: Int) : BoxItemsToDrawDrawerRoute
}
