/*
 * Loads one product's details and exposes one combined screen state for a product description
 * shown in a WebView. The load runs at construction and again whenever a snackbar retry action
 * fires. A successful load fills the details flow, which yields the toolbar title, and the content
 * flow, which carries the assembled HTML. Failures fill the message flow instead. These three
 * flows are merged with the loading flag into uiState. The view calls clearContentState and
 * clearUiState after it consumes content or a message, so neither is delivered again.
 */
package pl.velvirix.feature.product.description

import android.webkit.WebResourceError
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.HtmlPageBuilder
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.BannerType
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.webview.WebViewError

class ProductDescriptionViewModel(
    private val productsRepository: ProductsRepository,
    private val productId: String,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val productStringProvider: ProducerNameFormatter,
    private val htmlBuilderUtil: HtmlPageBuilder,
    private val websiteBaseUrl: String,
    private val errorUnknownCode: Int,
) : NavigationViewModel() {

    /**
     * Holds the HTML waiting to be loaded into the WebView. It stays null until a successful fetch
     * and returns to null through clearContentState.
     */
    private val contentStateFlow = MutableStateFlow<ContentState?>(null)
    /**
     * Holds the snackbar message waiting to be shown, or null when there is none. Each later error
     * replaces the previous message.
     */
    private val uiStateFlow = MutableStateFlow<UIMessage?>(null)
    private val productDetailsFlow = MutableStateFlow<ProductDetails?>(null)

    /**
     * While the details are null, before a load or after a failure, the title falls back to
     * orEmpty.
     */
    private val descriptionFlow: Flow<DeferrableString> =
        productDetailsFlow.map { details ->
            details?.let {
                productStringProvider.formatFullProductName(
                    producerId = it.producer.id,
                    producerName = it.producer.name.orEmpty(),
                    productName = it.name
                ).toDeferrableString()
            }.orEmpty
        }

    /**
     * The lambda receives its arguments in the order the flows are listed, so loadingState is the
     * content state and errorState is the pending message. The state starts as EMPTY until every
     * source has emitted.
     */
    val uiState = Flows.combineLatest(
        contentStateFlow,
        uiStateFlow,
        descriptionFlow,
        isLoading
    ) { loadingState, errorState, descriptionState, isLoading ->
        ProductDescriptionUIState(
            toolbarTitle = descriptionState,
            command = loadingState,
            uiMessage = errorState,
            loading = isLoading
        )
    }.stateInScope(ProductDescriptionUIState.EMPTY)

    init {
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success -> try {
                    val details = result.value
                    // The details are published before the HTML is built, so the title can appear
                    // even if building the content throws.
                    productDetailsFlow.update { details }
                    contentStateFlow.update {
                        // The page is built as the before-banners, then the description page, then
                        // the after-banners, joined with no separator. Banners without htmlCode
                        // are skipped, and a null banner list adds nothing. Example:
                        // before-banners "<a>" and "<b>", page P and no after-banners give
                        // "<a><b>P".
                        val beforeBanners = details.banners
                            ?.filter { it.bannerType == BannerType.ProductDescriptionBeforeMobile }
                            ?.mapNotNull { it.htmlCode }
                            .orEmpty()
                        val descriptionHtml = htmlBuilderUtil.buildHtmlPage(
                            websiteBaseUrl = websiteBaseUrl,
                            body = details.productDescription.orEmpty()
                        )
                        val afterBanners = details.banners
                            ?.filter { it.bannerType == BannerType.ProductDescriptionAfterMobile }
                            ?.mapNotNull { it.htmlCode }
                            .orEmpty()
                        // The same websiteBaseUrl is passed as the base URL, so relative links in
                        // the banners and the description resolve against it.
                        ContentState.LoadWebViewData(
                            data = beforeBanners.joinToString("") + descriptionHtml + afterBanners.joinToString(""),
                            baseUrl = websiteBaseUrl
                        )
                    }
                } catch (error: Exception) {
                    // An exception while building the content is reported and shown with a retry
                    // action that reruns the whole fetch.
                    errorReporter.handleError(error)
                    uiStateFlow.update {
                        error.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                }
                is ResponseResult.Failure -> try {
                    // The repository's exception is reported and offered with a retry action. The
                    // surrounding try catches anything thrown by the reporting or by building the
                    // snackbar.
                    val error = result.exception
                    errorReporter.handleError(error)
                    uiStateFlow.update {
                        error.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                } catch (error: Exception) {
                    errorReporter.handleError(error)
                    uiStateFlow.update {
                        error.snackbarFromThrowable(action = { fetchProductDetails() })
                    }
                }
            }.exhaustive
        }
    }

    /**
     * The view should call this once it has loaded the data, so later combined states carry no
     * content to load again.
     */
    fun clearContentState() {
        contentStateFlow.update { null }
    }

    fun clearUiState() {
        uiStateFlow.update { null }
    }

    fun navigateTo(navigationCommand: NavigationCommand?) {
        // A null command is ignored.
        navigationCommand?.let {
            emitCommand(it)
        }
    }

    override fun navigateBack() {
        // This has the same effect as onCloseClicked.
        emitCommand(NavigationCommand.BackPressed)
    }

    fun openProductScreen() {
        // Opens the overview for the same productId that this screen loaded.
        currentScreenManager.openProductOverview(productId)
    }

    /**
     * Reports the error and replaces any pending message with a fixed resource text.
     */
    fun onError(throwable: Throwable) {
        errorReporter.handleError(throwable)
        uiStateFlow.update { R.string.product_description_error.snackbarFromResource() }
    }

    fun onWebViewError(url: String, resourceError: WebResourceError) {
        val errorCode = resourceError.errorCode
        // Every WebView error is wrapped with its URL, code and description and then reported,
        // whether or not a message follows.
        val throwable = WebViewError(url, errorCode, resourceError.description.toString())
        with(errorReporter) { this.handleError(throwable) }
        // The unknown error code is only reported, no message is shown for it
        val message = if (errorCode == errorUnknownCode) null else throwable.deferrableMessage
        message?.let {
            uiStateFlow.update { message.snackbarWithDuration() }
        }
    }

    fun onCloseClicked() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Sealed, so a when over it stays exhaustive. Only the WebView-load variant exists.
     */
    sealed class ContentState {

        data class LoadWebViewData(
            val data: String,
            val baseUrl: String
        ) : ContentState()
    }
}
