/*
 * Backs a profile-editing screen: on creation it loads the account through AccountService and
 * fills the first-name, last-name and phone inputs, then tracks edits, validates on focus loss and
 * on submit, and sends the update. Six flows (snackbar message, pending event, the three inputs
 * and loading) are merged into one EditProfileUiState for the screen to observe. An event stays in
 * pendingEvent until clearPendingEvent is called, and a snackbar stays until clearErrorState is
 * called. Failures go to ErrorHandler and are shown either as a field error or as a snackbar.
 */
package pl.velvirix.feature.profile.edit_profile

import androidx.lifecycle.viewModelScope
import app.api2.FieldName
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.util.handleContextErrors
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromText
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.util.toAnnotatedString
import app.text.keepDigits

class EditProfileViewModel(
    private val sessionProvider: AccountService,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    sealed interface ProfileEvent {
        data object Close : ProfileEvent
        data object ShowEditProfileSuccessToast : ProfileEvent
    }

    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds at most one event, so a new event replaces one the screen has not yet cleared.
     */
    private val pendingEvent = MutableStateFlow<ProfileEvent?>(null)

    private val firstNameInput = MutableStateFlow(InputData())
    private val lastNameInput = MutableStateFlow(InputData())
    private val phoneInput = MutableStateFlow(InputData())

    /**
     * The lambda parameters match the sources by position, so both lists must change together;
     * EditProfileUiState.empty is the value until the first combination arrives.
     */
    val uiState: StateFlow<EditProfileUiState> = Flows.combineLatest(
        errorState,
        pendingEvent,
        firstNameInput,
        lastNameInput,
        phoneInput,
        isLoading
    ) { uiMessage, event, firstName, lastName, phone, loading ->
        EditProfileUiState(firstName, lastName, phone, uiMessage, event, loading)
    }.stateInScope(EditProfileUiState.empty)

    init {
        // Loading starts when the view model is created, so the inputs fill without any call from
        // the screen.
        getAccountData()
    }

    private fun editProfile(
        firstName: String,
        lastName: String,
        phone: String,
    ) {
        // The request runs under launchWithLoading with loadingCounter; on success it only posts
        // the toast event and leaves closing the screen to other calls.
        viewModelScope.launchWithLoading(loadingCounter) {
            // Field errors from the API go to their inputs, anything else to a snackbar.
            fun onFailure(throwable: Throwable) {
                if (throwable is ApiErrorsException) {
                    // Each API field name is mapped to the setter for that input's error, and the
                    // trailing lambda gets whatever the map did not handle, which is reported and
                    // shown as a snackbar built from its message.
                    throwable.handleContextErrors(
                        mapOf(
                            FieldName.FirstNameField to { msg -> updateFirstNameError(msg.toDeferrableString()) },
                            FieldName.LastNameField to { msg -> updateLastNameError(msg.toDeferrableString()) },
                            FieldName.PhoneNumberField to { msg -> updatePhoneError(msg.toDeferrableString()) },
                        )
                    ) { remaining ->
                        errorReporter.handleError(throwable)
                        errorState.update { remaining.message.snackbarFromText() }
                    }
                } else {
                    errorReporter.handleError(throwable)
                    errorState.update { throwable.snackbarFromThrowable() }
                }
            }

            // If onFailure itself throws, the catch runs it once more with that new exception.
            when (val result = sessionProvider.updatePersonalData(firstName, lastName, phone)) {
                is ResponseResult.Failure -> try {
                    onFailure(result.exception)
                } catch (e: Exception) {
                    onFailure(e)
                }
                is ResponseResult.Success -> try {
                    pendingEvent.update { ProfileEvent.ShowEditProfileSuccessToast }
                } catch (e: Exception) {
                    onFailure(e)
                }
            }.exhaustive
        }
    }

    private fun getAccountData() {
        viewModelScope.launchWithLoading(loadingCounter) {
            fun onFailure(throwable: Throwable) {
                errorReporter.handleError(throwable)
                // The snackbar carries a retry action that calls getAccountData again, starting a
                // new load.
                errorState.update { throwable.snackbarFromThrowable(action = { getAccountData() }) }
            }

            when (val result = sessionProvider.getAccountOrError()) {
                is ResponseResult.Failure -> try {
                    onFailure(result.exception)
                } catch (e: Exception) {
                    onFailure(e)
                }
                is ResponseResult.Success -> try {
                    val identity = result.value.identity
                    firstNameInput.update { InputData(identity.firstName.toAnnotatedString()) }
                    lastNameInput.update { InputData(identity.lastName.toAnnotatedString()) }
                    // A null phone number becomes an empty field instead of causing a failure.
                    val phone = identity.phoneNumber?.keepDigits().orEmpty()
                    phoneInput.update { InputData(phone.toAnnotatedString()) }
                } catch (e: Exception) {
                    onFailure(e)
                }
            }.exhaustive
        }
    }

    /**
     * Only an empty string fails, so a name made only of spaces passes this check.
     */
    private fun validateName(name: String): DeferrableString? {
        return if (name.isEmpty()) {
            ProfileResources.ProfileStringIds.fieldRequired.resource()
        } else {
            null
        }
    }

    // A phone number must have exactly 9 characters.
    private fun validatePhone(phone: String): DeferrableString? {
        // Checks run in order, so an empty value gives phoneRequired rather than phoneTooShort;
        // for example "12345678" (8 characters) gives phoneTooShort and "1234567890" (10) gives
        // phoneTooLong. Length counts every character, not only digits.
        return when {
            phone.isEmpty() -> ProfileResources.ProfileStringIds.phoneRequired.resource()
            phone.length < 9 -> ProfileResources.ProfileStringIds.phoneTooShort.resource()
            phone.length > 9 -> ProfileResources.ProfileStringIds.phoneTooLong.resource()
            else -> null
        }
    }

    private fun updateFirstNameError(error: DeferrableString?) {
        firstNameInput.update { it.copy(error = error) }
    }

    private fun updateLastNameError(error: DeferrableString?) {
        lastNameInput.update { it.copy(error = error) }
    }

    private fun updatePhoneError(error: DeferrableString?) {
        phoneInput.update { it.copy(error = error) }
    }

    fun clearErrorState() {
        errorState.update { null }
    }

    fun emitClose() {
        // Replaces any event still pending, including an unconsumed success toast.
        pendingEvent.update { ProfileEvent.Close }
    }

    fun clearPendingEvent() {
        pendingEvent.update { null }
    }

    fun onFirstNameChanged(firstNameData: TextFieldValue) {
        // Typing clears this field's error; the new text is checked again only on focus loss or on
        // submit.
        firstNameInput.update { it.copy(text = firstNameData, error = null) }
    }

    fun onFirstNameFocusChanged(focused: Boolean) {
        // Validation runs only when the field loses focus, not when it gains it.
        if (!focused) {
            updateFirstNameError(validateName(firstNameInput.value.text.text))
        }
    }

    fun onLastNameChanged(lastNameData: TextFieldValue) {
        lastNameInput.update { it.copy(text = lastNameData, error = null) }
    }

    fun onLastNameFocusChanged(focused: Boolean) {
        if (!focused) {
            updateLastNameError(validateName(lastNameInput.value.text.text))
        }
    }

    fun onPhoneChanged(phoneData: TextFieldValue) {
        phoneInput.update { it.copy(text = phoneData, error = null) }
    }

    fun onPhoneFocusChanged(focused: Boolean) {
        if (!focused) {
            updatePhoneError(validatePhone(phoneInput.value.text.text))
        }
    }

    fun onCloseScreen() {
        // Unlike emitClose, this leaves pendingEvent untouched and only passes the call to
        // ScreenTracker.
        currentScreenManager.showEditAccountData()
    }

    /**
     * All three checks run and their results are written before deciding, so every invalid field
     * shows its error at once; the request is sent only when all three pass, using the texts as
     * typed.
     */
    fun onSubmitClicked() {
        val firstName = firstNameInput.value.text.text
        val lastName = lastNameInput.value.text.text
        val phone = phoneInput.value.text.text
        val firstNameError = validateName(firstName)
        val lastNameError = validateName(lastName)
        val phoneError = validatePhone(phone)
        updateFirstNameError(firstNameError)
        updateLastNameError(lastNameError)
        updatePhoneError(phoneError)
        if (firstNameError == null && lastNameError == null && phoneError == null) {
            editProfile(firstName, lastName, phone)
        }
    }

}
