/*
 * Drives the product renting screen. On creation it loads the product details once and keeps the
 * raw values in private state flows. It exposes a single uiState that is rebuilt whenever the
 * product data, selected rent period, expanded FAQ tags, loading flag or error changes. User
 * actions either update those flows or emit navigation commands through the base
 * NavigationViewModel. A failed load stores an error message whose action reruns the fetch, and
 * the message stays in the state until clearError is called.
 */
package pl.velvirix.feature.product.renting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.RentInfo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import app.display.PriceFormatter

class RentingViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {



    /**
     * Holds the raw values taken from the product details response; they are turned into display
     * strings only inside uiState.
     */
    private data class ProductData(
        val photoUrl: String?,
        val name: String,
        val price: Double,
        val rentInfo: RentInfo?
    )

    /**
     * Identifies each FAQ entry; a tag present in faqQuestionsState means that entry is shown
     * expanded.
     */
    enum class FaqQuestionTag {
        NewProduct,
        Buyout,
        Insurance,
        Malfunction,
        EndOfTime
    }

    private val productDataState: MutableStateFlow<ProductData?> = MutableStateFlow(null)
    /**
     * Holds the selected rent period in months; it stays 0 until the product loads, and also when
     * the product has no rent prices, in which case no period matches and rentCost falls back
     * through doubleOrZero.
     */
    private val periodMonthsState: MutableStateFlow<Int> = MutableStateFlow(0)
    private val faqQuestionsState: MutableStateFlow<List<FaqQuestionTag>> = MutableStateFlow(emptyList())
    private val errorState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    /**
     * Each emission builds a fresh RentingUIState. Before the product loads, the name is empty,
     * the period list is empty and both prices pass null through doubleOrZero. The five FAQ
     * entries always appear in the same fixed order, each marked open when its tag is in
     * faqQuestions.
     */
    val uiState: StateFlow<RentingUIState> = Flows.combineLatest(
        productDataState, periodMonthsState, faqQuestionsState, isLoading, errorState
    ) { productData, periodMonths, faqQuestions, isLoading, error ->
        RentingUIState(
            toolbarTitle = resource(R.string.renting_title),
            productData = RentingUIState.ProductData(
                productData?.photoUrl,
                productData?.name.orEmpty(),
                priceFormatter.formatPrice(productData?.price.doubleOrZero())
            ),
            rentingPeriodData = RentingUIState.RentingPeriodData(
                periodMonths = productData?.rentInfo?.prices.orEmpty().map {
                    // A period is marked selected when it equals the current selection. For
                    // example, with prices for 12 and 24 months and periodMonths 24, only the 24
                    // entry is selected, and rentCost below takes the price of the first entry
                    // with period 24.
                    RentingUIState.RentingPeriodData.PeriodMonths(it.period, periodMonths == it.period)
                },
                rentCost = priceFormatter.formatPrice(
                    productData?.rentInfo?.prices.orEmpty().firstOrNull { it.period == periodMonths }?.price.doubleOrZero()
                )
            ),
            faqQuestions = listOf(
                RentingUIState.FaqQuestion(
                    resource(R.string.renting_faq_new_product_question),
                    resource(R.string.renting_faq_new_product_answer),
                    faqQuestions.contains(FaqQuestionTag.NewProduct),
                    FaqQuestionTag.NewProduct
                ),
                RentingUIState.FaqQuestion(
                    resource(R.string.renting_faq_buyout_question),
                    resource(R.string.renting_faq_buyout_answer),
                    faqQuestions.contains(FaqQuestionTag.Buyout),
                    FaqQuestionTag.Buyout
                ),
                RentingUIState.FaqQuestion(
                    resource(R.string.renting_faq_insurance_question),
                    resource(R.string.renting_faq_insurance_answer),
                    faqQuestions.contains(FaqQuestionTag.Insurance),
                    FaqQuestionTag.Insurance
                ),
                RentingUIState.FaqQuestion(
                    resource(R.string.renting_faq_malfunction_question),
                    resource(R.string.renting_faq_malfunction_answer),
                    faqQuestions.contains(FaqQuestionTag.Malfunction),
                    FaqQuestionTag.Malfunction
                ),
                RentingUIState.FaqQuestion(
                    resource(R.string.renting_faq_end_of_time_question),
                    resource(R.string.renting_faq_end_of_time_answer),
                    faqQuestions.contains(FaqQuestionTag.EndOfTime),
                    FaqQuestionTag.EndOfTime
                ),
            ),
            bottomButtonCancelLabel = resource(R.string.product_renting_button_cancel),
            bottomButtonContinueLabel = resource(R.string.renting_button_label),
            loading = isLoading,
            uiMessage = error,
        )
    }.stateInScope(RentingUIState.DEFAULT)

    init {
        // Starts the single automatic load as soon as the view model is created.
        fetchProductData()
    }

    private fun fetchProductData() {
        // Runs under launchWithLoading with the shared loadingCounter, which is how isLoading in
        // uiState follows this request.
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val productResponse = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success -> {
                    try{
                        // The product data is written first, then the period from the same
                        // response. For example, prices for 6, 12 and 24 months preselect 24; with
                        // no rentInfo or an empty price list, maxByOrNull yields null and the
                        // period goes through intOrZero. Any exception raised while mapping, such
                        // as from the name formatter, is reported and shown as a message that
                        // retries this fetch.
                        productDataState.value = ProductData(
                            photoUrl = productResponse.value.mainPhoto?.thumbnailUrl,
                            name = productStringProvider.formatFullProductName(
                                productResponse.value.producer.id,
                                productResponse.value.producer.name.orEmpty(),
                                productResponse.value.name),
                            price = productResponse.value.priceInfo.price,
                            rentInfo = productResponse.value.rentInfo

                        )
                        // Preselect the longest available rent period
                        periodMonthsState.value = productResponse.value.rentInfo?.prices?.maxByOrNull { it.period }?.period.intOrZero()
                    } catch (error: Exception) {
                        errorReporter.handleError(error)
                        errorState.value = error.snackbarFromThrowable(action = { fetchProductData() })
                    }
                }
                is ResponseResult.Failure -> {
                    try {
                        // The request's own exception is reported and shown the same way as a
                        // mapping failure, with a retry action that calls fetchProductData again.
                        val error = productResponse.exception
                        errorReporter.handleError(error)
                        errorState.value = error.snackbarFromThrowable(action = { fetchProductData() })
                    } catch (error: Exception) {
                        errorReporter.handleError(error)
                        errorState.value = error.snackbarFromThrowable(action = { fetchProductData() })
                    }
                }
            }.exhaustive
        }
    }

    fun clearError() {
        // Setting null removes the message from uiState, and its retry action is discarded with
        // it.
        errorState.update { null }
    }

    fun openRentingInfo() {
        // Opens the in-app web screen for the named ProductRenting page, which does not depend on
        // the loaded product.
        emitCommand(
            NavigationRoute.Web(
                WebModelInitParams.Named(WebModelInitParams.Named.Id.ProductRenting)
            ).toDestinationArgs()
        )
    }

    fun onBackClick() {
        navigateBack()
    }

    fun openRentPeriodLink() {
        // Does nothing until a product with rentInfo has loaded. Every occurrence of the
        // placeholder in redirectUrl is replaced with the selected months. For example, with 24
        // selected, "{rentPeriod}" becomes "24".
        productDataState.value?.rentInfo?.apply {
            analyticsEvents.logHomeScreen()
            emitCommand(
                NavigationCommand.OpenChromeTabIfPossible(
                    redirectUrl.replace(RENT_PERIOD_PLACEHOLDER, periodMonthsState.value.toString())
                )
            )
        }
    }

    fun openTermsOfService() {
        emitCommand(NavigationCommand.OpenActionViewIntentWithUrl(TERMS_URL))
    }

    fun toggleFaq(faqQuestion: RentingUIState.FaqQuestion) {
        faqQuestionsState.update {
            // The tag comes from a FaqQuestion built in uiState, which always carries a
            // FaqQuestionTag; a tag of any other type makes this cast throw ClassCastException.
            val tag = faqQuestion.tag as FaqQuestionTag
            // Works as a toggle: an open entry's tag is removed and a closed entry's tag is added,
            // so the list never holds a tag twice.
            if (it.contains(tag)) {
                it - tag
            } else {
                it + tag
            }
        }
    }

    fun selectPeriod(periodMonths: RentingUIState.RentingPeriodData.PeriodMonths) {
        periodMonthsState.update {
            // Takes the months as given without checking them against the price list; the value
            // comes from a PeriodMonths that uiState built from those prices.
            periodMonths.months
        }
    }

    fun onDismiss() {
        // Dismissing the screen does the same as the back click and only navigates back.
        navigateBack()
    }

    companion object {
        /**
         * TERMS_URL is opened unchanged by openTermsOfService, while RENT_PERIOD_PLACEHOLDER is
         * the token that openRentPeriodLink replaces in rentInfo.redirectUrl.
         */
        const val TERMS_URL = "https://files.gleevery.com/Regulamin-wynajmu-dla-klienta-Gleevery.pdf"
        const val RENT_PERIOD_PLACEHOLDER = "{rentPeriod}"
    }

}
