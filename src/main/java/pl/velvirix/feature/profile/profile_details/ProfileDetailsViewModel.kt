/*
 * Builds the state of a profile details screen and turns its clicks into navigation or platform
 * actions. accountItemsFlow maps each emission of the observed account into an ordered list of
 * sections. uiState combines that list with two MutableStateFlows: a snackbar message and a
 * pending command for the screen. Clicks go from onItemClicked to handleNavigationItem, which
 * either emits a navigation command or sets pendingEvent. The screen is expected to call
 * clearPendingEvent and clearUiState after using a value, because both flows keep their value
 * until reset.
 */
package pl.velvirix.feature.profile.profile_details

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.feature.profile.profile_details.composables.AccountDetailsItem
import pl.velvirix.feature.profile.profile_details.composables.ProfileDetailsActionsItem
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_service.model.AuthenticationType
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

/**
 * isInDebugMode and chromeTabsCookiesWebsiteUrl are fixed for the view model's lifetime, so the
 * developer section and the opened URL never change while it lives.
 */
class ProfileDetailsViewModel(
    private val currentScreenManager: ScreenTracker,
    private val sessionProvider: AccountService,
    private val accountRepository: AccountRepository,
    private val errorReporter: ErrorHandler,
    private val isInDebugMode: Boolean,
    private val chromeTabsCookiesWebsiteUrl: String,
) : NavigationViewModel() {

    /**
     * Single message slot shown as a snackbar, where null means no message. showLoading,
     * showMessage and restorePassword overwrite it, so a newer message replaces an older one that
     * has not been cleared.
     */
    private val uiStateFlow = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds a command the screen must carry out itself. As a StateFlow it does not emit again if
     * the same object is set while it is still pending, so clearPendingEvent must run between
     * repeats.
     */
    private val pendingEvent = MutableStateFlow<ProfileDetailsCommand?>(null)

    /**
     * Rebuilt on every account emission. A null account only drops the account section; the
     * settings section and the actions item are still produced.
     */
    private val accountItemsFlow = sessionProvider.observeAccount()
        .map {
            // Entries come in a fixed order: the account section (only with an account), the
            // settings section, the developer section (only in debug mode) and the actions item
            // last. For example, a null account outside debug mode yields exactly two entries: the
            // settings section and ProfileDetailsActionsItem.
            buildList<Any> {
                it?.let { account ->
                    add(
                        ProfileSectionItem(
                            title = resource(ProfileResources.ProfileStringIds.accountSectionTitle),
                            items = listOf(
                                    AccountDetailsItem(
                                        firstName = account.identity.firstName,
                                        lastName = account.identity.lastName,
                                        email = account.identity.email,
                                        phoneNumber = account.identity.phoneNumber,
                                    ),
                                    NavigationItem(
                                        text = resource(ProfileResources.ProfileStringIds.profileDataItemTitle),
                                        tag = NavigationTag.ProfileDataTag,
                                    ),
                                    NavigationItem(
                                        text = resource(ProfileResources.ProfileStringIds.profileEmailItemTitle),
                                        tag = NavigationTag.ProfileEmailTag,
                                    ),
                            )
                        )
                    )
                }
                add(
                    ProfileSectionItem(
                        title = resource(ProfileResources.ProfileStringIds.settingsSectionTitle),
                        items = buildList<Any> {
                            // An External authentication type gets the set-password item. Any
                            // other type, or a null account, gets change-password instead, so
                            // exactly one password item is always present, with the same lock
                            // icon.
                            if (it?.authenticationType == AuthenticationType.External) {
                                add(
                                    NavigationItem(
                                        text = resource(ProfileResources.ProfileStringIds.setPasswordItemTitle),
                                        tag = NavigationTag.ProfileSetPasswordTag,
                                        imageResource = XDResources.Icon.Lock24.resId.resourceSource(),
                                    )
                                )
                            } else {
                                add(
                                    NavigationItem(
                                        text = resource(ProfileResources.ProfileStringIds.changePasswordItemTitle),
                                        tag = NavigationTag.ProfileChangePasswordTag,
                                        imageResource = XDResources.Icon.Lock24.resId.resourceSource(),
                                    )
                                )
                            }

                            // App settings and consents always follow the password item, whatever
                            // the account state.
                            add(
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.appSettingsItemTitle),
                                    tag = NavigationTag.AppSettings,
                                    imageResource = XDResources.Icon.Settings24.resId.resourceSource(),
                                )
                            )
                            add(
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.consentsItemTitle),
                                    tag = NavigationTag.ProfileConsentsTag,
                                    imageResource = XDResources.Icon.Discount24.resId.resourceSource(),
                                )
                            )
                        },
                    )
                )
                // Adds four developer tools, each of which handleNavigationItem maps to its own
                // tag.
                if (isInDebugMode) {
                    add(
                        ProfileSectionItem(
                            title = resource(ProfileResources.ProfileStringIds.devSectionTitle),
                            items = listOf(
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.devFpsItemTitle),
                                    tag = NavigationTag.DevFps,
                                    imageResource = XDResources.Icon.AppRating24.resId.resourceSource(),
                                ),
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.devLogsItemTitle),
                                    tag = NavigationTag.DevLogs,
                                    imageResource = XDResources.Icon.UploadFile24.resId.resourceSource(),
                                ),
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.devGlobalParametersItemTitle),
                                    tag = NavigationTag.DevGlobalParameters,
                                    imageResource = XDResources.Icon.PaperCard32.resId.resourceSource(),
                                ),
                                NavigationItem(
                                    text = resource(ProfileResources.ProfileStringIds.devChromeTabsCookiesItemTitle),
                                    tag = NavigationTag.DevChromeTabsCookies,
                                    imageResource = XDResources.Icon.Globe24.resId.resourceSource(),
                                ),
                            )
                        )
                    )
                }
                // Always added as the final element, even without an account.
                add(ProfileDetailsActionsItem())
            }
        }

    /**
     * ::ProfileDetailsUIState receives the item list, the message and the pending command, in that
     * order. ProfileDetailsUIState.empty is passed to stateInScope as the starting value.
     */
    val uiState: StateFlow<ProfileDetailsUIState> = Flows.combineLatest(
        accountItemsFlow,
        uiStateFlow,
        pendingEvent,
        transform = ::ProfileDetailsUIState,
    )
        .stateInScope(ProfileDetailsUIState.empty)

    /**
     * Uses the same slot as every other message, so it replaces whatever message is currently set.
     */
    fun showLoading() {
        uiStateFlow.value = ProfileResources.ProfileStringIds.loadingMessage.snackbarFromResource()
    }

    fun showMessage(message: String) {
        uiStateFlow.value = message.snackbarFromText()
    }

    fun navigateToPasswordSettings() {
        emitCommand(NavigationRoute.DeleteAccount.toDestinationArgs())
    }

    fun navigateToPaymentSettings() {
        emitCommand(NavigationRoute.ForceLogout.toDestinationArgs())
    }

    /**
     * Only NavigationItem clicks do anything. Any other item type is ignored.
     */
    fun onItemClicked(item: Any) {
        when (item) {
            is NavigationItem -> {
                handleNavigationItem(item)
            }
        }
    }

    /**
     * Delegates to currentScreenManager and emits no navigation command of its own.
     */
    fun closeCurrentScreen() {
        currentScreenManager.showMyData()
    }

    fun goBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    private fun handleNavigationItem(item: NavigationItem) {
        // Each tag either emits a navigation command, sets pendingEvent, or, for
        // ProfileSetPasswordTag, starts the asynchronous restorePassword flow.
        when (item.tag) {
            NavigationTag.ProfileDataTag -> emitCommand(command = NavigationRoute.EditProfile.toDestinationArgs())
            NavigationTag.ProfileEmailTag -> emitCommand(command = NavigationRoute.ChangeEmail.toDestinationArgs())
            NavigationTag.ProfileChangePasswordTag -> emitCommand(command = NavigationRoute.ChangePassword.toDestinationArgs())
            NavigationTag.ProfileSetPasswordTag -> restorePassword()
            NavigationTag.AppSettings -> emitCommand(command = NavigationRoute.Settings.toDestinationArgs())
            NavigationTag.ProfileConsentsTag -> emitCommand(command = NavigationRoute.Consents.toDestinationArgs())
            // dev
            NavigationTag.DevFps -> pendingEvent.value = ProfileDetailsCommand.OpenSystemOverlayPermissionSettings
            NavigationTag.DevLogs -> pendingEvent.value = ProfileDetailsCommand.ExportLogs
            NavigationTag.DevGlobalParameters -> emitCommand(command = NavigationRoute.GlobalParametersSettings.toDestinationArgs())
            // Uses the URL injected through the constructor.
            NavigationTag.DevChromeTabsCookies -> emitCommand(command = NavigationCommand.OpenChromeTabIfPossible(url = chromeTabsCookiesWebsiteUrl))

            else -> error("Unsupported navigation item tag: ${item.tag}")
        }
    }

    /**
     * A retry action on the resulting snackbar calls this again, so each attempt re-reads the
     * account rather than reusing an earlier e-mail.
     */
    private fun restorePassword() {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        // loadingCounter is passed to launchWithLoading.
        viewModelScope.launchWithLoading(loadingCounter) {
            // On success the result carries the account e-mail; any exception becomes a failure
            val accountResult = sessionProvider.observeAccount().firstAsResult()
            // Collapses both steps into one ResponseResult<String>. A failure while reading the
            // account or while updating is carried over as a Failure; success carries the account
            // e-mail.
            val result: ResponseResult<String> = when (accountResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(accountResult.exception)
                is ResponseResult.Success -> try {
                    // If the first account emitted is null, !! throws here. The catch below turns
                    // that into a Failure, which is then shown with a retry.
                    val email = accountResult.value!!.identity.email
                    // Sends the account's current e-mail, read just above, to
                    // accountRepository.updateEmail.
                    when (val updateResult = accountRepository.updateEmail(email)) {
                        is ResponseResult.Failure -> ResponseResult.Failure(updateResult.exception)
                        is ResponseResult.Success -> {
                            val mapped: ResponseResult<String> = try {
                                ResponseResult.Success(email)
                            } catch (e: Exception) {
                                ResponseResult.Failure(e)
                            }
                            // A CancellationException is rethrown rather than wrapped, so that
                            // cancellation of the coroutine still propagates.
                            if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                                throw mapped.exception
                            }
                            mapped
                        }
                    }
                } catch (e: Exception) {
                    // Any exception raised while reading the e-mail or updating ends up as a
                    // Failure at this point.
                    ResponseResult.Failure(e)
                }
            }
            // On Failure the exception is reported and shown with a retry action. On Success a
            // message containing the e-mail is shown. Each branch catches its own exceptions, so a
            // problem while reporting or formatting is still surfaced.
            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(throwable = result.exception)
                    uiStateFlow.value = result.exception.snackbarFromThrowable(action = {
                        restorePassword()
                    })
                } catch (e: Exception) {
                    // Reached when handleError or the snackbar creation throws. The new exception
                    // is reported and shown in place of the original one, with the same retry
                    // action.
                    errorReporter.handleError(throwable = e)
                    uiStateFlow.value = e.snackbarFromThrowable(action = {
                        restorePassword()
                    })
                }
                is ResponseResult.Success -> try {
                    // The e-mail from the success result is passed as the string argument of the
                    // success message.
                    uiStateFlow.value = resource(
                        ProfileResources.ProfileStringIds.restorePasswordSuccessMessage,
                        stringArg(result.value)
                    ).snackbarWithDuration()
                } catch (e: Exception) {
                    // A failure while building the success message is reported like any other
                    // error and offers the same retry.
                    errorReporter.handleError(throwable = e)
                    uiStateFlow.value = e.snackbarFromThrowable(action = {
                        restorePassword()
                    })
                }
            }.exhaustive
        }
    }

    /**
     * The screen calls this after acting on the command, so the same command is not carried out
     * again when uiState is collected again.
     */
    fun clearPendingEvent() {
        pendingEvent.value = null
    }

    /**
     * Resets the message slot after the snackbar has been shown, so it is not displayed again.
     */
    fun clearUiState() {
        uiStateFlow.value = null
    }

    /**
     * Identifies which entry was clicked. Because the interface is sealed, handleNavigationItem
     * can match every tag that accountItemsFlow attaches.
     */
    sealed interface NavigationTag {
        data object ProfileDataTag : NavigationTag
        data object ProfileEmailTag : NavigationTag
        data object ProfileChangePasswordTag : NavigationTag
        data object ProfileSetPasswordTag : NavigationTag
        data object AppSettings : NavigationTag
        data object ProfileConsentsTag : NavigationTag
        data object DevFps : NavigationTag
        data object DevLogs : NavigationTag
        data object DevGlobalParameters : NavigationTag
        data object DevChromeTabsCookies : NavigationTag
    }

    /**
     * Actions the screen performs itself: handleNavigationItem sets them through pendingEvent, and
     * clearPendingEvent removes them once done.
     */
    sealed interface ProfileDetailsCommand {
        data object OpenSystemOverlayPermissionSettings : ProfileDetailsCommand
        data object ExportLogs : ProfileDetailsCommand
    }
}
