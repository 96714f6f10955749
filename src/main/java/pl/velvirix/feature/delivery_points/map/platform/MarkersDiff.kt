/*
 * Holds three item lists: markers to remove, to update and to add.
 */
package pl.velvirix.feature.delivery_points.map.platform

import collection.ItemList

private data class MarkersDiff(
    val remove: ItemList,
    val update: ItemList,
    val add: ItemList,
)
