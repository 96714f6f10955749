/*
 * Loads one product's details when created, turns its banners (minus description banners) into
 * indexed display items, and exposes them as one combined screen state. Data moves from the
 * repository into productDetailsFlow, is mapped into bannersFlow, and is then combined with the
 * message flow and the loading flag into uiState. Click and impression handlers read each item's
 * tag back as a ProductBannerTag to build analytics events. A click also navigates to a web screen
 * for that banner.
 */
package pl.velvirix.ui.feature.product.banners

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.NavGraphDirections
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.ProductBannerEvent
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.feature.product.banners.composables.ProductBannerItem
import app.product.filterOutDescriptionBanners

class ProductBannersViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val errorReporter: ErrorReporter,
) : NavigationViewModel() {

    /**
     * Attached to each item as its tag so handlers can recover the banner id and type name; every
     * tag cast in this class expects this type.
     */
    data class ProductBannerTag(
        val id: String,
        val typeName: String,
    )

    private val uiStateFlow = MutableStateFlow<UIMessage?>(null)

    private val productDetailsFlow = MutableStateFlow<ProductDetails?>(null)
    /**
     * Null details, before a load succeeds, give an empty list rather than null. The index counts
     * position after filtering, so the third remaining banner gets index 2.
     */
    private val bannersFlow = productDetailsFlow
        .map { productDetails ->
            productDetails?.filterOutDescriptionBanners()
                ?.mapIndexed { index, banner ->
                    val mainText = banner.title
                    // A missing subtitle is shown as empty text.
                    val subText = banner.subtitle ?: ""
                    // The banner image comes from its "photo" content variable
                    val image = banner.variables
                        ?.find { it.name == "photo" }
                        ?.photo
                        ?.url
                    val tag = ProductBannerTag(banner.id, banner.bannerType.typeName)
                    ProductBannerItem(
                        mainText = mainText,
                        subText = subText,
                        imageUrl = image,
                        index = index,
                        tag = tag
                    )
                } ?: emptyList()
        }

    /**
     * Emits a new state whenever the message, the banners or the loading flag changes, starting
     * from ProductBannersState.initial().
     */
    val uiState =
        Flows.combineLatest(uiStateFlow, bannersFlow, isLoading) { uiMessage, banners, loading ->
            ProductBannersState(
                banners = banners,
                uiMessage = uiMessage,
                loading = loading
            )
        }.stateInScope(ProductBannersState.initial())

    /**
     * Banner ids already reported as impressions, kept for the life of this view model.
     */
    private val seenBannerIds = mutableListOf<String>()

    init {
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoadingCounter(loadingCounter) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Failure -> {
                    try {
                        val error = result.exception
                        errorReporter.report(error, emptyList())
                        uiStateFlow.update {
                            // Retry calls fetchProductDetails again, relaunching the whole load.
                            error.toUiMessage(onRetry = { fetchProductDetails() })
                        }
                    } catch (e: Exception) {
                        errorReporter.report(e, emptyList())
                        uiStateFlow.update {
                            e.toUiMessage(onRetry = { fetchProductDetails() })
                        }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        val details = result.value
                        // Replacing the details re-derives the banner list. An earlier error
                        // message stays in uiStateFlow until clearUiState runs.
                        productDetailsFlow.update { details }
                    } catch (e: Exception) {
                        errorReporter.report(e, emptyList())
                        uiStateFlow.update {
                            e.toUiMessage(onRetry = { fetchProductDetails() })
                        }
                    }
                }
            }.exhaustive
        }
    }

    fun clearUiState() {
        // Dropping the message removes it from the combined state.
        uiStateFlow.update { null }
    }

    fun onBannerClicked(item: ProductBannerItem) {
        // Throws ClassCastException if the item carries a tag of any other type.
        val tag = item.tag as ProductBannerTag

        analyticsEvents.trackProductBannerClick(
            ProductBannerEvent(tag.typeName, item.mainText, tag.id, item.index)
        )

        // The web screen identifies the banner by product id and banner id.
        val initParams = WebModelInitParams.ProductBanner(
            productId = productId,
            bannerId = tag.id,
        )
        emitCommand(NavGraphDirections.toWebModel(initParams).toNavigateCommand())
    }

    // Reports an impression only for banners not reported before
    fun trackNewBanners(banners: List<ProductBannerItem>) {
        // filterNot checks the whole list before any id is added, so two items sharing an unseen
        // id in one call are both reported; later calls skip that id.
        banners
            .filterNot { seenBannerIds.contains((it.tag as ProductBannerTag).id) }
            .forEach { bannerItem ->
                val tag = bannerItem.tag as ProductBannerTag
                analyticsEvents.trackProductBannerImpression(
                    ProductBannerEvent(
                        tag.typeName,
                        bannerItem.mainText,
                        tag.id,
                        bannerItem.index
                    )
                )
                seenBannerIds.add(tag.id)
            }
    }

    fun onCloseClicked() {
        navigateBack()
    }
}
