/*
 * Loads one product and a contact phone parameter, turns them into display rows for an "available
 * soon" screen, and exposes those rows with error and loading state as one UI state stream.
 * fetchData runs at construction. It combines the two repository responses into header, label and
 * contact rows, then writes either the rows or an error message into two private flows. uiState
 * merges those flows with the base class's loading state, so a view collects a single value. Click
 * handlers map each row's tag to navigation, and the phone row carries its number in its text,
 * which the click handler reads back.
 */
package pl.velvirix.ui.feature.product.availability.soon_description

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseCombiner
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchSafely
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.NavAction
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ValueDeferrableString
import pl.velvirix.lib_ui_common.delegate.LabelItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resourceDeferrableString
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.lib_ui_common.valueDeferrableString
import pl.velvirix.ui.common.Icon
import pl.velvirix.ui.feature.product.availability.soon_description.composables.ProductHeaderItem
import ua.d_2

class ProductAvailableSoonDescriptionViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorReporter,
    private val currentScreenManager: NavManager
) : NavigationViewModel() {

    /**
     * Holds the current error message; null means no error. resetState sets it back to null.
     */
    private val stateFlow = MutableStateFlow<UIMessage?>(null)
    /**
     * Typed as Any because it mixes ProductHeaderItem, LabelItem and NavigationItem rows.
     */
    private val items = MutableStateFlow<List<Any>>(emptyList())

    /**
     * Emits the initial state until the combined flow emits; after that, a change to the error,
     * the rows or the loading flag yields a new state object.
     */
    val uiState: StateFlow<ProductAvailableSoonDescriptionState> = toStateFlow(
        Flows.combineLatest(stateFlow, items, loadingState()) { errorState, items, isLoading ->
            ProductAvailableSoonDescriptionState(items, errorState, isLoading)
        },
        ProductAvailableSoonDescriptionState.initial()
    )

    init {
        fetchData()
    }

    /**
     * refresh is passed to getProduct; the load from init uses true, while every retry passes
     * false.
     */
    private fun fetchData(refresh: Boolean = true) {
        viewModelScope.launchSafely(loadingContext()) {
            val response = productsRepository.getProduct(productId, refresh)

            val phoneNumber = globalParametersRepository.getParameter(
                GlobalParametersRepository.Parameter.ContactPhoneNumber
            )

            // Rows are ordered as header, contact label, optional phone row, then email row, so
            // the list has three or four entries.
            val result = ResponseCombiner.combine(response, phoneNumber) { product, phoneNumberOptional ->
                buildList<Any> {
                    add(
                        ProductHeaderItem(
                            imageUrl = product.mainPhoto?.url,
                            productName = product.name
                        )
                    )
                    add(
                        LabelItem(
                            text = resourceDeferrableString(R.string.label_contact_us)
                        )
                    )
                    // The phone row is added only when the parameter is a d_2; otherwise the email
                    // row directly follows the label.
                    if (phoneNumberOptional is d_2) {
                        // The text is built with valueDeferrableString because onItemClick casts
                        // it back to ValueDeferrableString to read the number.
                        add(
                            NavigationItem(
                                text = valueDeferrableString(phoneNumberOptional.b()),
                                icon = Icon.Drawable(R.drawable.ic_headphones_24),
                                tag = Tag.PhoneNumber
                            )
                        )
                    }
                    add(
                        NavigationItem(
                            text = resourceDeferrableString(R.string.contact_email),
                            icon = Icon.Drawable(R.drawable.ic_email_24),
                            tag = Tag.Email
                        )
                    )
                }
            }

            // Each branch reports any failure and exposes an error state with a retry
            when (result) {
                is ResponseResult.Error -> try {
                    val error = result.error
                    errorReporter.report(error)
                    // Replaces any earlier error with this one.
                    stateFlow.update {
                        error.toErrorState(retry = {
                            fetchData(refresh = false)
                        })
                    }
                } catch (error: Exception) {
                    errorReporter.report(error)
                    stateFlow.update {
                        error.toErrorState(retry = {
                            fetchData(refresh = false)
                        })
                    }
                }
                is ResponseResult.Success -> try {
                    // Success only replaces the rows and leaves an earlier error in stateFlow
                    // until resetState clears it.
                    items.value = result.value
                } catch (error: Exception) {
                    errorReporter.report(error)
                    stateFlow.update {
                        error.toErrorState(retry = {
                            fetchData(refresh = false)
                        })
                    }
                }
            }.exhaustive
        }
    }

    fun resetState() {
        stateFlow.update { null }
    }

    fun onItemClick(navigationItem: NavigationItem) {
        // The cast throws if a row's tag is not a Tag; the when covers both values.
        when (navigationItem.tag as Tag) {
            Tag.PhoneNumber -> {
                // The cast here holds only for rows whose text was built with
                // valueDeferrableString, as the phone row's text is.
                C(NavAction.Dial((navigationItem.text as ValueDeferrableString).value))
            }
            Tag.Email -> navigate(NavAction.Email)
        }
    }

    fun onProductClick() {
        // Goes through the NavManager instead of navigate, using the productId this view model was
        // built with.
        currentScreenManager.showProduct(productId)
    }

    fun onBackClick() {
        navigate(NavAction.Back)
    }

    /**
     * Marks which contact row was tapped, so onItemClick can tell the phone row from the email
     * row.
     */
    enum class Tag {
        PhoneNumber,
        Email
    }
}
