/*
 * Maps each dashboard section to the lowercase snake_case string in value.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsBoxDashboardSection(val value: String) {
    Hero("hero"),
    Discounts("discounts"),
    LastDrawn("last_drawn"),
    Statistics("statistics"),
    Notifications("notifications"),
    Regulations("regulations")
}
