/*
 * Loads the basket, finds the additional service whose variants include the requested variant id,
 * and publishes that variant's name, a label built from the service type, and its description with
 * HTML stripped. Each value has its own state flow, and these are combined with the loading flag,
 * a fixed back-navigation type and any snackbar message into one UI state that starts from a
 * default. Failures and lookup misses set a snackbar whose action retries the fetch, and
 * clearUIMessage removes it.
 */
package pl.velvirix.ui.feature.checkout.additional_services.description

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.jsoup.Jsoup
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.additional_services.serviceName

class AdditionalServiceDescriptionViewModel(
    additionalServiceDescriptionRequestingFragment: AdditionalServiceDescriptionRequestingFragment,
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    private val labelFlow = MutableStateFlow<DeferrableString?>(null)
    private val titleFlow = MutableStateFlow<DeferrableString?>(null)
    private val descriptionFlow = MutableStateFlow<String?>(null)
    private val serviceVariantId = additionalServiceDescriptionRequestingFragment.serviceVariantId

    private val uiMessageFlow = MutableStateFlow<UIMessage?>(null)
    /**
     * This stays fixed for the screen's life: opened from the additional services list or its
     * variants it navigates back, and opened from the basket it exits the drawer.
     */
    private val backNavigationFlow = flowOf(
        when (additionalServiceDescriptionRequestingFragment) {
            is AdditionalServiceDescriptionRequestingFragment.AdditionalServices,
            is AdditionalServiceDescriptionRequestingFragment.AdditionalServicesVariants ->
                AdditionalServiceDescriptionUIState.BackNavigationType.Back
            is AdditionalServiceDescriptionRequestingFragment.Basket ->
                AdditionalServiceDescriptionUIState.BackNavigationType.Exit
        }
    )

    /**
     * Merges the six sources into one state; the text values are still null before a successful
     * fetch and pass through orEmpty.
     */
    internal val uiState = Flows.combineLatest(
        labelFlow,
        titleFlow,
        descriptionFlow,
        uiMessageFlow,
        backNavigationFlow,
        isLoading
    ) { label, title, description, uiMessage, backNavigation, isLoading ->
        AdditionalServiceDescriptionUIState(
            backNavigation,
            label.orEmpty,
            title.orEmpty,
            description.orEmpty(),
            uiMessage,
            isLoading
        )
    }.stateInScope(AdditionalServiceDescriptionUIState.get())

    init {
        // The first fetch passes false. A retry from the unknown-error snackbar passes true, while
        // other retries reuse the value their fetch was started with.
        fetchData(false)
    }

    fun clearUIMessage() {
        uiMessageFlow.value = null
    }

    private fun fetchData(showLoading: Boolean): Job = viewModelScope.launchWithLoading(loadingCounter) {

        when (val response = basketManager.fetchBasket(showLoading)) {
            is ResponseResult.Failure -> {
                // Reports the failure and shows a retry snackbar; if reporting or building the
                // snackbar throws, the catch reports that exception instead and still shows a
                // retry snackbar.
                try {
                    errorReporter.handleError(response.exception)
                    uiMessageFlow.value =
                        response.exception.snackbarFromThrowable(action = {
                            fetchData(showLoading)
                        })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageFlow.value =
                        e.snackbarFromThrowable(action = {
                            fetchData(showLoading)
                        })
                }
            }
            is ResponseResult.Success -> {
                try {
                    val basket = response.value
                    // Picks the first allowed service that has a variant with the requested id; a
                    // null list or no match leaves it null. For example, with variant id 7 inside
                    // the second service, that service is selected and the next line picks variant
                    // 7 from it.
                    val matchingServices = basket.allowedAdditionalServices?.find {
                        it.variants.any { it.id == serviceVariantId } == true
                    }

                    val variant = matchingServices?.variants?.find { it.id == serviceVariantId }
                    // If either lookup fails, a generic error snackbar appears whose retry passes
                    // true, and any title, label and description already shown stay unchanged.
                    if (variant == null || matchingServices == null) {
                        uiMessageFlow.value = R.string.unknown_error.snackbarFromResource({
                            fetchData(true)
                        })
                    } else {
                        titleFlow.value = variant.name.orEmpty().toDeferrableString()
                        labelFlow.value = R.string.additional_service_label.resource(
                            matchingServices.type.serviceName().deferrableStringArg()
                        )
                        // A null description becomes empty before stripping, so stripHtml always
                        // receives a string.
                        descriptionFlow.value = variant.description.orEmpty().stripHtml()
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessageFlow.value =
                        e.snackbarFromThrowable(action = {
                            fetchData(showLoading)
                        })
                }
            }
        }.exhaustive
    }

    /**
     * Parses the text as HTML, removes style, img, script, h1 and h2 elements together with their
     * content, and returns the remaining text without tags. For example, "<h1>Hi</h1><p>Fast
     * <b>setup</b></p>" becomes "Fast setup".
     */
    private fun String.stripHtml(): String {
        val document = Jsoup.parse(this)
        document.select("style").remove()
        document.select("img").remove()
        document.select("script").remove()
        document.select("h2").remove()
        document.select("h1").remove()
        return document.text()
    }
}
