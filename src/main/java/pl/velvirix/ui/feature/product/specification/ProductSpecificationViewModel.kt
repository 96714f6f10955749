/*
 * Loads one product's details as soon as the view model is created and derives the screen state
 * from them. The details are kept in a state flow that feeds both the title text and the list of
 * specification rows. Both are then combined with the error message and loading flag into a single
 * UI state. A failed load stores an error message whose retry action reloads the details. Row and
 * value clicks open the feature-value screen, and another action opens the full product.
 */
package pl.velvirix.ui.feature.product.specification

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.AppDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.ProductStringProvider
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.safeLaunch
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.toNavigationCommand
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_service.model.Feature
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableResourceOf
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.toUiState
import pl.velvirix.ui.feature.product.specification.composables.ProductSpecificationItem

class ProductSpecificationViewModel(
  private val productId: String,
  private val productsRepository: QuestionsRepository,
  private val errorReporter: ErrorReporter,
  private val currentScreenManager: NavManager,
  private val productStringProvider: ProductStringProvider,
) : NavigationViewModel() {

    //Request data
    private val viewState = MutableStateFlow<UIMessage?>(null)
    /**
     * Stays null until a successful load, so both derived flows below emit empty values until
     * then.
     */
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)

    //Display data
    private val productTitleFlow =
        productDetailsState.map { productDetails ->
            productDetails?.run {
                productStringProvider.productTitle(
                    type = producer.id,
                    brand = producer.name.orEmpty(),
                    modelName = modelName,
                )
            }.orEmpty()
        }
    /**
     * Rows are ordered as the product's features first, then the producer code, then the product
     * code. For example, two features and producer code "X1" give four rows, while a blank or null
     * producer code gives three. Null details give an empty list.
     */
    private val specificationFlow: Flow<List<ProductSpecificationItem>> = productDetailsState.map { productDetails ->
        productDetails?.run {
            buildList {
                addAll(features.orEmpty().map { buildFeatureItem(it) })
                producerCode.takeUnless { it.isNullOrBlank() }?.run {
                    add(
                        ProductSpecificationItem(
                            title = deferrableResourceOf(R.string.label_specification_producer_code),
                            isDescriptionAvailable = false,
                            features = listOf(ProductSpecificationItem.FeatureValue(this, false)),
                            kind = SpecificationItemKind.ProducerFeature)
                    )
                }
                add(
                    ProductSpecificationItem(
                        title = deferrableResourceOf(R.string.label_specification_product_code),
                        isDescriptionAvailable = false,
                        features = listOf(ProductSpecificationItem.FeatureValue(productId, false)),
                        kind = SpecificationItemKind.ProductIdFeature)
                )
            }
        }.orEmpty()
    }
    /**
     * Rebuilds the UI state whenever any of the four sources emits. Until then it holds the
     * initial state.
     */
    val uiState = Flows.combineLatest(
        viewState,
        productTitleFlow,
        specificationFlow,
        loadingState(),
    ) { state, title, items, isLoading ->
        ProductSpecificationUiState(title, items, state, isLoading)
    }.toStateFlow(ProductSpecificationUiState.initial())

    init {
        // Starts the load at construction, so the first state is requested without any call from
        // the screen.
        fetchProductDetails()
    }

    fun clearViewState() {
        // The shown code resets the message only here. A later successful load leaves an earlier
        // error in place.
        viewState.update { null }
    }

    fun onItemClick(item: ProductSpecificationItem) {
        // Only general feature rows open the feature-value screen. Producer-code and product-code
        // rows do nothing on click.
        when (val kind = item.kind) {
            is SpecificationItemKind.GeneralFeature -> navigateToFeatureValue(kind.name, kind.description)
            else -> { }
        }
    }

    fun onFeatureValueClick(featureValue: ProductSpecificationItem.FeatureValue) {
        navigateToFeatureValue(featureValue.name, featureValue.description as String)
    }

    fun onProductClick() {
        currentScreenManager.openProduct(productId)
    }

    fun navigateBack() {
        navigate(NavigationCommand.Back)
    }

    /**
     * Error results and exceptions raised while handling either result are reported the same way.
     * They set an error message whose retry runs this method again. Success only publishes the
     * details, and the derived flows rebuild from them.
     */
    private fun fetchProductDetails() {
        viewModelScope.safeLaunch(launchContext()) {
            when (val result = productsRepository.getProductDetails(productId, true)) {
                is ResponseResult.Error -> try {
                    val throwable = result.error
                    errorReporter.report(throwable)
                    viewState.update {
                        throwable.toUiState(onRetry = {
                            fetchProductDetails()
                        })
                    }
                } catch (e: Exception) {
                    errorReporter.report(e)
                    viewState.update {
                        e.toUiState(onRetry = {
                            fetchProductDetails()
                        })
                    }
                }
                is ResponseResult.Success -> try {
                    productDetailsState.update { result.data }
                } catch (e: Exception) {
                    errorReporter.report(e)
                    viewState.update {
                        e.toUiState(onRetry = {
                            fetchProductDetails()
                        })
                    }
                }
            }.exhaustive
        }
    }

    private fun navigateToFeatureValue(name: String, description: String) {
        // The destination takes the description first and the name second.
        navigate(AppDirections.actionFeatureValue(description, name).toNavigationCommand())
    }

    /**
     * Each description flag is true only when that description is non-null. The kind keeps a null
     * feature description as an empty string, so the click handler always receives text.
     */
    private fun buildFeatureItem(feature: Feature): ProductSpecificationItem {
        return ProductSpecificationItem(
            title = deferrableStringOf(feature.name),
            isDescriptionAvailable = feature.description != null,
            features = feature.valueGroups?.map { featureValue ->
                ProductSpecificationItem.FeatureValue(
                    name = featureValue.name,
                    isDescriptionAvailable = featureValue.description != null,
                    description = featureValue.description
                )
            }.orEmpty(),
            kind = SpecificationItemKind.GeneralFeature(
                name = feature.name,
                description = feature.description.orEmpty(),
            )
        )
    }

    /**
     * Tags each row with its origin so the click handler can tell feature rows from the code rows.
     */
    sealed class SpecificationItemKind {

        data class GeneralFeature(val name: String, val description: String) : SpecificationItemKind()

        data object ProductIdFeature : SpecificationItemKind()

        data object ProducerFeature : SpecificationItemKind()

    }

}
