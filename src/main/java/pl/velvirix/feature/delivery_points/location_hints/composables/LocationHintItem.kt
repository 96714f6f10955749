/*
 * Pairs a hint's display text with an optional untyped tag that is carried back on selection.
 */
package pl.velvirix.feature.delivery_points.location_hints.composables

data class LocationHintItem(
    val hint: String,
    val tag: Any? = null
)
