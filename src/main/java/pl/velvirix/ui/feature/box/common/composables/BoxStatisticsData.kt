/*
 * Plain value holder for the three figures BoxStatistics displays.
 */
package pl.velvirix.ui.feature.box.common.composables

data class BoxStatisticsData(
    val rollingCustomersCount: Int,
    val rolledLegendaryBoxItemsCount: Int,
    val totalDiscountsSum: Double
)
