/*
 * Immutable clustering marker holding a position, a drawable resource icon, a title and snippet
 * that default to null, and a zIndex every caller must supply.
 */
package pl.velvirix.feature.delivery_points.map.platform

import androidx.annotation.DrawableRes
import geo.cluster.ClusterItem

internal data class ClusterMarkerItem(
    override val latitude: Double,
    override val longitude: Double,
    @DrawableRes val icon: Int,
    override val title: String? = null,
    override val snippet: String? = null,
    override val zIndex: Float,
) : ClusterItem
