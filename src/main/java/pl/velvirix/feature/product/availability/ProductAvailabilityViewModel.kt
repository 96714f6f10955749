/*
 * Loads one product's details when the view model is created and turns them into the availability
 * screen's items: a description card followed by navigation entries. The fetch writes either
 * detailsState or errorState. itemsFlow maps detailsState into the item list, and uiState merges
 * that list with the error and isLoading flows. onItemClicked reads the cached details to build
 * navigation commands, so it relies on a fetch having succeeded. Every error snackbar's action
 * reruns the fetch, and clearError removes the message.
 */
package pl.velvirix.feature.product.availability

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.composables.AvailabilityDescriptionItem
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.common.ImageSource

/**
 * isXkom only controls whether the departments entry can appear. productStringProvider builds the
 * displayed product name from the producer id, producer name and product name.
 */
class ProductAvailabilityViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val isXkom: Boolean
) : NavigationViewModel() {

    /**
     * Each tag is stored on a NavigationItem and cast back in onItemClicked to choose one
     * destination.
     */
    enum class NavigationTag {
        DeliveryDate,
        DepartmentsAvailability,
        Presale
    }

    /**
     * Null means no message is shown. Each failure replaces the previous message instead of
     * queuing it.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Stays null until a successful fetch, and itemsFlow emits an empty list while it is null.
     */
    private val detailsState = MutableStateFlow<ProductDetails?>(null)

    /**
     * Example: a presale product with department data and isXkom true gives two items, the
     * description card and a Presale entry, because presale suppresses the departments entry.
     */
    private val itemsFlow = detailsState
        .map { productDetails ->
            buildList {
                productDetails?.run {
                    // Null marks are treated as no marks, so the product counts as non-presale.
                    val isPresale = ProductMark.PRESALE in this.marks.orEmpty()
                    val image = this.mainPhoto?.url
                    val producer = this.producer.name.orEmpty()
                    val availabilityStatus = this@run.onlineAvailability.availabilityCode
                    add(
                        AvailabilityDescriptionItem(
                            productPhotoUrl = image,
                            productName = productStringProvider.formatFullProductName(
                                this.producer.id,
                                producer,
                                this.name
                            ),
                            availabilityTitle = resource(
                                if (isPresale) R.string.availability_presale_header else R.string.availability_header
                            ),
                            availabilityDescription = resource(
                                when {
                                    // The on-request status is checked before presale. A presale
                                    // product with code "available_on_request" therefore gets the
                                    // presale header but the on-request description.
                                    availabilityStatus == "available_on_request" -> R.string.availability_on_request
                                    isPresale -> R.string.availability_presale
                                    else -> R.string.availability_standard
                                }
                            )
                        )
                    )

                    // This entry is added for every loaded product. Presale only changes its tag,
                    // which sends the click to the presale screen instead of the delivery date
                    // screen.
                    add(
                        NavigationItem(
                            text = resource(R.string.delivery_date),
                            imageResource = ImageSource.Resource(R.drawable.ic_delivery_date),
                            tag = if (isPresale) NavigationTag.Presale else NavigationTag.DeliveryDate
                        )
                    )

                    if (isXkom) {
                        val productDepartmentAvailabilities = this.departmentsAvailability
                        // Both a non-empty department list and a non-presale product are required.
                        // A null or empty list hides the entry.
                        if (!productDepartmentAvailabilities.isNullOrEmpty() && !isPresale)
                            add(
                                NavigationItem(
                                    text = resource(R.string.departments_availability),
                                    imageResource = ImageSource.Resource(R.drawable.ic_departments),
                                    tag = NavigationTag.DepartmentsAvailability
                                )
                            )
                    }
                }
            }
        }

    // Combines the error, the availability items and the loading flag into one UI state
    val uiState = Flows.combineLatest(
        errorState,
        itemsFlow,
        isLoading
    ) { error, items, isLoading ->
        ProductAvailabilityUIState(items, error, isLoading)
    }.stateInScope(defaultValue = ProductAvailabilityUIState.empty)

    /**
     * The fetch starts during construction, so uiState can show loading before any collector asks
     * for data.
     */
    init {
        fetchProductAvailability()
    }

    private fun fetchProductAvailability() {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        // loadingCounter is passed so the loading state tracks this request.
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository.getProductDetails(productId, true).also {
                when (it) {
                    is ResponseResult.Success -> {
                        // Only the assignment is guarded. Any exception it raises is reported and
                        // shown the same way as a failed response.
                        try {
                            detailsState.value = it.value
                        } catch (throwable: Exception) {
                            errorReporter.handleError(throwable)
                            // The snackbar's retry action calls this method again, which starts a
                            // new request with its own loading tracking.
                            errorState.update {
                                throwable.snackbarFromThrowable(action = {
                                    fetchProductAvailability()
                                })
                            }
                        }
                    }
                    is ResponseResult.Failure -> {
                        try {
                            // The failure's exception is reported and turned into a snackbar. An
                            // exception thrown while doing that is handled the same way in the
                            // catch below.
                            val throwable = it.exception
                            errorReporter.handleError(throwable)
                            errorState.update {
                                throwable.snackbarFromThrowable(action = {
                                    fetchProductAvailability()
                                })
                            }
                        } catch (failure: Exception) {
                            errorReporter.handleError(failure)
                            errorState.update {
                                failure.snackbarFromThrowable(action = {
                                    fetchProductAvailability()
                                })
                            }
                        }
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Sets errorState to null so the combined state drops the snackbar.
     */
    fun clearError() {
        errorState.update { null }
    }

    fun onItemClicked(item: NavigationItem) {
        // Tagged items exist only while detailsState is non-null, so clicks are expected only
        // after a successful fetch.
        val details = detailsState.value!!
        // The cast requires every clicked item's tag to be a NavigationTag, which holds for the
        // items built in itemsFlow.
        when (item.tag as NavigationTag) {
            NavigationTag.DeliveryDate -> {
                // A missing availability text or tooltip is passed as an empty string, not as
                // null.
                emitCommand(
                    OpenProductAvailabilityTimeDescriptionDirections.create(
                        details.id,
                        details.onlineAvailability.availabilityText.orEmpty(),
                        details.onlineAvailability.availabilityTooltipHtml.orEmpty()
                    ).toNavArgs()
                )
            }
            NavigationTag.DepartmentsAvailability -> {
                emitCommand(NavigationRoute.ProductAvailabilityInDepartments(details.id).toDestinationArgs())
            }
            NavigationTag.Presale -> {
                emitCommand(NavigationRoute.ProductPreSale(details.id).toDestinationArgs())
            }
        }
    }

}
