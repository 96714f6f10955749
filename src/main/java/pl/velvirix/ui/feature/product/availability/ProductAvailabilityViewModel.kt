/*
 * Loads one product's details by id and turns them into the rows of an availability screen. A
 * fetch writes either the details into productDetails or an error message into productUiState.
 * availabilityItems maps the details to rows, and uiState combines the message, the rows and a
 * loading flag into one screen state. Row clicks read the stored details to build navigation
 * commands, so they depend on a successful load having happened first. The fetch starts in init
 * and runs again from the error state's retry button.
 */
package pl.velvirix.ui.feature.product.availability

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.NavGraphDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.safeLaunch
import pl.velvirix.lib_navigation.NavHostAccess
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_service.model.ProductMark
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.toDeferrable
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.ui.common.Icon
import pl.velvirix.ui.feature.product.availability.composables.ProductAvailabilityItem

/**
 * Screen logic for one product's availability. Whether a departments row may appear depends on
 * isXkom, which is fixed at construction.
 */
internal class ProductAvailabilityViewModel(
    private val productId: String,
    private val productsRepository: QuestionsRepository,
    private val errorReporter: ErrorReporter,
    private val productStringProvider: ProductStringProvider,
    private val isXkom: Boolean
) : NavigationViewModel() {

    /**
     * Tags placed on NavigationItem rows so that onItemClick can tell which row was tapped.
     */
    enum class NavigationTag {
        DeliveryDate,
        DepartmentsAvailability,
        Presale
    }

    /**
     * Holds the error message shown to the user, or null when there is none. It is set by a failed
     * fetch and cleared only by resetUiState.
     */
    private val productUiState = MutableStateFlow<UIMessage?>(null)

    /**
     * Holds the details from the last successful fetch, or null before one succeeds.
     */
    private val productDetails = MutableStateFlow<ProductDetails?>(null)

    /**
     * Rebuilt on each emission of productDetails. While the details are null the list stays empty,
     * so no clickable rows can exist before a load succeeds.
     */
    private val availabilityItems = productDetails.map { productDetails ->
        val items = mutableListOf<Any>()
        if (productDetails != null) {
            val isPresale = productDetails.marks
                .orEmpty()
                .contains(ProductMark.PRESALE)
            items.add(
                ProductAvailabilityItem(
                    thumbnailUrl = productDetails.photo?.url,
                    title = productStringProvider.getDisplayName(
                        productDetails.producer.id,
                        productDetails.producer.name.orEmpty(),
                        productDetails.productName
                    ),
                    heading = (if (isPresale) R.string.product_available_presale else R.string.product_available)
                        .toDeferrable(),
                    description = when {
                        // Checked before presale, so a presale product whose status is
                        // "available_on_request" gets the distributor description, not the presale
                        // one.
                        productDetails.availability.status == "available_on_request" -> {
                            R.string.product_available_from_distributor_description
                                .toDeferrable()
                        }
                        isPresale -> {
                            R.string.product_available_presale_description
                                .toDeferrable()
                        }
                        else -> {
                            R.string.product_available_description
                                .toDeferrable()
                        }
                    }
                )
            )
            // The delivery row always appears once details exist. For presale products its tag
            // sends it to the presale screen instead of delivery date.
            items.add(
                NavigationItem(
                    label = R.string.product_check_delivery_date.toDeferrable(),
                    icon = Icon.Resource(R.drawable.ic_clock_24),
                    navigationTag = if (isPresale) NavigationTag.Presale else NavigationTag.DeliveryDate
                )
            )
            // Added only when all three hold: isXkom is true, departmentsAvailability is non-empty
            // (null counts as empty), and the product is not presale. For example, a presale
            // product with three departments listed still gets no departments row.
            if (isXkom && !productDetails.departmentsAvailability
                    .orEmpty().isEmpty() && !isPresale
            ) {
                items.add(
                    NavigationItem(
                        label = R.string.product_check_availability_in_departments
                            .toDeferrable(),
                        icon = Icon.Resource(R.drawable.ic_salon_24),
                        navigationTag = NavigationTag.DepartmentsAvailability
                    )
                )
            }
        }
        // Returns a read-only copy, so collectors cannot change the list built above.
        items.toList()
    }

    /**
     * Starts from ProductAvailabilityUiState.initial() until the combined flows produce a value.
     */
    val uiState = Flows.combineLatest(
        productUiState,
        availabilityItems,
        loadingFlow()
    ) { productUiState, availabilityItems, isLoading ->
        ProductAvailabilityUiState(availabilityItems, productUiState, isLoading)
    }.toStateFlow(ProductAvailabilityUiState.initial())

    init {
        fetchProductAvailability()
    }

    private fun fetchProductAvailability() {
        // Both result branches catch their own exceptions, report them, and turn them into an
        // error state whose retry button calls this method again, starting a new fetch.
        viewModelScope.safeLaunch(exceptionHandler()) {
            // Failures while handling the result are shown as an error state as well
            when (val key = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Error -> {
                    try {
                        val t = key.throwable
                        errorReporter.report(t)
                        productUiState.update {
                            t.toErrorState(
                                onRetryButtonClicked = ::fetchProductAvailability
                            )
                        }
                    } catch (e: Exception) {
                        errorReporter.report(e)
                        productUiState.update {
                            e.toErrorState(
                                onRetryButtonClicked = ::fetchProductAvailability
                            )
                        }
                    }
                }
                is ResponseResult.Success -> {
                    try {
                        // A success stores the data, which makes availabilityItems emit new rows.
                        // It does not clear an error shown by an earlier failed attempt.
                        productDetails.update {
                            key.data
                        }
                    } catch (e: Exception) {
                        errorReporter.report(e)
                        productUiState.update {
                            e.toErrorState(
                                onRetryButtonClicked = ::fetchProductAvailability
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Clears the error message, for example once the screen has shown it.
     */
    fun resetUiState() {
        productUiState.update { null }
    }

    fun onItemClick(item: NavigationItem) {
        // Can only be reached through rows that availabilityItems builds when details are
        // non-null, so the non-null assertion relies on that order.
        val productDetails = productDetails.value!!
        // The cast expects every tag to be a NavigationTag, which holds for all rows this class
        // builds.
        when (item.navigationTag as NavigationTag) {
            NavigationTag.DeliveryDate -> {
                navigate(
                    NavHostAccess.toCommand(
                        ProductAvailabilityDirections.toDeliveryDate(
                            productDetails.id,
                            productDetails.availability.statusLabel.orEmpty(),
                            productDetails.availability.statusDescription.orEmpty()
                        )
                    )
                )
            }
            NavigationTag.DepartmentsAvailability -> navigate(
                NavHostAccess.toCommand(NavGraphDirections.toDepartmentsAvailability(productDetails.id))
            )
            NavigationTag.Presale -> navigate(NavHostAccess.toCommand(NavGraphDirections.toPresale(productDetails.id)))
        }
    }

    /**
     * Closes the screen by navigating back.
     */
    fun onCloseClick() {
        navigate(NavigationCommand.Back)
    }
}
