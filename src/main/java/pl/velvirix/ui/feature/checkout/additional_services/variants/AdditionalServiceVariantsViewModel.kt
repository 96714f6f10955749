/*
 * Drives a checkout screen where the user picks one variant of a single additional service type,
 * or none. On creation it loads the basket, takes the variants allowed for this type, and
 * preselects the one already in the basket. Variants and selection are combined into option rows,
 * and those rows, the pending navigation command and any error become one UI state. Navigation and
 * messages are held as state values, so the screen must call clearCommand and clearUIMessage after
 * acting on them.
 */
package pl.velvirix.ui.feature.checkout.additional_services.variants

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import app.display.PriceFormatter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_service.model.AdditionalServiceVariant
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.orEmpty
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.description.AdditionalServiceDescriptionRequestingFragment
import pl.velvirix.ui.feature.checkout.additional_services.toChooseLabel
import pl.velvirix.ui.feature.checkout.additional_services.variants.composables.AdditionalServiceOptionItem

/**
 * Building an instance throws IllegalStateException when the type name is unknown, because
 * serviceTypeName is resolved during construction; the basket fetch also starts on construction.
 */
class AdditionalServiceVariantsViewModel(
    private val additionalServiceTypeName: String,
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    private val regulationsUrl: String?
) : NavigationViewModel() {

    /**
     * Commands exposed through uiState.command; each one stays set until clearCommand resets it.
     */
    sealed class NavigationEvent {

        data class NavigateTo(val route: AdditionalServicesRoute) : NavigationEvent()

        data class NavigateBackWithAddAdditionalService(
            val serviceId: String
        ) : NavigationEvent()

        data class NavigateBackWithRemoveAdditionalService(
            val serviceId: String
        ) : NavigationEvent()

        data object NavigateBack : NavigationEvent()
    }

    /**
     * Null means no pending command. A state flow does not re-emit an equal value, so the same
     * command, such as NavigateBack, shows again only after it has been cleared.
     */
    private val navigation = MutableStateFlow<NavigationEvent?>(null)

    private val serviceTypeName: DeferrableString = resolveServiceType(additionalServiceTypeName)

    private val errorState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    private val variants = MutableStateFlow<List<AdditionalServiceVariant>>(emptyList())

    /**
     * Null selects the leading "no additional service" row.
     */
    private val selectedVariantId = MutableStateFlow<String?>(null)

    /**
     * Records the variant that was in the basket when loading finished; applySelection compares
     * against it to choose between adding and removing.
     */
    private val initialVariantId = MutableStateFlow<String?>(null)

    /**
     * Recomputed whenever variants or selection change. For example, variants A and B with B
     * selected give three rows: an unselected "no service" row, then A unselected and B selected.
     */
    private val items: Flow<List<AdditionalServiceOptionItem>> =
        Flows.combineLatest(variants, selectedVariantId) { variants, selectedVariantId ->
            buildList {
                // first row - no additional service
                add(
                    AdditionalServiceOptionItem(
                        name = resource(R.string.no_additional_service_variant),
                        price = null,
                        isSelected = selectedVariantId == null,
                        additionalInfo = null,
                        id = null
                    )
                )

                // second row - all available variants
                variants.map { variant ->
                    AdditionalServiceOptionItem(
                        name = variant.name?.toDeferrableString().orEmpty,
                        price = priceFormatter.formatPrice(variant.price.grossValue),
                        isSelected = selectedVariantId == variant.id,
                        additionalInfo = variant.description,
                        id = variant.id,
                    )
                }.let { addAll(it) }
            }
        }

    /**
     * showRegulationsButton is true only for a non-null regulationsUrl, and openRegulations
     * depends on that.
     */
    val uiState: StateFlow<AdditionalServiceVariantsUiState> =
        Flows.combineLatest(navigation, errorState, items) { navigationEvent, error, items ->
            AdditionalServiceVariantsUiState(
                title = serviceTypeName,
                items = items,
                showRegulationsButton = regulationsUrl != null,
                command = navigationEvent,
                uiMessage = error
            )
        }
            .stateInScope(AdditionalServiceVariantsUiState.empty)

    init {
        fetchVariantsData()
    }

    /**
     * Every failure path reports the error and shows a snackbar whose action calls this method
     * again, which gives a retry.
     */
    private fun fetchVariantsData() {
        viewModelScope.launch {
            when (val result = basketManager.fetchBasket()) {
                is ResponseResult.Failure -> try {
                    val error = result.exception
                    // If reporting itself throws, the catch below reports and shows that exception
                    // instead.
                    errorReporter.handleError(error)
                    errorState.value = error.snackbarFromThrowable(action = { fetchVariantsData() })
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorState.value = e.snackbarFromThrowable(action = { fetchVariantsData() })
                }

                is ResponseResult.Success -> try {
                    val basket = result.value
                    // The !! and first throw when the basket has no allowed services or none of
                    // this type; the catch turns that into a retryable snackbar.
                    val serviceVariants = basket.allowedAdditionalServices!!
                        .first { it.type.typeName == additionalServiceTypeName }
                        .variants
                    variants.value = serviceVariants

                    // the variant already in the basket is the starting selection
                    val basketVariantId = serviceVariants.firstOrNull { variant ->
                        (basket.selectedAdditionalServices?.map { it.id } ?: emptyList())
                            .contains(variant.id)
                    }?.id
                    // Both values start equal, so if the user makes no change, applySelection
                    // re-adds the variant that was already in the basket.
                    initialVariantId.value = basketVariantId
                    selectedVariantId.value = basketVariantId
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorState.value = e.snackbarFromThrowable(action = { fetchVariantsData() })
                }
            }.exhaustive
        }
    }

    // fails when the type name matches no known service type
    private fun resolveServiceType(additionalServiceTypeName: String): DeferrableString {
        // The check throws IllegalStateException with its message before first runs, so first
        // always finds a match.
        val types = AdditionalServiceType.entries.toTypedArray()
        check(types.map { it.typeName }.contains(additionalServiceTypeName)) {
            "unknown AdditionalServiceType's typeName"
        }
        return types.first { it.typeName == additionalServiceTypeName }.toChooseLabel()
    }

    fun clearCommand() {
        navigation.value = null
    }

    fun clearUIMessage() {
        errorState.value = null
    }

    fun onAdditionalServiceOptionClick(item: AdditionalServiceOptionItem) {
        // The "no service" row has a null id, so clicking it clears the selection.
        selectedVariantId.value = item.id
    }

    fun onAdditionalServiceOptionInfoClick(item: AdditionalServiceOptionItem) {
        // The "no service" row has no id, so it opens no description.
        item.id?.let { variantId ->
            navigation.value = NavigationEvent.NavigateTo(
                route = AdditionalServicesRoute.Description(
                    requestingFragment = AdditionalServiceDescriptionRequestingFragment.AdditionalServicesVariants(
                        serviceVariantId = variantId,
                    ),
                )
            )
        }
    }

    fun close() {
        navigation.value = NavigationEvent.NavigateBack
    }

    /**
     * A non-null selection is always added, even when it equals the initial one. Clearing a
     * previously present variant removes it; for example, initial "v1" with no selection yields
     * remove "v1". With neither set, the screen just goes back.
     */
    fun applySelection() {
        val initialId = initialVariantId.value
        val selectedId = selectedVariantId.value
        navigation.value = when {
            selectedId != null -> NavigationEvent.NavigateBackWithAddAdditionalService(selectedId)

            initialId != null -> NavigationEvent.NavigateBackWithRemoveAdditionalService(initialId)

            else -> NavigationEvent.NavigateBack
        }
    }

    /**
     * The !! throws when regulationsUrl is null; the UI shows the button only when it is set.
     */
    fun openRegulations() {
        navigation.value = NavigationEvent.NavigateTo(
            route = AdditionalServicesRoute.Regulations(regulationsUrl!!)
        )
    }
}
