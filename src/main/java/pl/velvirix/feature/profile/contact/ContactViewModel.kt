/*
 * Builds the contact screen's menu and turns taps on it into navigation or phone-number lookups.
 * The menu items come from a flow that combines whether the phone entry is visible with a remotely
 * read WhatsApp flag. The menu is then merged with the dialog message, a one-shot effect and the
 * loading state into uiState. Taps go through onItemClick to handleNavigation, which either emits
 * a navigation command directly or starts a coroutine that reads a number from
 * GlobalParametersRepository. That coroutine then dials, emits a WhatsApp effect, or reports the
 * error and shows a retryable dialog. The UI resets the dialog with dismissDialog and the effect
 * with clearPendingEffect.
 */
package pl.velvirix.feature.profile.contact

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.GlobalParametersRepository.Parameter
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.departments.list.DepartmentListRequestingFragment
import pl.velvirix.lib_ui_common.exceptions.PhoneNumberFetchingException
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource
import java.util.concurrent.CancellationException

/**
 * showWhatsAppOption is read only inside the itemsFlow lambda, so it is not kept as a property;
 * isXkom decides whether the departments entry is added.
 */
internal class ContactViewModel constructor(
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
    showWhatsAppOption: Boolean,
    private val isXkom: Boolean
) : NavigationViewModel() {

    /**
     * Each menu item carries one of these tags, and handleNavigation chooses its action by the
     * tag.
     */
    sealed class NavigationTag {
        data object Chat : NavigationTag()
        data object Dial : NavigationTag()
        data object Email : NavigationTag()
        data object ContactData : NavigationTag()
        data object Departments : NavigationTag()
        data object WhatsApp : NavigationTag()
    }

    /**
     * Actions the screen must carry out itself rather than through a navigation command; the
     * number is passed as read from the global parameters.
     */
    sealed class ContactEffect {
        data class OpenWhatsApp(val phoneNumber: String) : ContactEffect()
    }

    /**
     * Both flags start false, so the WhatsApp entry stays hidden until visibility is reported and
     * the remote flag has been read as true.
     */
    private val isPhoneVisible = MutableStateFlow(false)
    private val isWhatsAppEnabled = MutableStateFlow(false)

    /**
     * Produces two sections with no title: the contact channels, then contact data and,
     * optionally, departments. With all WhatsApp conditions met, the first section reads Chat,
     * WhatsApp, Email, Phone; otherwise it reads Chat, Email, Phone.
     */
    private val itemsFlow = Flows.combineLatest(isPhoneVisible, isWhatsAppEnabled) { isPhoneVisible, isWhatsAppEnabled ->
        listOf(
            ProfileSectionItem(
                null,
                buildList {
                    add(
                        NavigationItem(
                            text = resource(R.string.contact_chat),
                            tag = NavigationTag.Chat,
                            imageResource = XDResources.Icon.ChatBubble24.resId.resourceSource()
                        )
                    )
                    // All three must hold; if any one is false, for example the remote flag with
                    // the other two true, the entry is left out.
                    if (isPhoneVisible && isWhatsAppEnabled && showWhatsAppOption) {
                        add(
                            NavigationItem(
                                text = resource(R.string.contact_whatsapp),
                                tag = NavigationTag.WhatsApp,
                                imageResource = R.drawable.ic_whatsapp.resourceSource(),
                                showNavigationArrow = false
                            )
                        )
                    }
                    add(
                        NavigationItem(
                            text = resource(R.string.contact_email),
                            tag = NavigationTag.Email,
                            imageResource = XDResources.Icon.Email24.resId.resourceSource(),
                            showNavigationArrow = false
                        )
                    )
                    add(
                        NavigationItem(
                            text = resource(R.string.contact_phone),
                            tag = NavigationTag.Dial,
                            imageResource = XDResources.Icon.Phone24.resId.resourceSource(),
                            showNavigationArrow = false
                        )
                    )
                }
            ),
            ProfileSectionItem(
                null,
                listOfNotNull(
                    NavigationItem(
                        text = resource(R.string.contact_data),
                        tag = NavigationTag.ContactData,
                        imageResource = XDResources.Icon.Location24.resId.resourceSource()
                    ),
                    if (isXkom) {
                        // listOfNotNull drops the null from the else branch, so the second section
                        // has one item when isXkom is false and two when it is true.
                        NavigationItem(
                            text = resource(R.string.contact_departments),
                            tag = NavigationTag.Departments,
                            imageResource = XDResources.Icon.Salon24.resId.resourceSource()
                        )
                    } else null
                )
            )
        )
    }

    /**
     * Holds at most one message at a time; a new failure replaces the previous one.
     */
    private val dialogState = MutableStateFlow<UIMessage?>(null)
    private val pendingEffect = MutableStateFlow<ContactEffect?>(null)

    /**
     * Rebuilt whenever any of the four sources changes; until then it holds
     * ContactUIState.initial().
     */
    val uiState = Flows.combineLatest(itemsFlow, dialogState, pendingEffect, isLoading) { items, dialog, effect, isLoading ->
        ContactUIState(items, dialog, effect, isLoading)
    }.stateInScope(ContactUIState.initial())

    init {
        fetchWhatsAppFlag()
    }

    /**
     * Runs once from init and only sets isWhatsAppEnabled. Any lookup failure is folded into
     * false, so the menu simply omits WhatsApp.
     */
    private fun fetchWhatsAppFlag() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val parameterResult = globalParametersRepository.getParameter(Parameter.IsWhatsAppEnabled)
            val flagResult: ResponseResult<Boolean> = when (parameterResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(parameterResult.exception)
                is ResponseResult.Success -> {
                    val mappedResult: ResponseResult<Boolean> = try {
                        // toNullable turns None into null, and Kotlin's String?.toBoolean is true
                        // only for "true" in any letter case. So Some("TRUE") gives true, while
                        // Some("yes") or None give false.
                        ResponseResult.Success(parameterResult.value.toNullable().toBoolean())
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                    // cancellation must not be turned into a failed result
                    if (mappedResult is ResponseResult.Failure && mappedResult.exception is CancellationException) {
                        // Rethrowing lets the coroutine stop on cancellation instead of passing
                        // through the fallback to false below.
                        throw mappedResult.exception
                    }
                    mappedResult
                }
            }
            // a failed lookup leaves the WhatsApp option disabled
            val recoveredResult: ResponseResult<Boolean> = when (flagResult) {
                is ResponseResult.Failure -> try {
                    // The exception from the failed lookup is dropped here, so it never reaches
                    // errorReporter.
                    false.toSuccess()
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                is ResponseResult.Success -> ResponseResult.Success(flagResult.value)
            }
            // Reports a failure, or on success stores the flag, which makes itemsFlow rebuild the
            // menu; exhaustive forces both branches to be handled.
            when (recoveredResult) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(recoveredResult.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
                is ResponseResult.Success -> try {
                    val isEnabled = recoveredResult.value
                    isWhatsAppEnabled.update { isEnabled }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

    private fun handleNavigation(item: NavigationItem) {
        val tag = item.tag
        // Throws IllegalArgumentException for an item whose tag is some other type; after this
        // check the tag is smart-cast, so the when below needs no else branch.
        require(tag is NavigationTag) { "Unknown navigation tag : $tag" }
        when (tag) {
            NavigationTag.Dial -> sendCallCommand()
            NavigationTag.Chat -> emitCommand(NavigationRoute.ContactChat.toDestinationArgs())
            NavigationTag.Email -> emitCommand(NavigationCommand.CloseScreen)
            NavigationTag.ContactData -> emitCommand(
                NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Contact)).toDestinationArgs()
            )
            NavigationTag.Departments -> emitCommand(
                NavigationRoute.DepartmentList(DepartmentListRequestingFragment.Contact).toDestinationArgs()
            )
            NavigationTag.WhatsApp -> openWhatsApp()
        }
    }

    /**
     * Starts a new coroutine on each call, including each retry from the dialog; each call reads
     * the number fresh rather than caching it.
     */
    private fun openWhatsApp() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val parameterResult = globalParametersRepository.getParameter(Parameter.WhatsAppContactNumber)
            val phoneNumberResult: ResponseResult<String> = when (parameterResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(parameterResult.exception)
                is ResponseResult.Success -> try {
                    // A parameter read successfully but absent (None) counts as a failure with
                    // PhoneNumberFetchingException, so it reaches the same dialog as a network
                    // error.
                    when (val parameter = parameterResult.value) {
                        is Some -> ResponseResult.Success(parameter.value)
                        is None -> ResponseResult.Failure(PhoneNumberFetchingException())
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
            // Reports the error, then shows a message whose retry action calls openWhatsApp again.
            val onFailed: (Throwable) -> Unit = { throwable ->
                errorReporter.handleError(throwable)
                dialogState.value = throwable.toUiMessage(onRetry = { openWhatsApp() })
            }
            when (phoneNumberResult) {
                is ResponseResult.Failure -> try {
                    onFailed(phoneNumberResult.exception)
                } catch (e: Exception) {
                    onFailed(e)
                }
                is ResponseResult.Success -> try {
                    val phoneNumber = phoneNumberResult.value
                    analyticsEvents.logSearchClear()
                    // The effect stays in pendingEffect, and so in uiState, until
                    // clearPendingEffect resets it to null.
                    pendingEffect.launchEmit(ContactEffect.OpenWhatsApp(phoneNumber))
                } catch (e: Exception) {
                    onFailed(e)
                }
            }.exhaustive
        }
    }

    /**
     * Follows the same lookup-and-failure path as openWhatsApp, but reads the contact phone number
     * and emits a dial command instead of an effect; retry calls sendCallCommand.
     */
    private fun sendCallCommand() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val parameterResult = globalParametersRepository.getParameter(Parameter.ContactPhoneNumber)
            val phoneNumberResult: ResponseResult<String> = when (parameterResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(parameterResult.exception)
                is ResponseResult.Success -> try {
                    when (val parameter = parameterResult.value) {
                        is Some -> ResponseResult.Success(parameter.value)
                        is None -> ResponseResult.Failure(PhoneNumberFetchingException())
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
            val onFailed: (Throwable) -> Unit = { throwable ->
                errorReporter.handleError(throwable)
                dialogState.value = throwable.toUiMessage(onRetry = { sendCallCommand() })
            }
            when (phoneNumberResult) {
                is ResponseResult.Failure -> try {
                    onFailed(phoneNumberResult.exception)
                } catch (e: Exception) {
                    onFailed(e)
                }
                is ResponseResult.Success -> try {
                    val phoneNumber = phoneNumberResult.value
                    emitCommand(NavigationCommand.DialPhoneNumber(phoneNumber))
                } catch (e: Exception) {
                    onFailed(e)
                }
            }.exhaustive
        }
    }

    private fun setPhoneVisible(isVisible: Boolean) =
        isPhoneVisible.update { isVisible }

    fun dismissDialog() = dialogState.update { null }

    fun clearPendingEffect() = pendingEffect.update { null }

    /**
     * Items that are not NavigationItem are ignored silently, so section headers or other row
     * types do nothing on click.
     */
    fun onItemClick(item: Any) {
        if (item is NavigationItem) {
            handleNavigation(item)
        }
    }

    /**
     * openContact is called on every report, both when the phone becomes visible and when it is
     * hidden. The flag update then adds or removes the WhatsApp entry.
     */
    fun onPhoneVisibilityChanged(isVisible: Boolean) {
        currentScreenManager.openContact()
        setPhoneVisible(isVisible)
    }

    fun onBackClicked() = emitCommand(NavigationCommand.BackPressed)
}
