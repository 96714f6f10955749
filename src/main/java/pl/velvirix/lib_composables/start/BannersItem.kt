/*
 * Describes a row of banners together with the pixel width each banner is drawn at, passing the
 * base class no title. The nested Banner type holds one banner's image, optional link, type, id,
 * title and index.
 */
package pl.velvirix.lib_composables.start

import pl.velvirix.lib_composables.ProductsItemBase

/**
 * Unlike the box and hot-shot items, this row passes withShowAllButton = true to the base
 * class.
 */
data class BannersItem(
    val banners: List<Banner>,
    val bannerWidthPx: Int,
    override val showSkeleton: Boolean,
) : ProductsItemBase(
    title = null,
    withShowAllButton = true,
    showSkeleton = showSkeleton,
) {
    data class Banner(
        val photoUrl: String,
        val linkUrl: String?,
        val type: String,
        val id: String,
        val title: String,
        val index: Int
    ) {

        companion object {

            /**
             * Built once, so every getEmpty call returns this same instance; linkUrl is its only
             * field left null.
             */
            private val empty = Banner(
                photoUrl = "",
                linkUrl = null,
                type = "",
                id = "",
                title = "",
                index = 0,
            )

            fun getEmpty() = empty
        }
    }
}
