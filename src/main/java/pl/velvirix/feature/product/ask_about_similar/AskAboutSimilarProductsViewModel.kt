/*
 * Builds a contact options screen from a fetched contact phone number and turns taps into
 * navigation commands. Creating the ViewModel starts the fetch. A successful result goes into
 * phoneNumberState, and a failure becomes a snackbar with a retry action in uiMessageState.
 * phoneNumberFlow turns the number into the item list, and uiState merges that list, the message
 * and the loading flag into one AskAboutSimilarProductsUIState. Each clickable entry carries a
 * Tag, which onItemClicked reads to choose between a dial command and a close command.
 */
package pl.velvirix.feature.product.ask_about_similar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.ask_about_similar.composables.ComposablesConstants
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationHeaderItem
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class AskAboutSimilarProductsViewModel(
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Message to show the user, or null when there is none; clearUiMessage resets it after it is
     * shown.
     */
    private val uiMessageState = MutableStateFlow<UIMessage?>(null)

    /**
     * Fetched contact number; it stays null until a successful fetch yields a non-null value.
     */
    private val phoneNumberState = MutableStateFlow<String?>(null)

    // The phone entry is listed only once the contact number has been fetched.
    private val phoneNumberFlow = phoneNumberState.map {
        // Example: a number "123" gives five entries (ComposablesConstants, a header, the dial
        // item, a header, the mail item), while null gives three.
        val result = mutableListOf<Any>()
        result.run {
            add(ComposablesConstants)
            it?.let {
                add(
                    NavigationHeaderItem(
                        resource(R.string.xf)
                    )
                )
                add(
                    NavigationItem(
                        it.toDeferrableString(),
                        tag = Tag.Dial(it)
                    )
                )
            }
            add(NavigationHeaderItem(resource(R.string.yf)))
            add(
                NavigationItem(
                    resource(R.string.I1),
                    tag = Tag.Mail,
                )
            )
            toList()
        }
    }

    /**
     * Recomputes the UI state whenever the message, the item list or the loading flag changes, and
     * exposes EMPTY until the first combination.
     */
    val uiState = Flows.combineLatest(
        uiMessageState,
        phoneNumberFlow,
        isLoading,
    ) { uiMessage, items, loading ->
        AskAboutSimilarProductsUIState(
            items = items,
            uiMessage = uiMessage,
            loading = loading,
        )
    }
        .stateInScope(AskAboutSimilarProductsUIState.EMPTY)

    init {
        fetchPhoneNumber()
    }

    private fun fetchPhoneNumber() {
        // The fetch runs in viewModelScope under loadingCounter, so it is tied to this ViewModel's
        // lifetime.
        viewModelScope.launchWithLoading(loadingCounter) {
            globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.ContactPhoneNumber).let {
                when (it) {
                    is ResponseResult.Failure -> try {
                        val tr = it.exception
                        errorReporter.handleError(tr)
                        uiMessageState.update {
                            tr.snackbarFromThrowable(action = { fetchPhoneNumber() })
                        }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        uiMessageState.update {
                            e.snackbarFromThrowable(action = { fetchPhoneNumber() })
                        }
                    }
                    is ResponseResult.Success -> try {
                        val details = it.value
                        // A null value here leaves the phone header and dial entry out of the
                        // list.
                        phoneNumberState.update { details.toNullable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        uiMessageState.update {
                            e.snackbarFromThrowable(action = { fetchPhoneNumber() })
                        }
                    }
                }.exhaustive
            }
        }
    }

    fun clearUiMessage() {
        uiMessageState.update { null }
    }

    fun onItemClicked(item: NavigationItem) {
        // The cast throws if an item's tag is not a Tag, and only the items built in
        // phoneNumberFlow carry one.
        when (val tag = item.tag as Tag) {
            is Tag.Dial -> {
                emitCommand(NavigationCommand.DialPhoneNumber(tag.phone))
            }
            is Tag.Mail -> {
                // The mail entry only closes the screen.
                emitCommand(NavigationCommand.CloseScreen)
            }
        }
    }

    fun goBack() {
        // Unlike navigateUp, this emits no command and calls the screen tracker instead.
        currentScreenManager.showAskSimilar()
    }

    fun navigateUp() {
        emitCommand(NavigationCommand.BackPressed)
    }

    sealed class Tag {
        data class Dial(val phone: String) : Tag()

        data object Mail : Tag()
    }
}
