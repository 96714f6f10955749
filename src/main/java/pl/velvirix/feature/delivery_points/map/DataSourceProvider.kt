package pl.velvirix.feature.delivery_points.map

import app.map.model.Location
import kotlinx.coroutines.flow.Flow

interface DataSourceProvider {
    /**
     * Supplies the user location updates used by the delivery points map.
     */
    fun locationUpdates(): Flow<Location>
}
