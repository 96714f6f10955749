/*
 * Singleton callback that receives a BannersItem.Banner and discards it without effect.
 */
package pl.velvirix.feature.start

import pl.velvirix.lib_composables.start.BannersItem

private object StartScreenStartItemConsumerB : (BannersItem.Banner) -> Unit {
    override fun invoke(p1: BannersItem.Banner ) {
    }
}
