/*
 * Builds the settings list and turns taps on its items into navigation, commands or a pending
 * section action that the screen reads from uiState. Three MutableStateFlows hold the biometric
 * switch, the current error and the pending action. itemsFlow rebuilds the list whenever the
 * switch changes, and uiState combines all three, starting from SettingsUiState.Initial. An error
 * or action stays in state until clearError or clearSectionState resets it. The biometric outcome
 * methods set the switch and store or clear the encrypted login through accountRepository.
 */
package pl.velvirix.ui.feature.profile.settings

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.c70.g
import com.microsoft.clarity.o30.t
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.yz.i
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.ui.XDResources

class SettingsViewModel(
    private val accountRepository: com.microsoft.clarity.o30.b,
    private val biometricAuthenticationHelper: com.microsoft.clarity.h70.a,
    private val currentScreenManager: com.microsoft.clarity.e30.c,
    private val buildVersionProvider: com.microsoft.clarity.zz.b,
    private val encryptionHelper: com.microsoft.clarity.j70.a,
    private val mobileServicesIdRepository: t,
    private val biometricPromptErrorCodes: com.microsoft.clarity.ze0.a,
    private val errorReporter: com.microsoft.clarity.o20.c,
) : NavigationViewModel() {
    private val errorState: MutableStateFlow<com.microsoft.clarity.e50.t?> = MutableStateFlow(null)
    private val sectionState: MutableStateFlow<SettingsAction?> = MutableStateFlow(null)

    /**
     * Starts checked only when accountRepository.t() is true, u() equals s() and q() is non-null;
     * if any condition fails, the switch starts off.
     */
    private val biometricEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(
        accountRepository.t() && accountRepository.u() == accountRepository.s() && accountRepository.q() != null
    )

    /**
     * Emits a single section with a null first argument. The biometric switch is added only when
     * biometricAuthenticationHelper.a() is true, so the list holds two or three items and always
     * ends with notification settings, then dark mode.
     */
    private val itemsFlow = biometricEnabledState.map { biometricEnabled ->
        val items = mutableListOf<Any>()
        if (biometricAuthenticationHelper.a()) items.add(
            g(
                tag = Tag.BiometricLogin,
                title = DeferrableStrings.fromResource(R.string.label_settings_biometric_login),
                leadingIcon = XDResources.Icon.Fingerprint24,
                iconTint = XDResources.Color.Neutral600,
                isChecked = biometricEnabled
            )
        )
        items.add(
            w(
                title = DeferrableStrings.fromResource(R.string.label_settings_notification_settings),
                iconLeading = com.microsoft.clarity.a70.i.a(R.drawable.ic_bell_notifications_24),
                tag = Tag.NotificationSettings,
            )
        )

        items.add(
            w(
                title = DeferrableStrings.fromResource(R.string.theme_dark),
                iconLeading = com.microsoft.clarity.a70.i.a(R.drawable.ic_wand_24),
                tag = Tag.DarkMode,
            )
        )
        listOf(com.microsoft.clarity.te0.g(null, items))
    }

    /**
     * Any change to the switch, the error or the pending action produces a new SettingsUiState.
     */
    val uiState = toStateFlow(
        Flows.combineLatest(itemsFlow, errorState, sectionState) { items, error, action ->
            SettingsUiState(items, error, action)
        },
        SettingsUiState.Initial
    )

    /**
     * Items that are neither w nor g are ignored.
     */
    fun onItemClicked(item: Any) {
        if (item is w) handleNavigationItem(item)
        else if (item is g) handleSwitchItem(item)
    }

    /**
     * Stores the "encrypted" and "iv" entries from encryptionHelper.b through separate setters,
     * then passes accountRepository.s() to I.
     */
    private fun saveEncryptedLogin(encodedToken: String) {
        val encryptedMap = encryptionHelper.b(encodedToken)
        accountRepository.C(encryptedMap["encrypted"])
        accountRepository.D(encryptedMap["iv"])
        accountRepository.I(accountRepository.s())
    }

    /**
     * True when u() matches s(), or when u() is the literal ".".
     */
    private fun hasValidAccount(): Boolean {
        return accountRepository.u() == accountRepository.s() || accountRepository.u() == "."
    }

    private fun handleNavigationItem(item: w) {
        // Any tag other than notification settings or dark mode throws IllegalStateException.
        when (item.t()) {
            // When buildVersionProvider.a() is true, the screen opens notifications through the
            // section action; otherwise a command built from i.a.S() is emitted.
            Tag.NotificationSettings -> if (buildVersionProvider.a()) {
                sectionState.value = SettingsAction.OpenNotifications
            } else {
                emitCommand(com.microsoft.clarity.f30.e.b(i.a.S()))
            }

            Tag.DarkMode -> navigate(com.microsoft.clarity.f30.e.b(i.a.A0()))
            else -> error("Unsupported navigation item tag: ${item.t()}")
        }
    }

    private fun handleSwitchItem(item: g) {
        // Only the biometric switch reaches here; any other tag throws IllegalStateException.
        check(item.m() == Tag.BiometricLogin) {
            "Unsupported navigation switch item tag: ${item.m()}"
        }
        // Inverts the item's shown state, so a switch displayed as checked turns off.
        val isChecked = !item.p()
        // Update UI state immediately
        biometricEnabledState.update { isChecked }

        // Set user preference
        accountRepository.H(isChecked)

        // Check if we have a valid saved account
        if (hasValidAccount()) {
            // Enabling stores nothing here; the encrypted login is saved later in
            // onAuthenticationSucceeded.
            if (isChecked) {
                sectionState.update { SettingsAction.EnableBiometric }
            } else {
                // Disabling biometric for a valid account, just clear the encrypted login
                accountRepository.C("")
            }
        } else {
            // No valid account: only enabling changes the section state
            if (isChecked) {
                sectionState.update { SettingsAction.DisableBiometric }
            }
        }
    }

    fun clearError() {
        errorState.update { null }
    }

    fun clearSectionState() {
        sectionState.update { null }
    }

    /**
     * Turning the switch off here sets no action and leaves the stored login untouched, unlike
     * disableBiometricLogin.
     */
    fun onBiometricToggled(isChecked: Boolean) {
        if (isChecked) setState(sectionState, SettingsAction.EnableBiometric)
        biometricEnabledState.value = isChecked
    }

    fun disableBiometricLogin() {
        biometricEnabledState.value = false
        accountRepository.C("")
    }

    fun showError(errMessage: String, errCode: Int) {
        // Codes equal to biometricPromptErrorCodes.f() or e() produce no error message. For every
        // code, the switch still turns off and the stored login is cleared.
        if (errCode != biometricPromptErrorCodes.f() && errCode != biometricPromptErrorCodes.e()) {
            errorState.value = ErrorStateFactory.fromMessage(
                DeferrableStrings.fromText(errMessage)
            )
        }
        biometricEnabledState.value = false
        accountRepository.C("")
    }

    /**
     * Sets the switch on before any async work, and a failure leaves it on, changing only
     * errorState. The id from mobileServicesIdRepository.a() goes to accountRepository.j, and an
     * exception thrown there becomes an Error. On success, the returned code is encrypted and
     * saved.
     */
    fun onAuthenticationSucceeded() {
        biometricEnabledState.value = true
        com.microsoft.clarity.w20.b.b(viewModelScope, launchContext()) {
            val result = when (val idResult = mobileServicesIdRepository.a()) {
                is ResponseResult.Error -> ResponseResult.Error(idResult.error)
                is ResponseResult.Success -> try {
                    accountRepository.j(idResult.data)
                } catch (e: Exception) {
                    ResponseResult.Error(e)
                }
            }
            when (result) {
                is ResponseResult.Error -> try {
                    // If reporting or mapping the error throws, that exception is reported and
                    // mapped in turn.
                    val error = result.error
                    errorReporter.a(error)
                    errorState.value = ErrorStateFactory.handleError(error)
                } catch (e: Exception) {
                    errorReporter.a(e)
                    errorState.value = ErrorStateFactory.handleError(e)
                }

                is ResponseResult.Success -> try {
                    saveEncryptedLogin(result.data.code)
                } catch (e: Exception) {
                    errorReporter.a(e)
                    errorState.value = ErrorStateFactory.handleError(e)
                }
            }.exhaustive
        }
    }


    fun navigateBack() {
        // Emits a command instead of calling navigate.
        emitCommand(com.microsoft.clarity.f30.c.c_2.a)
    }

    fun refreshScreen() {
        // Delegates to currentScreenManager.c1() and leaves this view model's state unchanged.
        currentScreenManager.c1()
    }

    /**
     * onItemClicked dispatches on these tags: BiometricLogin marks the switch item, and the other
     * two mark navigation items.
     */
    enum class Tag {
        BiometricLogin,
        NotificationSettings,
        DarkMode,
    }

    /**
     * DisableBiometric is set only when the switch is enabled without a valid account.
     */
    sealed class SettingsAction {
        object OpenNotifications : SettingsAction()
        object EnableBiometric : SettingsAction()
        object DisableBiometric : SettingsAction()
    }
}
