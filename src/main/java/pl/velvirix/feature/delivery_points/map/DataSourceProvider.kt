package pl.velvirix.feature.delivery_points.map

import datasource.DataSource

internal interface DataSourceProvider {
    /**
     * Supplies the DataSource used by the delivery points map.
     */
    val dataSource: DataSource
}
