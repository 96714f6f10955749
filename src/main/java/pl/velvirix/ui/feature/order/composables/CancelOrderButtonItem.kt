package pl.velvirix.ui.feature.order.composables

/**
 * List item for the cancel-order button; it carries no data, so OrderScreen matches it by equality.
 */
data object CancelOrderButtonItem
