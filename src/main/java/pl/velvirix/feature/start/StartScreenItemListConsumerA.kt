/*
 * Singleton callback that receives a list of BannersItem.Banner values and ignores it.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.BannersItem

private object StartScreenItemListConsumerA : (List<BannersItem.Banner>) -> Unit {
    override fun invoke(p1: List<BannersItem.Banner> ) {
    }
}
