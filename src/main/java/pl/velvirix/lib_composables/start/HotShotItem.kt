/*
 * Describes one product entry with sales and stock counts, a display price, an optional minimum
 * price and photo, a remaining time and optional SaveData. It passes ProductsItemBase no title and
 * no show-all button.
 */
package pl.velvirix.lib_composables.start

import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.emptyDeferrableString

data class HotShotItem(
    val productId: String,
    val name: String,
    val productsSold: Int,
    val price: DeferrableString,
    val photo: String?,
    val promotionTotalCount: Int,
    val productsLeft: Int,
    val remainingTime: Long,
    val saveData: SaveData?,
    val minPrice: DeferrableString?,
    override val showSkeleton: Boolean,
) : ProductsItemBase(
    title = null,
    withShowAllButton = false,
    showSkeleton = showSkeleton,
) {

    data class SaveData(
        val saveTitle: DeferrableString?,
        val saveValue: DeferrableString,
    )

    companion object {

        /**
         * One shared placeholder returned by every getEmpty call; unlike the other items' blanks
         * it carries showSkeleton set to true, and its counts and remainingTime are zero.
         */
        private val empty = HotShotItem(
            productId = "",
            name = "",
            productsSold = 0,
            price = emptyDeferrableString(),
            photo = null,
            promotionTotalCount = 0,
            productsLeft = 0,
            remainingTime = 0L,
            saveData = null,
            minPrice = null,
            showSkeleton = true,
        )

        fun getEmpty() = empty
    }
}
