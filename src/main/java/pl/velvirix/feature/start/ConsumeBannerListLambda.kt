/*
 * Singleton callback that takes a list of banners and ignores it entirely.
 */
package pl.velvirix.feature.start

import kotlin.jvm.functions.Function1
import pl.velvirix.lib_composables.start.BannersItem

internal object ConsumeBannerListLambda : Function1<List<BannersItem.Banner>, Unit> {
    override fun invoke(it: List<BannersItem.Banner>) {}
}
