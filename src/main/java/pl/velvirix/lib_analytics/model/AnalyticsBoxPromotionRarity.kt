/*
 * Maps promotion rarities to lowercase value strings.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsBoxPromotionRarity(val value: String) {
    Standard("standard"),
    Unique("unique"),
    Legendary("legendary")
}
