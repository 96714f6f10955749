package pl.velvirix.ui.feature.search.composables

/**
 * Item of the history page that stands for its header row, the one with the clear-history action.
 */
object SearchHistoryHeaderMarker
