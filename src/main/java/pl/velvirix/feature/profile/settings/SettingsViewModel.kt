/*
 * Drives the profile settings screen: a list of rows built from the biometric switch state is
 * combined with a snackbar message and a pending one-shot action into uiState. Row clicks are
 * routed by item type and then by Tag, either emitting navigation commands or setting
 * pendingAction, which the UI is expected to clear through clearPendingAction once handled.
 * Turning biometric login on leads to a prompt, and when authentication succeeds an authorization
 * code is fetched, its token encrypted and the ciphertext and IV stored through AccountRepository.
 * Prompt errors and failed authentication turn the switch off and write an empty string over the
 * stored ciphertext.
 */
package pl.velvirix.feature.profile.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.R
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.NavigationSwitchItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.StringValueProvider
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.biometric.BiometricAvailability
import pl.velvirix.lib_ui_common.util.encryption.TokenCipher
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

class SettingsViewModel(
    private val accountRepository: AccountRepository,
    private val biometricAuthenticationHelper: BiometricAvailability,
    private val currentScreenManager: ScreenTracker,
    private val buildVersionProvider: BuildVersionChecker,
    private val encryptionHelper: TokenCipher,
    private val mobileServicesIdRepository: StringValueProvider,
    private val biometricPromptErrorCodes: BiometricPromptErrorCodes,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
) : NavigationViewModel() {

    /**
     * One-shot requests for the UI, kept in pendingAction until clearPendingAction resets it to
     * null.
     */
    sealed interface SettingsAction {
        data object ShowBiometricPrompt : SettingsAction
        data object ShowWarningDialog : SettingsAction
        data object OpenSystemNotificationSettings : SettingsAction
    }

    /**
     * Identifies each row; the click handlers branch on it and throw via error() for a tag they do
     * not expect.
     */
    enum class Tag {
        BiometricLogin,
        NotificationSettings,
        DarkMode,
    }

    /**
     * Snackbar message for the UI, or null when there is none; reset through clearErrorState.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val pendingAction = MutableStateFlow<SettingsAction?>(null)
    /**
     * Starts true only when the stored flag is set, the stored phone equals the stored user id and
     * a stored token exists.
     */
    private val biometricEnabled = MutableStateFlow(
        accountRepository.isStoredFlagSet() &&
            accountRepository.getStoredPhone() == accountRepository.getStoredUserId() &&
            accountRepository.getStoredToken() != null
    )

    /**
     * True when the stored phone equals the stored user id, or when it is the literal ".".
     */
    private fun isDefaultUser() = accountRepository.getStoredPhone() == accountRepository.getStoredUserId() ||
        accountRepository.getStoredPhone() == "."

    /**
     * encrypt returns values keyed by ENCRYPTED and IV; the ciphertext goes through saveEmail and
     * the IV through saveName, and the user id is saved with an empty string in place of null.
     */
    private fun storeAuthorization(token: String) {
        val encryptedValues = encryptionHelper.encrypt(token)
        accountRepository.saveEmail(encryptedValues[ENCRYPTED])
        accountRepository.saveName(encryptedValues[IV])
        accountRepository.saveCustomValue(accountRepository.getStoredUserId().orEmpty())
    }

    /**
     * Rebuilt on every biometricEnabled change, and isAvailable is checked again each time. The
     * list is typed Any so onItemClicked can tell rows apart by class.
     */
    private val itemsFlow = biometricEnabled.map { bioOn ->
        val list = mutableListOf<Any>()
        if (biometricAuthenticationHelper.isAvailable()) {
            list += NavigationSwitchItem(
                tag = Tag.BiometricLogin,
                text = R.string.settings_biometric_login.resource(),
                icon = XDResources.Icon.Fingerprint24,
                iconColor = XDResources.Color.Neutral600,
                isChecked = bioOn
            )
        }
        list += NavigationItem(
            text = R.string.settings_notifications.resource(),
            tag = Tag.NotificationSettings,
            imageResource = XDResources.Icon.BellNotifications24.resId.resourceSource(),
        )
        list += NavigationItem(
            text = R.string.settings_dark_mode.resource(),
            tag = Tag.DarkMode,
            imageResource = XDResources.Icon.Wand24.resId.resourceSource(),
        )
        listOf(ProfileSectionItem(null, list))
    }

    /**
     * Emits SettingsUIState.empty() until the combined flows produce a value.
     */
    val uiState = Flows.combineLatest(itemsFlow, errorState, pendingAction) { items, error, action ->
        SettingsUIState(items, error, action)
    }.stateInScope(SettingsUIState.empty())

    fun clearPendingAction() {
        pendingAction.value = null
    }

    fun clearErrorState() {
        errorState.value = null
    }

    /**
     * With the default codes, errorCode 10 or 13 sets no snackbar while, say, 7 does; in every
     * case the switch is turned off and the stored ciphertext overwritten with "".
     */
    fun showError(errMessage: String, errorCode: Int) {
        if (errorCode != biometricPromptErrorCodes.userCanceledErrorCode &&
            errorCode != biometricPromptErrorCodes.errorNegativeButtonCode
        ) {
            errorState.value = errMessage.toDeferrableString().snackbarWithDuration()
        }
        biometricEnabled.value = false
        accountRepository.saveEmail("")
    }

    fun onAuthenticationFailed() {
        biometricEnabled.value = false
        accountRepository.saveEmail("")
    }

    /**
     * The switch turns on before the request starts; a failed request reports the error and shows
     * a snackbar but does not turn the switch back off.
     */
    fun onAuthenticationSucceeded() {
        biometricEnabled.value = true
        viewModelScope.launchWithLoading(loadingCounter) {
            // Call AuthorizationCode only after user has authenticated with biometrics
            val result = mobileServicesIdRepository.provideString().map {
                accountRepository.getAuthorizationCode(it)
            }
            // Exceptions raised while encrypting or saving the token are reported and shown like a
            // failed response.
            try {
                when (result) {
                    is ResponseResult.Failure -> {
                        errorReporter.handleError(result.exception)
                        errorState.value = result.exception.snackbarFromThrowable()
                    }
                    is ResponseResult.Success -> storeAuthorization(result.value.value)
                }
            } catch (e: Exception) {
                errorReporter.handleError(e)
                errorState.value = e.snackbarFromThrowable()
            }.exhaustive
        }
    }

    fun onBackClicked() = emitCommand(NavigationCommand.BackPressed)

    /**
     * Items of any other type are ignored.
     */
    fun onItemClicked(item: Any) = when (item) {
        is NavigationItem -> handleNavigationItem(item)
        is NavigationSwitchItem -> handleSwitchItem(item)
        else -> Unit
    }

    private fun handleNavigationItem(item: NavigationItem) {
        when (item.tag) {
            // From Android O up the UI is asked to open the system notification settings; below
            // that the in-app route is used.
            Tag.NotificationSettings -> when {
                buildVersionProvider.isAtLeastO() -> pendingAction.value = SettingsAction.OpenSystemNotificationSettings
                else -> emitCommand(NavigationRoute.NotificationSettings.toDestinationArgs())
            }
            Tag.DarkMode -> emitCommand(NavigationRoute.ThemeSettings.toDestinationArgs())
            else -> error("Unsupported navigation item tag: ${item.tag}")
        }
    }

    /**
     * The new state is the inverse of the state the row showed when tapped, and it is saved as the
     * flag before any branch runs.
     */
    private fun handleSwitchItem(switchItem: NavigationSwitchItem) {
        when (switchItem.tag) {
            Tag.BiometricLogin -> {
                val newState = !switchItem.isChecked
                biometricEnabled.value = newState
                accountRepository.saveFlag(newState)
                when {
                    // A default user turning the switch on gets the prompt, and turning it off
                    // clears the ciphertext; any other user turning it on gets the warning dialog,
                    // and turning it off does nothing further.
                    isDefaultUser() -> when {
                        newState -> pendingAction.value = SettingsAction.ShowBiometricPrompt
                        else -> accountRepository.saveEmail("")
                    }

                    newState -> pendingAction.value = SettingsAction.ShowWarningDialog
                }
            }
            else -> error("Unsupported navigation switch item tag: ${switchItem.tag}")
        }
    }

    /**
     * Sets the switch directly and asks for the prompt only when enabling.
     */
    fun onBiometricSwitchChanged(enabled: Boolean) {
        if (enabled) pendingAction.value = SettingsAction.ShowBiometricPrompt
        biometricEnabled.value = enabled
    }

    fun openAppSettings() = currentScreenManager.showMySettings()

    /**
     * Logs checkout start when enabled and banner show when disabled.
     */
    fun onAnalyticsToggled(isAnalyticsEnabled: Boolean) = when {
        isAnalyticsEnabled -> analyticsEvents.logCheckoutStart()
        else -> analyticsEvents.logBannerShow()
    }

    /**
     * Keys into the value map returned by TokenCipher.encrypt.
     */
    private companion object {
        const val IV = "iv"
        const val ENCRYPTED = "encrypted"
    }
}
