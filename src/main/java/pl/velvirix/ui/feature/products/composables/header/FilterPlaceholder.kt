/*
 * Marker item meaning a skeleton chip should be drawn in its place.
 */
package pl.velvirix.ui.feature.products.composables.header

object FilterPlaceholder
