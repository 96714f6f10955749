/*
 * Holds the state and event handling for a product screen. It delays updates to product-widget
 * visibility, and turns clicks on action buttons and buybox tags into navigation commands. It also
 * declares nested types for breadcrumb targets, buybox tags, UI effects and product source. The
 * only mutable state is priceJob, which makes visibility calls supersede each other.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitType
import pl.velvirix.feature.product.model.ProductMaxBuyCountType
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.DeferrableString

/**
 * productWidgetsVisibilityDelay is passed straight to coroutine delay, so it is in milliseconds.
 */
class ProductViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val hotShotRepository: HotShotRepository,
    private val recentProductsRepository: RecentProductsRepository,
    private val productWidgetsVisibilityDelay: Long,
    private val buildVersionChecker: BuildVersionChecker,
) : NavigationViewModel() {

    /**
     * Holds the pending visibility update so a newer call can cancel it; null until the first
     * call.
     */
    private var priceJob: Job? = null

    fun setProductWidgetsVisible(visible: Boolean) {
        // Cancelling first means only the last call within the delay window lands: with a delay of
        // 300, calling true and then false 100 ms later sets only false, 300 ms after the second
        // call.
        priceJob?.cancel()
        priceJob = viewModelScope.launch {
            delay(productWidgetsVisibilityDelay)
            // The lambda ignores the previous value, so this is a plain assignment.
            productWidgetsVisible.update { visible }
        }
    }

    /**
     * Callers may only invoke this when the item's type is ProductMaxBuyCountType.Default; any
     * other type makes the unchecked cast throw ClassCastException.
     */
    fun onMaxBuyCountClicked(item: ProductActionButtonsItem) {
        emitCommand(
            ProductFragments.Factory
                .buyLimit(
                    (item.maxBuyCountTypeValue as ProductMaxBuyCountType.Default)
                        .countValue
                ).toNavArgs()
        )
    }

    fun onBuyboxTagClicked(item: BuyboxSectionItem) {
        // Tags that are not Navigate are ignored.
        when (val tag = item.tag) {
            is BuyboxTag.Navigate -> {
                // The command is emitted before the tag's callback runs.
                emitCommand(tag.target)
                tag.onNavigate.invoke()
            }

            else -> Unit
        }
    }

    /**
     * isConsumed is declared in the sealed base rather than in a constructor, so it takes no part
     * in the subclasses' equals or hashCode. markConsumed is one-way, because the setter is
     * private and nothing resets it.
     */
    sealed class BreadcrumbTarget {
        var isConsumed = false
            private set

        fun markConsumed() {
            isConsumed = true
        }

        data object Groups : BreadcrumbTarget()
        data class Group(val id: String?) : BreadcrumbTarget()
        data class Category(val categoryId: String?, val groupId: String?) :
            BreadcrumbTarget()

        data object Shop : BreadcrumbTarget()
    }

    sealed class BuyboxTag {
        data class Navigate(
            val target: NavigationCommand,
            val onNavigate: () -> Unit = {}
        ) : BuyboxTag() {

            // Equality ignores the onNavigate callback.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This check rejects null and other classes before the cast below.
                if (javaClass != other?.javaClass) return false
                other as Navigate
                return target == other.target
            }

            // Hashes only target so that it agrees with equals.
            override fun hashCode(): Int = target.hashCode()
        }
    }


    sealed class ProductUiEffect {
        data object ShowLoginDialog : ProductUiEffect()
        data object ShowProductAddedToComparatorDialog : ProductUiEffect()
        data object ShowProductAlreadyInComparatorDialog : ProductUiEffect()

        data class ShowProductBuyCountLimitDialog(
            val limitType: ProductBuyCountLimitType,
            val buyCountLimit: Int,
        ) : ProductUiEffect()

        data class ShowEnergyLabelDialog(val energyLabelIconUrl: String) : ProductUiEffect()

        data object OpenChat : ProductUiEffect()
        data object ShowComparatorFullDialog : ProductUiEffect()
        /**
         * The label and subject are DeferrableString, while the content and text are plain String.
         */
        data class CopyToClipboard(
            val clipDataLabel: DeferrableString,
            val clipDataContent: String,
        ) : ProductUiEffect()

        data class OpenShareChooser(
            val shareIntentSubject: DeferrableString,
            val shareIntentText: String,
        ) : ProductUiEffect()

        data class InitializeTradeInWebView(val url: String) : ProductUiEffect()
        data class OpenPdf(val url: String) : ProductUiEffect()
    }

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private companion object
}
