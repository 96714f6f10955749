package pl.velvirix.lib_analytics.model

/**
 * The screen an analytics event is reported for: its name (an AnalyticsScreenName value), the
 * class that shows it and an optional tag. Each part may be missing.
 */
data class AnalyticsScreen(
    val name: String? = null,
    val className: String? = null,
    val tag: String? = null,
)
