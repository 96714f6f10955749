/*
 * Loads one product's details when the view model is created and turns them into screen state: a
 * toolbar title, a list of specification rows, an optional message and a loading flag. The fetched
 * details live in a single state flow. Two mapped flows derive the title and the rows from it, and
 * combineLatest merges them with the message flow and the inherited loading flag into uiState. A
 * failed fetch posts a snackbar whose action runs the fetch again, and clearUiState removes that
 * message. Row and value clicks emit navigation commands to a feature description route, while a
 * product click is passed to the screen tracker.
 */
package pl.velvirix.feature.product.specification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.specification.composables.FeatureItem
import pl.velvirix.feature.product.specification.composables.FeatureItem.FeatureValue
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.Feature
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString

internal class ProductSpecificationViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val productStringProvider: ProducerNameFormatter,
) : NavigationViewModel() {

    /**
     * Holds the message to show, where null means none. It is set on a failed fetch and reset only
     * by clearUiState.
     */
    private val uiStateFlow = MutableStateFlow<UIMessage?>(null)
    /**
     * Stays null until a fetch succeeds, so both derived flows give empty values until then.
     */
    private val productDetailsFlow = MutableStateFlow<ProductDetails?>(null)

    /**
     * Before details arrive the title is an empty string through orEmpty, and a null producer name
     * is passed on as an empty string.
     */
    private val productTitleFlow = productDetailsFlow.map { productDetails ->
        productDetails?.run {
            productStringProvider.formatFullProductName(
                producerId = productDetails.producer.id,
                producerName = productDetails.producer.name.orEmpty(),
                productName = productDetails.name,
            )
        }.orEmpty()
    }

    private val featureItemsFlow = productDetailsFlow.map { productDetails ->
        productDetails?.run {
            // Rows come in a fixed order: the product's features, then a producer code row if
            // there is one, then the product id row. For example, two features and the code "AB12"
            // give four rows, while a blank code such as "  " gives three.
            buildList {
                addAll(
                    features.orEmpty().map {
                        it.toSpecificationItem()
                    }
                )
                // A null or blank producer code adds no row.
                productDetails.producerCode?.takeIf { it.isNotBlank() }?.let { code ->
                    add(
                        FeatureItem(
                            name = R.string.product_specification_producer_code.resource(),
                            hasDescription = false,
                            featureValues = listOf(
                                FeatureValue(
                                    value = code,
                                    hasDescription = false,
                                )
                            ),
                            tag = SpecificationItem.ProducerFeature,
                        )
                    )
                }
                // This row uses the id passed to the constructor, not a value from the fetched
                // details, and is added whenever details exist.
                add(
                    FeatureItem(
                        name = R.string.product_specification_product_id.resource(),
                        hasDescription = false,
                        featureValues = listOf(
                            FeatureValue(
                                value = productId,
                                hasDescription = false,
                            )
                        ),
                        tag = SpecificationItem.ProductIdFeature,
                    )
                )
            }
        }.orEmpty()
    }

    /**
     * Emits a new state whenever any of the four sources changes.
     * ProductSpecificationUIState.EMPTY is the value collectors see before the first combination.
     */
    val uiState = Flows.combineLatest(
        uiStateFlow,
        productTitleFlow,
        featureItemsFlow,
        isLoading,
    ) { uiState, title, items, isLoading ->
        ProductSpecificationUIState(
            toolbarTitle = title,
            items = items,
            uiMessage = uiState,
            loading = isLoading,
        )
    }.stateInScope(ProductSpecificationUIState.EMPTY)

    init {
        // The fetch starts at construction, so no caller has to trigger the first load.
        fetchProductDetails()
    }

    private fun fetchProductDetails() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launchWithLoading(loadingCounter) {
            val result = productsRepository.getProductDetails(productId, true)
            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                    uiStateFlow.update {
                        result.exception.snackbarFromThrowableWithDefaults(
                            action = { fetchProductDetails() }
                        )
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiStateFlow.update {
                        e.snackbarFromThrowableWithDefaults(action = { fetchProductDetails() })
                    }
                }

                is ResponseResult.Success -> try {
                    // Replacing the details recomputes the title and the rows. Any earlier message
                    // stays until clearUiState is called.
                    productDetailsFlow.update { result.value }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiStateFlow.update {
                        e.snackbarFromThrowableWithDefaults(action = { fetchProductDetails() })
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Wraps the name and description in the feature description route and emits it through the
     * base class's command channel.
     */
    private fun navigateToFeature(name: String, description: String) {
        emitCommand(
            NavigationRoute.FeatureDescription(
                name = name,
                description = description,
            ).toDestinationArgs()
        )
    }

    /**
     * hasDescription and each value's hasDescription mirror whether a description exists.
     * GeneralFeature stores an absent description as an empty string, so such a feature still
     * navigates with empty text.
     */
    private fun Feature.toSpecificationItem(): FeatureItem = FeatureItem(
        name = fullName.toDeferrableString(),
        hasDescription = description != null,
        featureValues = valueGroups?.map {
            FeatureValue(
                value = it.fullName,
                hasDescription = it.description != null,
                tag = it.description,
            )
        }.orEmpty(),
        tag = SpecificationItem.GeneralFeature(fullName, description.orEmpty()),
    )

    fun clearUiState() {
        uiStateFlow.update { null }
    }

    /**
     * Only rows tagged GeneralFeature navigate. Producer code and product id rows do nothing when
     * clicked.
     */
    fun onFeatureClick(feature: FeatureItem) {
        (feature.tag as? SpecificationItem.GeneralFeature)?.run {
            navigateToFeature(
                name = name,
                description = description,
            )
        }
    }

    /**
     * The description comes from the value's tag, which toSpecificationItem fills with the value
     * group's description.
     */
    fun onFeatureValueClick(featureValue: FeatureValue) {
        navigateToFeature(
            name = featureValue.value,
            description = featureValue.tag as String,
        )
    }

    fun onProductClick() {
        // Hands the product id to the screen tracker instead of emitting a navigation command.
        currentScreenManager.openProductSpecification(productId)
    }

    fun onBackClick(){
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Tags that tell the row kinds apart. Only GeneralFeature carries the name and description
     * that navigation needs.
     */
    sealed class SpecificationItem {
        data object ProducerFeature : SpecificationItem()
        data object ProductIdFeature : SpecificationItem()
        data class GeneralFeature(val name: String, val description: String) : SpecificationItem()
    }
}
