/*
 * Loads one product's details when the view model is created and keeps them, the chosen rental
 * period, the expanded FAQ entries and any error in separate state flows. Those flows are combined
 * with a loading flow into a single RentingUIState, rebuilt whenever any of them emits. UI
 * callbacks only update these flows or issue navigation commands. Continuing fills the chosen
 * month count into the product's rent URL. Failures are reported and become an error state whose
 * retry runs the fetch again.
 */
package pl.velvirix.ui.feature.product.renting

import androidx.lifecycle.viewModelScope
import formatting.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.safeLaunch
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavigationCommand
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_service.model.RentInfo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.toErrorUiState

internal class RentingViewModel(
    private val productId: String,
    private val productsRepository: QuestionsRepository,
    private val productStringProvider: ProductStringProvider,
    private val priceFormatter: PriceFormatter,
    private val errorReporter: ErrorReporter,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    private val productData = MutableStateFlow<ProductData?>(null)
    /**
     * Zero means nothing is chosen yet. It stays zero until a successful fetch sets it, and
     * onPeriodClicked changes it afterwards.
     */
    private val selectedPeriodMonths = MutableStateFlow(0)
    /**
     * Entries are toggled by onFaqQuestionClicked, so each tag appears at most once. Order does
     * not matter because uiState only checks membership.
     */
    private val selectedFaqTags = MutableStateFlow(emptyList<FaqQuestionTag>())
    /**
     * A non-null value is shown as the error. In this class only clearError sets it back to null,
     * so a later successful fetch leaves an earlier error in place.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Until the first combination arrives, this holds RentingUIState.initial. The FAQ list is
     * rebuilt with its five entries in a fixed order on every emission, and only isExpanded
     * varies.
     */
    val uiState: StateFlow<RentingUIState> = Flows.combineLatest(
        productData,
        selectedPeriodMonths,
        selectedFaqTags,
        loadingFlow(),
        errorState,
    ) { data, selectedMonths, selectedTags, isLoading, error ->
        RentingUIState(
            title = deferrableStringOf(R.string.product_renting_toolbar_title),
            productInfo = RentingUIState.ProductInfo(
                imageUrl = data?.photoUrl,
                name = data?.name ?: "",
                price = priceFormatter.format(data?.price.orZero()),
            ),
            periodSelection = run {
                // Before data loads this list is empty, so there are no options and the period
                // price formats zero. For example, with periods (12, 99.0) and (24, 79.0) and 24
                // selected, only the 24 option is marked and 79.0 is formatted.
                val availablePeriods = data?.rentInfo?.periodPrices.orEmpty()
                RentingUIState.PeriodSelection(
                    options = availablePeriods.map {
                        RentingUIState.PeriodSelection.PeriodOption(
                            monthsCounter = it.months,
                            isSelected = selectedMonths == it.months,
                        )
                    },
                    price = priceFormatter.format(
                        availablePeriods.find { it.months == selectedMonths }?.price.orZero(),
                    ),
                )
            },
            faqQuestions = listOf(
                RentingUIState.FaqQuestion(
                    title = deferrableStringOf(R.string.product_renting_faq_new_product_title),
                    text = deferrableStringOf(R.string.product_renting_faq_new_product_description),
                    isExpanded = selectedTags.contains(FaqQuestionTag.NewProduct),
                    tag = FaqQuestionTag.NewProduct,
                ),
                RentingUIState.FaqQuestion(
                    title = deferrableStringOf(R.string.product_renting_faq_buyout_title),
                    text = deferrableStringOf(R.string.product_renting_faq_buyout_description),
                    isExpanded = selectedTags.contains(FaqQuestionTag.Buyout),
                    tag = FaqQuestionTag.Buyout,
                ),
                RentingUIState.FaqQuestion(
                    title = deferrableStringOf(R.string.product_renting_faq_insurance_title),
                    text = deferrableStringOf(R.string.product_renting_faq_insurance_description),
                    isExpanded = selectedTags.contains(FaqQuestionTag.Insurance),
                    tag = FaqQuestionTag.Insurance,
                ),
                RentingUIState.FaqQuestion(
                    title = deferrableStringOf(R.string.product_renting_faq_malfunction_title),
                    text = deferrableStringOf(R.string.product_renting_faq_malfunction_description),
                    isExpanded = selectedTags.contains(FaqQuestionTag.Malfunction),
                    tag = FaqQuestionTag.Malfunction,
                ),
                RentingUIState.FaqQuestion(
                    title = deferrableStringOf(R.string.product_renting_faq_end_of_time_title),
                    text = deferrableStringOf(R.string.product_renting_faq_end_of_time_description),
                    isExpanded = selectedTags.contains(FaqQuestionTag.EndOfTime),
                    tag = FaqQuestionTag.EndOfTime,
                ),
            ),
            cancelButtonLabel = deferrableStringOf(R.string.product_renting_button_cancel),
            continueButtonLabel = deferrableStringOf(R.string.product_renting_button_continue),
            isLoading = isLoading,
            error = error,
        )
    }.stateInScope(RentingUIState.initial)

    init {
        // This is the only automatic fetch. Later fetches happen only through the retry lambdas
        // built in fetchProductData.
        fetchProductData()
    }

    fun onCancelClicked() {
        navigateBack()
    }

    fun clearError() {
        errorState.update { null }
    }

    /**
     * Does nothing, not even analytics tracking, while data is unloaded or the product has no
     * rentInfo. Every placeholder occurrence is replaced. For example, with 24 selected,
     * "…period={rentPeriod}" becomes "…period=24". If no periods existed, "0" is inserted.
     */
    fun onContinueClicked() {
        val data = productData.value
        val rentInfo = data?.rentInfo ?: return
        analyticsEvents.trackRentingContinue()
        navigate(
            NavigationCommand.OpenUrl(
                rentInfo.rentUrl.replace(
                    oldValue = RENT_PERIOD_PLACEHOLDER,
                    newValue = selectedPeriodMonths.value.toString(),
                ),
            ),
        )
    }

    fun onTermsClicked() {
        navigate(NavigationCommand.OpenPdf(TERMS_URL))
    }

    fun onFaqQuestionClicked(faqQuestion: RentingUIState.FaqQuestion) {
        selectedFaqTags.update { currentTags ->
            val tag = faqQuestion.tag as FaqQuestionTag
            // Toggle example: with [Buyout], clicking Buyout gives [], and clicking Insurance
            // gives [Buyout, Insurance].
            if (currentTags.contains(tag)) {
                currentTags - tag
            } else {
                currentTags + tag
            }
        }
    }

    fun onPeriodClicked(periodMonths: RentingUIState.PeriodSelection.PeriodOption) {
        // The value is not checked against the loaded periods. Options only come from uiState, so
        // they match a loaded period.
        selectedPeriodMonths.update { periodMonths.monthsCounter }
    }

    fun onBackClicked() {
        navigateBack()
    }

    fun onWebClicked() {
        navigate(
            NavGraphDirections.actionGlobalWeb(
                WebModelInitParams.Named(
                    webId = WebModelInitParams.Named.Id.ProductRenting,
                ),
            ).toNavigationCommand(),
        )
    }

    /**
     * Mapping errors on success, such as an exception from productStringProvider, are caught so
     * they surface as an error state instead of escaping the coroutine. Each retry lambda calls
     * this method again, launching a new coroutine.
     */
    private fun fetchProductData() {
        viewModelScope.safeLaunch(exceptionHandler()) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Success -> try {
                    // A null rentInfo, or a null or empty list, leaves 0 months selected.
                    result.data.let { response ->
                        productData.value = ProductData(
                            photoUrl = response.mainPhoto?.url,
                            name = productStringProvider.productName(
                                response.producer.id,
                                response.producer.name ?: "",
                                response.modelName,
                            ),
                            price = response.price.value,
                            rentInfo = response.rentInfo
                        )
                        // Preselect the longest available rental period.
                        selectedPeriodMonths.value = response.rentInfo
                            ?.periodPrices
                            ?.maxByOrNull { it.months }
                            ?.months
                            .intOrZero()
                    }
                } catch (e: Exception) {
                    // Report first, then set the error state, so the failure is recorded even if
                    // building the UI message throws.
                    errorReporter.report(e)
                    errorState.value = e.toErrorUiState(retry = { fetchProductData() })
                }

                is ResponseResult.Error -> try {
                    // The repository returns failures as values, so they are reported here rather
                    // than caught.
                    val error = result.throwable
                    errorReporter.report(error)
                    // A successful retry replaces productData but does not clear this error.
                    errorState.value = error.toErrorUiState(retry = { fetchProductData() })
                } catch (e: Exception) {
                    // This catch covers failures in reporting or in converting the original error,
                    // and replaces that error's message with this exception's.
                    errorReporter.report(e)
                    errorState.value = e.toErrorUiState(retry = { fetchProductData() })
                }
            }.exhaustive
        }
    }

    companion object {
        /**
         * Opened as a PDF by onTermsClicked.
         */
        internal const val TERMS_URL = "https://files.gleevery.com/Regulamin-wynajmu-dla-klienta-Gleevery.pdf"
        /**
         * Must match the placeholder text in RentInfo.rentUrl. Otherwise the URL opens without a
         * period.
         */
        internal const val RENT_PERIOD_PLACEHOLDER = "{rentPeriod}"
    }

    /**
     * Each value identifies exactly one FAQ entry in uiState, and its presence in selectedFaqTags
     * controls whether that entry is expanded.
     */
    enum class FaqQuestionTag {
        NewProduct,
        Buyout,
        Insurance,
        Malfunction,
        EndOfTime,
    }

    /**
     * Keeps only the response fields that uiState and onContinueClicked read. The name has already
     * been built through productStringProvider, with a missing producer name passed as an empty
     * string.
     */
    private data class ProductData(
        val photoUrl: String?,
        val name: String,
        val price: Double,
        val rentInfo: RentInfo?,
    )
}
