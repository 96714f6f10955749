/*
 * Builds the contact screen for asking about similar products: a phone number is loaded from the
 * global parameters repository when the view model is created and turned into a list of header and
 * clickable contact items. The phone flow, an error flow and the loading flow are merged into one
 * UI state. Every failure is reported and shown as an error message whose retry re-runs the same
 * fetch. Item clicks are routed by the tag carried on each item to a call or email destination.
 */
package pl.velvirix.ui.feature.product.ask_about_similar

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchSafely
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.Destination
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.lib_ui_common.delegate.ClickableItem
import pl.velvirix.lib_ui_common.delegate.HeaderItem
import pl.velvirix.ui.feature.product.ask_about_similar.composables.AskAboutSimilarProductsHeader

class AskAboutSimilarProductsViewModel(
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorReporter,
    private val currentScreenManager: NavManager,
) : NavigationViewModel() {

    // Attached to the contact items to tell which action a click triggers.
    sealed class Tag {
        data class Dial(val phone: String) : Tag()
        data object Mail : Tag()
    }

    private val errorState = MutableStateFlow<UIMessage?>(null)

    private val phoneNumberState = MutableStateFlow<String?>(null)
    /**
     * The list is rebuilt on every phone change: with null it holds 3 items (screen header, mail
     * header, mail item), and with a number it holds 5, the call header and a dial item going
     * between the screen header and the mail section.
     */
    private val phoneNumberFlow = phoneNumberState.map {
        buildList {
            add(AskAboutSimilarProductsHeader)
            if (it != null) {
                add(
                    HeaderItem(
                        text = DeferrableStrings.fromResource(R.string.simmilar_products_call_us)
                    )
                )
                add(
                    ClickableItem(
                        title = DeferrableStrings.fromText(it),
                        tag = Tag.Dial(it)
                    )
                )
            }
            add(
                HeaderItem(
                    text = DeferrableStrings.fromResource(R.string.simmilar_products_mail_us)
                )
            )
            add(
                ClickableItem(
                    title = DeferrableStrings.fromResource(R.string.contact_email),
                    tag = Tag.Mail
                )
            )
        }
    }

    /**
     * Emits a new state whenever any of the three sources changes, and holds the initial state
     * until the combined flow first emits.
     */
    val uiState = Flows.combineLatest(
        errorState,
        phoneNumberFlow,
        loadingState(),
    ) { error, items, loading ->
        AskAboutSimilarProductsUiState(
            items = items,
            errorState = error,
            isLoading = loading
        )
    }.toStateFlow(AskAboutSimilarProductsUiState.initial())

    init {
        // The fetch starts as soon as the view model exists, so the screen first shows only the
        // mail section until a number arrives.
        fetchPhoneNumber()
    }

    private fun fetchPhoneNumber() {
        viewModelScope.launchSafely(exceptionHandler()) {
            when (val result = globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.ContactPhoneNumber)) {
                is ResponseResult.Error -> try {
                    val error = result.error
                    errorReporter.report(error)
                    // The retry action calls this same method, so one retry runs the whole request
                    // again rather than only the failed step.
                    errorState.update {
                        error.toErrorState(
                            onRetry = {
                                fetchPhoneNumber()
                            }
                        )
                    }
                } catch (e: Exception) {
                    errorReporter.report(e)
                    errorState.update {
                        e.toErrorState(
                            onRetry = {
                                fetchPhoneNumber()
                            }
                        )
                    }
                }

                is ResponseResult.Success -> try {
                    phoneNumberState.update { result.data.a() }
                    // A successful load also clears any error left from an earlier failed attempt.
                    errorState.update { null }
                } catch (e: Exception) {
                    errorReporter.report(e)
                    errorState.update {
                        e.toErrorState(
                            onRetry = {
                                fetchPhoneNumber()
                            }
                        )
                    }
                }
            }.exhaustive
        }
    }

    fun clearError() {
        // Only the message is removed; the phone state keeps whatever was loaded last.
        errorState.update { null }
    }

    fun onItemClick(item: ClickableItem) {
        // The value from v() is cast to Tag, and the branch taken decides between the call and
        // email destinations.
        when (val tag = item.v() as Tag) {
            is Tag.Dial -> navigate(
                Destination.Call(
                    tag.phone
                )
            )

            is Tag.Mail -> {
                navigate(
                    Destination.Email
                )
            }
        }
    }

    fun goBack() {
        // Back is handled by the navigation manager directly, while close goes through navigate
        // like the item clicks.
        currentScreenManager.goBack()
    }

    fun onCloseClick() {
        navigate(Destination.Close)
    }
}
