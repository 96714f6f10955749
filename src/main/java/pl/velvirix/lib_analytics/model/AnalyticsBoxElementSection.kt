/*
 * Maps box element sections to value strings, whose mixed casing differs from the constant names.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsBoxElementSection(val value: String) {
    YourDrawnBox("YourDrawn_Box"),
    LastDrawnBox("LastDrawn_Box"),
    Box("Box")
}
