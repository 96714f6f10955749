/*
 * Loads a product and the contact phone parameter, turns them into the rows of the "available
 * soon" description screen, and maps clicks on those rows to navigation commands. fetchData runs
 * once from init inside launchWithLoading with loadingCounter. A success writes the rows to items,
 * and a failure writes a snackbar to uiMessage. uiState combines items, uiMessage and isLoading
 * for the screen. The snackbar's action calls fetchData(false) to retry, and onMessageShown clears
 * the message once it has been displayed.
 */
package pl.velvirix.feature.product.availability.soon_description

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.availability.soon_description.composables.AvailableSoonDescriptionItem
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ValueDeferrableString
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import com.gojuno.koptional.Some
import pl.velvirix.lib_common.util.ResponseResult

class ProductAvailableSoonDescriptionViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Holds at most one pending message, and null means nothing to show. A new failure replaces
     * any message not yet cleared.
     */
    private val uiMessage = MutableStateFlow<UIMessage?>(value = null)
    /**
     * Rows of mixed types in screen order: description, contact header, optional phone row, then
     * email row.
     */
    private val items = MutableStateFlow<List<Any>>(value = emptyList())

    /**
     * Emits ProductAvailableSoonDescriptionUIState.empty() until the combined flows produce a
     * value.
     */
    val uiState = Flows.combineLatest(uiMessage, items, isLoading) { message, items_, isLoading ->
        ProductAvailableSoonDescriptionUIState(items_, message, isLoading)
    }.stateInScope(defaultValue = ProductAvailableSoonDescriptionUIState.empty())

    init {
        fetchData()
    }

    private fun fetchData(showLoading: Boolean = true) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // showLoading is true on the first load and false on a snackbar retry.
            val product = productsRepository.getProduct(productId, showLoading)
            val phoneNumber = globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.ContactPhoneNumber)
            // The when below handles either a Success carrying the built list or a Failure
            // carrying an exception. With a phone number configured the list has 4 rows. Without
            // one it has 3, because the phone row is left out.
            when (val result = ResponseResults.zip2With(product, phoneNumber) { product_, phoneNumber_ ->
                buildList {
                    add(
                        AvailableSoonDescriptionItem(
                            productPhotoUrl = product_.mainPhoto?.url,
                            productName = product_.name
                        )
                    )
                    add(NavigationHeaderItem(deferrableStringOf(R.string.available_soon_contact_header)))
                    // The phone item is shown only when a contact phone number is configured
                    if (phoneNumber_ is Some) {
                        add(
                            NavigationItem(
                                text = phoneNumber_.value.toDeferrableString(),
                                tag = Tag.PhoneNumber,
                                imageResource = ImageSource.Resource(R.drawable.ic_phone)
                            )
                        )
                    }
                    add(
                        NavigationItem(
                            text = deferrableStringOf(R.string.available_soon_email),
                            tag = Tag.Email,
                            imageResource = ImageSource.Resource(R.drawable.ic_email)
                        )
                    )
                }
            }) {
                is ResponseResult.Success -> {
                    val items_ = result.value
                    items.value = items_
                }
                is ResponseResult.Failure -> {
                    val throwable = result.exception
                    // The error is reported before the snackbar is set, so it is reported even if
                    // the screen never shows the message.
                    errorReporter.handleError(throwable)
                    uiMessage.update {
                        // The retry passes false, so the repeated product request is made with
                        // showLoading off.
                        throwable.snackbarFromThrowable(action = { fetchData(false) })
                    }
                }
            }.exhaustive
        }
    }

    fun onMessageShown() {
        uiMessage.update { null }
    }

    fun onNavigationItemClick(navigationItem: NavigationItem) {
        // The cast requires every clicked item's tag to be a Tag; each NavigationItem built in
        // fetchData carries one.
        when (navigationItem.tag as Tag) {
            Tag.PhoneNumber -> {
                // Relies on the phone row's text being a ValueDeferrableString; its value is the
                // number that gets dialled.
                emitCommand(NavigationCommand.DialPhoneNumber((navigationItem.text as ValueDeferrableString).value))
            }
            Tag.Email -> {
                emitCommand(NavigationCommand.CloseScreen)
            }
        }
    }

    fun onAvailableSoonClick() {
        // Hands the same productId to ScreenTracker; no navigation command is emitted here.
        currentScreenManager.openProductAvailableSoon(productId)
    }

    fun onBackClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * Marks each NavigationItem so onNavigationItemClick can tell the phone row from the email
     * row.
     */
    enum class Tag {

        PhoneNumber,
        Email
    }
}
