package pl.velvirix.ui.feature.products.filter.common.composable

/**
 * The virtual assistant banner row at the top of the filter list; it carries no data.
 */
object EvdaLiaBannerItem
