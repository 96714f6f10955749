/*
 * Pairs an entry type, which selects the row label, with a URL string.
 */
package pl.velvirix.feature.profile.complaints_and_returns.composables

data class NavigationItem(
    val type: Type,
    val websiteUrl: String,
) {
    enum class Type {
        Complaints,
        Returns,
        ReportStatus,
    }
}
