/*
 * A product screen view model that turns clicks on buybox, item-details and max-buy-count rows
 * into navigation commands and applies a delayed visibility flag for product widgets. Each click
 * handler builds a ProductNavigator destination, wraps it in navigationCommand and passes it to
 * navigate from NavigationViewModel. setProductWidgetsVisible keeps one pending job in
 * productWidgetsJob, so rapid calls collapse into the last value after the startTime delay. Nested
 * sealed types carry the buybox click payload and selection events.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m5.m_2
import model.ProductMaxBuyCountType
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_navigation.navigationCommand
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_ui_common.ProductErrorHandler
import pl.velvirix.ui.feature.product.common.composables.BuyboxItem
import pl.velvirix.ui.feature.product.common.composables.ItemDetailsItem
import pl.velvirix.ui.feature.product.common.composables.MaxBuyCountItem

class ProductViewModel(
    // Dependencies
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val productRepository: CommentsRepository,
    private val basketRepository: ProductDetailsRepository,
    private val errorHandler: ProductErrorHandler,
    private val productId: Long,
) : NavigationViewModel() {
    /**
     * Holds the only pending visibility update; null until the first call.
     */
    private var productWidgetsJob: Job? = null

    fun setProductWidgetsVisible(visible: Boolean) {
        // A newer call cancels the pending one, so only the last value is applied
        productWidgetsJob?.cancel()
        productWidgetsJob = viewModelScope.launch {
            // Cancelling the job during this delay drops its value entirely.
            delay(startTime)
            // The previous state is ignored and replaced outright by visible.
            commentsState.update { visible }
        }
    }

    fun onMaxBuyCountClicked(item: MaxBuyCountItem) {
        // Precondition: the item's type must be Default, since any other subtype makes this cast
        // throw.
        navigate(
            navigationCommand(
                ProductNavigator.maxBuyCount((item.maxBuyCountType as ProductMaxBuyCountType.Default).maxCount)
            )
        )
    }

    fun onBuyboxItemClicked(item: BuyboxItem) {
        when (val tag = item.tag) {
            is BuyboxTag.Navigate -> {
                navigate(navigationCommand(tag.target))
                // The callback runs only after the navigation command has been issued.
                tag.onNavigate()
            }
        }
    }

    fun onItemDetailsClicked(item: ItemDetailsItem) {
        navigate(
            navigationCommand(
                ProductNavigator.itemDetails(
                    price = item.conditionPrice.toFloat(),
                    originalPrice = item.originalConditionPrice.toFloat(),
                    availability = item.availability,
                    upsellTemplateId = item.upsellTemplateId,
                )
            )
        )
    }

    sealed class BuyboxTag {
        data class Navigate(
            val target: m_2,
            val onNavigate: () -> Unit = { },
        ) : BuyboxTag() {
            // Equality and hash depend on the target only, not on the callback
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as Navigate
                if (target != other.target) return false
                return true
            }

            // Hashing only target keeps hashCode consistent with equals, so two tags with the same
            // target but different callbacks land in one hash bucket and compare equal.
            override fun hashCode(): Int = target.hashCode()
        }
    }

    sealed class ProductSelection {
        /**
         * Declared outside the constructor, so data-class equality and copies of subclasses ignore
         * it; only consume can set it, and nothing resets it.
         */
        var consumed: Boolean = false
            private set

        fun consume() {
            consumed = true
        }

        data class Category(
            val categoryId: String?,
            val groupId: String?,
        ) : ProductSelection()

        data class Group(
            val id: String?,
        ) : ProductSelection()

        data object Shop : ProductSelection()

        data object Groups : ProductSelection()
    }

    private companion object
}
