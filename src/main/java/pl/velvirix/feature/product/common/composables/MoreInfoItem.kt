package pl.velvirix.feature.product.common.composables

/**
 * The row under the product header that invites the user to ask about the product (MoreInfo).
 * Hot-shot products don't get it.
 */
object MoreInfoItem
