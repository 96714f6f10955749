package pl.velvirix.ui.feature.comparator.composables

/**
 * A grid cell with nothing in it: the product has no value for the feature of that row.
 */
data object ComparatorEmptyItem
