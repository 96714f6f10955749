/*
 * Maps share sources to value strings; ProductList's value contains a space.
 */
package pl.velvirix.lib_analytics.model

enum class AnalyticsShareSource(val value: String) {
    ProductList("product list")
}
