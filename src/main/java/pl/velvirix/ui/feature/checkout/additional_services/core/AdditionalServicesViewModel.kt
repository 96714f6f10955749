/*
 * Builds the checkout screen's list of additional services from the basket and turns clicks on its
 * items into one-shot navigation actions. On creation it fetches the basket once. A success fills
 * the allowed services and the selected variants. A failure or a thrown exception sets a snackbar
 * message whose action repeats the fetch. The two lists are combined into display items, and those
 * items are combined with the message, the pending action and the loading flag into one uiState.
 * The screen should call clearCommand after handling an action and clearUIMessage after showing a
 * message, because both stay in uiState until reset.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_service.model.AdditionalServiceVariant
import pl.velvirix.lib_service.model.AdditionalServices
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.icon
import pl.velvirix.ui.feature.checkout.additional_services.serviceName
import pl.velvirix.ui.feature.checkout.additional_services.core.composables.AdditionalServiceItem
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment

class AdditionalServicesViewModel internal constructor(
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler,
    private val priceFormatter: PriceFormatter,
) : NavigationViewModel() {

    /**
     * null means no status banner is shown; clearUIMessage restores it.
     */
    private val loadStatus = MutableStateFlow<UIMessage?>(null)
    /**
     * Variants already selected in the basket. Only their ids are read, to hide single-variant
     * services that are already added.
     */
    private val basketVariants = MutableStateFlow<List<AdditionalServiceVariant>>(emptyList())
    /**
     * Services the basket allows. This is the source for items and the lookup list for the click
     * handlers, which match entries by type.
     */
    private val additionalServices = MutableStateFlow<List<AdditionalServices>>(emptyList())
    /**
     * Holds a one-shot action until clearCommand resets it. StateFlow skips equal values, so
     * a second Close, or the same NavigateTo, emits nothing unless the previous action was cleared
     * first.
     */
    private val navigationAction = MutableStateFlow<Action?>(null)

    /**
     * A service is hidden only when it offers at most one variant and that variant is already
     * among the basket's selected variants, matched by id.
     */
    private val items: Flow<List<AdditionalServiceItem>> = Flows.combineLatest(additionalServices, basketVariants) { allServices, allVariants ->
        allServices
            .filter {
                // Filter out services that only have one variant, and it's already in the basket
                !(it.variants.size <= 1 && it.variants.firstOrNull()?.let { first -> allVariants.map { variant -> variant.id }.contains(first.id) } == true)
            }
            .map { services ->
                val description = services.variants.mapNotNull { variant -> variant.name }.joinToString("; ").toDeferrableString()
                // The label uses the plural form for the variant count. The description joins the
                // non-null variant names, so two named variants give "A; B".
                AdditionalServiceItem(
                    name = pluralResource(
                        R.plurals.additional_services_label,
                        services.variants.size,
                        deferrableStringArg(services.type.serviceName())
                    ),
                    description = description,
                    hasManyOptions = services.variants.size > 1,
                    image = services.type.icon(),
                    price = priceFormatter.formatPrice(services.variants.minOfOrNull { it.price.grossValue }.doubleOrZero()).let {
                        // With variants priced 10.0 and 15.5 gross, the minimum 10.0 is formatted
                        // and wrapped in price_from, while a single variant shows its price alone.
                        // With no variants the minimum is null and goes through doubleOrZero.
                        if (services.variants.size > 1) {
                            resource(R.string.price_from, deferrableStringArg(it))
                        } else {
                            it
                        }
                    },
                    type = services.type
                )
            }
    }

    /**
     * Starts as EMPTY and is rebuilt whenever any of the four sources changes.
     */
    val uiState =
        Flows.combineLatest(loadStatus, navigationAction, items, isLoading) { message, command, list, isLoading ->
            AdditionalServicesUiState(
                serviceItemsList = list,
                command = command,
                uiMessage = message,
                isLoading = isLoading
            )
        }.stateInScope(AdditionalServicesUiState.EMPTY)

    /**
     * The fetch starts as soon as the view model is created, so the screen needs no call to load
     * the list.
     */
    init {
        fetchAdditionalServicesFromBasket()
    }

    private fun fetchAdditionalServicesFromBasket() {
        // loadingCounter drives the isLoading flag combined into uiState.
        viewModelScope.launchWithLoading(loadingCounter) {
            // Both branches catch exceptions thrown while handling the result, so an error in
            // either branch ends as a retryable message.
            when (val result = basketManager.fetchBasket()) {
                is ResponseResult.Failure -> try {
                    val throwable = result.exception
                    errorReporter.handleError(throwable)
                    // The snackbar action calls this same method, so tapping it starts a new fetch
                    // under the loading counter.
                    loadStatus.update { throwable.snackbarFromThrowable(action = { fetchAdditionalServicesFromBasket() }) }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    loadStatus.update { e.snackbarFromThrowable(action = { fetchAdditionalServicesFromBasket() }) }
                }
                is ResponseResult.Success -> try {
                    val basket = result.value
                    // Null lists from the basket become empty lists.
                    additionalServices.update { basket.allowedAdditionalServices.orEmpty() }
                    basketVariants.update { basket.selectedAdditionalServices.orEmpty() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    loadStatus.update { e.snackbarFromThrowable(action = { fetchAdditionalServicesFromBasket() }) }
                }
            }.exhaustive
        }
    }

    /**
     * Pending navigation requests, read by the screen from uiState.command.
     */
    sealed class Action {
        data object Close : Action()
        data class NavigateTo(val route: AdditionalServicesRoute) : Action()
        data class NavigateBackWithAddAdditionalService(val serviceId: String) : Action()
    }

    private fun findAdditionalServices(item: AdditionalServiceItem): AdditionalServices {
        // Takes the first service whose type matches. It throws NoSuchElementException if no
        // loaded service has the item's type.
        return additionalServices.value.first { it.type == item.type }
    }

    fun clearCommand() {
        navigationAction.update { null }
    }

    fun clearUIMessage() {
        loadStatus.update { null }
    }

    fun close() {
        navigationAction.update { Action.Close }
    }

    fun onPickServiceClick(item: AdditionalServiceItem) {
        // The choice is computed inside update from the service list current at the time of the
        // click. update may run this lambda again if the value changes concurrently.
        navigationAction.update {
            val services = findAdditionalServices(item)
            if (services.variants.size > 1) {
                Action.NavigateTo(AdditionalServicesRoute.Variants(additionalServiceType = services.type.typeName))
            } else {
                // first throws when the service has no variants.
                val service = services.variants.first()
                // A single-variant service skips the variant picker and is added directly. The !!
                // throws when that variant has no id.
                Action.NavigateBackWithAddAdditionalService(service.id!!)
            }
        }
    }

    fun onServiceInfoClick(item: AdditionalServiceItem) {
        navigationAction.update {
            val services = findAdditionalServices(item)
            // Info always opens the first variant's description, even for a service with several
            // variants. Like onPickServiceClick, it throws on a missing service, an empty variant
            // list or a null id.
            val service = services.variants.first()
            Action.NavigateTo(
                AdditionalServicesRoute.Description(
                    AdditionalServiceDescriptionRequestingFragment.AdditionalServices(
                        serviceVariantId = service.id!!
                    )
                )
            )
        }
    }
}
