/*
 * Runs the login screen: it holds the email and password form, starts credential, stored-token,
 * biometric and Google subject-token logins through SessionManager, and folds all of this into one
 * LoginUiState. Several private flows (pending event, message, biometric flag, form, three
 * per-path loading counters) are merged in uiState, and the screen reacts to the event held in
 * fragmentResult. After a successful login the screen is given SetLoggedInFragmentResult, and once
 * it reports that result set, onLoggedInFragmentResultSet moves on to the destination chosen by
 * redirectTo. Missing required consents at any login path lead to the MissingConsents route
 * instead of a logged-in result.
 */
package pl.velvirix.ui.feature.login

import androidx.biometric.BiometricPrompt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import featureconfig.FeatureConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.google_sign_in.GoogleSignInRepository
import pl.velvirix.google_sign_in.SignInWithGoogleData
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.TokenRepository
import pl.velvirix.lib_service.error.ApiTokenException
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.consent.missing.model.ConsentData
import pl.velvirix.lib_ui_common.consent.missing.model.MissingConsentsData
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.register.OnLoginBackTo
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.util.biometric.BiometricAvailability
import pl.velvirix.lib_ui_common.util.encryption.TokenCipher
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.util.toAnnotatedString

class LoginViewModel(
	private val accountRepository: AccountRepository,
	biometricAuthenticationHelper: BiometricAvailability,
	private val sessionManager: SessionManager,
	private val encryptionHelper: TokenCipher,
	private val redirectTo: RedirectTo,
	showBiometricPrompt: Boolean,
	internal val errorReporter: ErrorHandler,
	internal val loginTrigger: LoginTrigger,
	private val remoteConfigManager: FeatureConfig,
	private val googleSignInInitializer: GoogleSignInRepository,
	internal val tokenRepository: TokenRepository,
	private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {
	/**
	 * Holds at most one pending event for the screen; a new event replaces any unhandled one, and
	 * clearCommand resets it to null.
	 */
	private val fragmentResult = MutableStateFlow<LoginEvent?>(null)
	internal val errorState = MutableStateFlow<UIMessage?>(null)
	/**
	 * True only when biometrics are available and both a stored email and a stored token exist; it
	 * decides whether the token login button is shown.
	 */
	private val biometricPending = MutableStateFlow(false)
	/**
	 * The email field starts with the stored user id, or empty text when none is stored; the
	 * password always starts empty.
	 */
	private val formState = MutableStateFlow(
		FormInputState(
			emailInputState = InputState(
				textData = accountRepository.getStoredUserId().orEmpty().toAnnotatedString()
			),
			passwordInputState = InputState(textData = TextFieldValue()),
			showPassword = false
		)
	)
	/**
	 * Each counter is handed to launchWithLoading for its login path; uiState treats any value
	 * above zero as that path loading.
	 */
	private val credentialsJob = MutableStateFlow(0)
	private val tokenJob = MutableStateFlow(0)
	private val subjectTokenJob = MutableStateFlow(0)

	/**
	 * Every login button shows its own spinner and is disabled while any other login path or the
	 * shared isLoading is busy; for example with tokenJob at 1 the email and Google buttons are
	 * disabled and the token button shows loading.
	 */
	val uiState: StateFlow<LoginUiState> = Flows.combineLatest(
		fragmentResult,
		errorState,
		biometricPending,
		formState,
		isLoading,
		credentialsJob.map { it > 0 },
		tokenJob.map { it > 0 },
		subjectTokenJob.map { it > 0 }
	) { operationResult, error, biometricPending, formState, loggedIn, credentialsLoading, tokenLoading, subjectTokenLoading ->
		with(formState) {
			LoginUiState(
				emailInputData = InputData(this.emailInputState.textData, this.emailInputState.error),
				passwordInputData = InputData(
					this.passwordInputState.textData,
					this.passwordInputState.error
				),
				showPassword = this.showPassword,
				command = operationResult,
				loading = loggedIn,
				emailLoginButtonState = LoginUiState.ButtonState(
					isLoading = credentialsLoading,
					isDisabled = loggedIn || tokenLoading || subjectTokenLoading,
					showButton = true
				),
				tokenLoginButtonState = LoginUiState.ButtonState(
					isLoading = tokenLoading,
					isDisabled = loggedIn || credentialsLoading || subjectTokenLoading,
					showButton = biometricPending
				),
				googleLoginButtonState = LoginUiState.ButtonState(
					isLoading = subjectTokenLoading,
					isDisabled = loggedIn || credentialsLoading || tokenLoading,
					showButton = googleSignInInitializer.isSignedIn() && remoteConfigManager.isFlagEnabled("show_google_sign_in_button")
				),
				uiMessage = error
			)
		}
	}.stateInScope(LoginUiState.empty)

	private fun navigateToAccountSettings() {
		emitAndNoneCommand(
			NavigationCommand.OpenTabAndNavigateToDestination(
				TabBarNavHost.Profile,
				NavigationRoute.Settings
			)
		)
	}

	private fun navigateToMyComments() {
		emitAndNoneCommand(
			NavigationCommand.OpenTabAndNavigateToDestination(
				TabBarNavHost.Profile,
				NavigationRoute.MyComments
			)
		)
	}

	private fun navigateToNotifications() {
		emitAndNoneCommand(
			NavigationCommand.OpenTabAndNavigateToDestination(
				TabBarNavHost.Home,
				NavigationRoute.Notifications
			)
		)
	}

	private fun navigateToOrder(orderId: String) {
		emitAndNoneCommand(
			NavigationCommand.OpenTabAndNavigateToDestination(
				TabBarNavHost.Profile,
				NavigationRoute.Order(orderId, null, null)
			)
		)
	}

	private fun navigateToOrders() {
		emitAndNoneCommand(
			NavigationCommand.OpenTabAndNavigateToDestination(
				TabBarNavHost.Profile,
				NavigationRoute.OrdersList
			)
		)
	}

	private fun navigateToShoppingLists() {
		// Runs in a coroutine because the analytics call must finish before the navigation command
		// is emitted.
		viewModelScope.launch {
			analyticsEvents.logFilterOpen()
			emitAndNoneCommand(
				NavigationCommand.OpenTabAndNavigateToDestination(
					TabBarNavHost.Profile,
					NavigationRoute.ShoppingLists
				)
			)
		}
	}

	/**
	 * Only accountConnected varies between callers; the other three fields are fixed, and
	 * loginTrigger comes from the constructor.
	 */
	private fun createLoginResult(accountConnected: Boolean = false) =
		LoginResult(true, true, loginTrigger, accountConnected)

	private fun setEmailError(value: DeferrableString?) {
		updateFormState { it.copy(emailInputState = it.emailInputState.copy(error = value)) }
	}

	private fun setPasswordError(value: DeferrableString?) {
		updateFormState { it.copy(passwordInputState = it.passwordInputState.copy(error = value)) }
	}

	/**
	 * Reads and writes formState in two steps rather than through an atomic update.
	 */
	private fun updateFormState(
		transform: (FormInputState) -> FormInputState
	) {
		formState.value = transform(formState.value)
	}

	private fun authenticateWithCredentials(
		email: String,
		password: String
	) {
		viewModelScope.launchWithLoading(credentialsJob) {
			val result = sessionManager.login(email, password)

			// Maps each failure to one outcome: missing required consents open the consents route,
			// a token error marks the fields or shows its description, and anything else is
			// reported and shown as a snackbar.
			fun handleFailure(error: Throwable) {
				when (error) {
					is SessionManager.RequiredConsentsNotAcceptedError -> {
						val consents = MissingConsentsData(
							error.notAcceptedConsents.filter { it.required }.map {
								ConsentData.toConsentData(
									it
								)
							}
						)
						emitCommand(
							NavigationRoute.MissingConsents(consents, false, false).toDestinationArgs()
						)
					}

					is ApiTokenException -> {
						// An invalid_grant code marks both fields with the invalid-credentials
						// messages instead of showing a snackbar.
						if (error.error == "invalid_grant") {
							setEmailError(R.string.error_invalid_credentials_email.resource())
							setPasswordError(
								R.string.error_invalid_credentials_password.resource()
							)
						} else {
							errorState.value =
								error.errorDescription.toDeferrableString().snackbarWithDuration()
						}
					}

					else -> {
						errorReporter.handleError(error)
						errorState.value = error.snackbarFromThrowable()
					}
				}
			}

			when (result) {
				is ResponseResult.Failure -> try {
					// If handling the failure itself throws, the new exception goes through
					// handleFailure once more, usually ending in the generic report-and-snackbar
					// branch.
					handleFailure(result.exception)
				} catch (e: Exception) {
					handleFailure(e)
				}

				is ResponseResult.Success -> try {
					fragmentResult.update {
						LoginEvent.SetLoggedInFragmentResult(
							key = "loginFragmentResult",
							result = createLoginResult()
						)
					}
				} catch (e: Exception) {
					handleFailure(e)
				}
			}.exhaustive
		}
	}

	internal fun authenticateWithSubjectToken(
		email: String,
		subjectToken: String
	) {
		// Uses subjectTokenJob, the same counter as the Google flow, so the Google button shows
		// the spinner.
		viewModelScope.launchWithLoading(subjectTokenJob) {
			val result = sessionManager.loginWithSubjectToken(email, subjectToken)

			val tokenResult = result.tokenResponseResult
			val postSuccessResult = result.postTokenSuccessFlowResult

			val isTokenSuccess = tokenResult is ResponseResult.Success

			// Succeeds only when both the token request and the step run after it succeeded; the
			// account-connected flag then comes from the token response, with a missing value
			// counted as false.
			if (isTokenSuccess && postSuccessResult is ResponseResult.Success) {
				// Oba wyniki są sukcesem
				val connected =
					(tokenResult as ResponseResult.Success).value.accountConnected.booleanOrFalse()
				fragmentResult.update {
					LoginEvent.SetLoggedInFragmentResult(
						key = "loginFragmentResult",
						result = createLoginResult(connected)
					)
				}
			} else {
				// Co najmniej jeden wynik zawiera błąd - najpierw brany jest błąd tokenu
				val failure = tokenResult as? ResponseResult.Failure
					?: postSuccessResult as ResponseResult.Failure
				val error = failure.exception
				when (error) {
					is ApiTokenException -> {
						errorState.update { error.errorDescription.toDeferrableString().snackbarWithDuration() }
					}

					is SessionManager.RequiredConsentsNotAcceptedError -> {
						val consents = MissingConsentsData(
							error.notAcceptedConsents.filter { it.required }.map {
								ConsentData.toConsentData(
									it
								)
							}
						)
						// Still read when the token step succeeded but the later step reported
						// missing consents; for example a token Success with accountConnected true
						// gives MissingConsents(consents, false, true).
						val accountConnected =
							(tokenResult as? ResponseResult.Success)?.value?.accountConnected
						emitCommand(
							NavigationRoute.MissingConsents(
								consents,
								false,
								accountConnected.booleanOrFalse()
							).toDestinationArgs()
						)
					}

					else -> {
						errorReporter.handleError(error)
						errorState.value = error.snackbarFromThrowable()
					}
				}
			}
		}
	}

	private fun authenticateWithToken(
		token: String
	) {
		// Tracked by tokenJob, so only the biometric login button shows loading for this request.
		viewModelScope.launchWithLoading(tokenJob) {
			val result = sessionManager.authenticateWithToken(token)

			fun handleFailure(error: Throwable) {
				when (error) {
					is ApiTokenException -> {
						errorState.value = error.errorDescription.toDeferrableString().snackbarWithDuration()
					}

					is SessionManager.RequiredConsentsNotAcceptedError -> {
						val consents = MissingConsentsData(
							error.notAcceptedConsents.filter { it.required }.map {
								ConsentData.toConsentData(
									it
								)
							}
						)
						emitCommand(
							NavigationRoute.MissingConsents(consents, false, false).toDestinationArgs()
						)
					}

					else -> {
						errorReporter.handleError(error)
						errorState.value = error.snackbarFromThrowable()
					}
				}
			}

			when (result) {
				is ResponseResult.Failure -> try {
					handleFailure(result.exception)
				} catch (e: Exception) {
					handleFailure(e)
				}

				is ResponseResult.Success -> try {
					fragmentResult.update {
						LoginEvent.SetLoggedInFragmentResult(
							key = "loginFragmentResult",
							result = createLoginResult()
						)
					}
				} catch (e: Exception) {
					handleFailure(e)
				}
			}.exhaustive
		}
	}

	/**
	 * An empty value gets the empty-email message; anything else must match the platform email
	 * pattern, otherwise the invalid-email message is returned.
	 */
	private fun validateEmail(email: String): DeferrableString? {
		return when {
			email.isEmpty() -> R.string.error_empty_email.resource()
			!PatternsCompat.EMAIL_ADDRESS.matcher(email).matches() -> R.string.error_invalid_email.resource()
			else -> null
		}
	}

	private fun validatePassword(password: String): DeferrableString? {
		return when {
			password.isEmpty() -> R.string.error_empty_password.resource()
			else -> null
		}
	}

	/**
	 * Relies on the errors already written to formState, so callers must set both errors before
	 * calling it.
	 */
	private fun isFormValid(): Boolean {
		val value = formState.value
		return value.emailInputState.error == null && value.passwordInputState.error == null
	}

	/**
	 * Each redirect opens a tab and destination; Comparator, Home and None just go back to the
	 * previous screen.
	 */
	private fun handleRedirect() {
		when (redirectTo) {
			RedirectTo.ShoppingLists -> navigateToShoppingLists()
			RedirectTo.Orders -> navigateToOrders()
			is RedirectTo.Order -> navigateToOrder(redirectTo.orderId)
			RedirectTo.Notifications -> navigateToNotifications()
			RedirectTo.AccountSettings -> navigateToAccountSettings()
			RedirectTo.MyComments -> navigateToMyComments()

			RedirectTo.Comparator,
			RedirectTo.Home,
			RedirectTo.None -> navigateBack()
		}.exhaustive
	}

	fun handleGoogleSignInResult(
		signInWithGoogleDataResult: ResponseResult<SignInWithGoogleData>,
		tabStartDestinationId: Int,
		previousFragmentId: Int?
	) {
		// Shares subjectTokenJob with authenticateWithSubjectToken, keeping the Google button
		// loading through the whole verification.
		viewModelScope.launchWithLoading(subjectTokenJob) {
			when (signInWithGoogleDataResult) {
				// The handler verifies the Google user first: a registered one logs in with the
				// subject token, a new one is sent to fill in the account data.
				is ResponseResult.Success -> GoogleSignInResultHandler(
					signInWithGoogleDataResult,
					this@LoginViewModel,
					previousFragmentId,
					tabStartDestinationId
				)()

				is ResponseResult.Failure -> {
					val error = signInWithGoogleDataResult.exception
					errorReporter.handleError(error)
					// After a failed Google sign-in the error is reported, then the register
					// action is emitted with the back destination.
					navigateBackToLogin(tabStartDestinationId, previousFragmentId)
				}
			}.exhaustive
		}
	}

	internal fun navigate(command: NavigationCommand) {
		emitCommand(command)
	}

	fun onBackFromGoogleSignIn() {
		navigateBack()
	}

	fun clearCommand() {
		fragmentResult.value = null
	}

	fun clearUiMessage() {
		errorState.value = null
	}

	/**
	 * Missing stored values become empty strings before decryption; the decrypted value is what
	 * authenticateWithToken receives.
	 */
	fun loginWithStoredToken() {
		var email = accountRepository.getStoredEmail() ?: ""
		val token = accountRepository.getStoredToken() ?: ""
		// Decrypt access token
		email = encryptionHelper.decrypt(email, token)
		authenticateWithToken(email)
	}

	/**
	 * Cancelling or pressing the negative button is silent; every other biometric error shows the
	 * prompt's own error text.
	 */
	fun onBiometricError(errorCode: Int, errorString: CharSequence) {
		when (errorCode) {
			BiometricPrompt.ERROR_USER_CANCELED,
			BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
				// Do nothing
			}

			else -> {
				errorState.value =
					errorString.toString().toDeferrableString().snackbarWithDuration()
			}
		}
	}

	/**
	 * Only requests the prompt; the screen shows it and reports the outcome back through the
	 * biometric callbacks.
	 */
	fun onBiometricLoginButtonClick() {
		fragmentResult.value = LoginEvent.ShowAuthenticateWithBiometricPrompt
	}

	/*
		Catch the email text change event
	*/
	fun onEmailChange(emailData: TextFieldValue) {
		// Typing clears any earlier email error so it does not linger while the user edits.
		updateFormState {
			it.copy(emailInputState = it.emailInputState.copy(textData = emailData, error = null))
		}
	}

	/**
	 * Validation runs only when the field loses focus, and on the untrimmed text.
	 */
	fun onEmailFocusChange(hasFocus: Boolean) {
		if (!hasFocus) {
			setEmailError(validateEmail(formState.value.emailInputState.textData.text))
		}
	}

	fun onGoogleLoginButtonClick() {
		fragmentResult.update { LoginEvent.SignInWithGoogle }
	}

	fun onInfoClick() {
		emitCommand(NavigationRoute.Informations.toDestinationArgs())
	}

	/**
	 * Called by the screen after it has delivered the logged-in result, so the redirect happens
	 * only after that result exists.
	 */
	fun onLoggedInFragmentResultSet() {
		handleRedirect()
	}

	fun onLoginButtonClick() {
		// Handle submit click
		val value = formState.value
		// The email is trimmed before validation and login, while the password is used exactly as
		// typed.
		val email = value.emailInputState.textData.text.trim()
		val password = value.passwordInputState.textData.text

		val emailError = validateEmail(email)
		val passwordError = validatePassword(password)

		// Both errors are written before isFormValid reads them; for example an empty password
		// stores the empty-password message and no login request is started.
		updateFormState { it.copy(emailInputState = it.emailInputState.copy(error = emailError)) }
		updateFormState { it.copy(passwordInputState = it.passwordInputState.copy(error = passwordError)) }
		if (isFormValid()) {
			authenticateWithCredentials(email, password)
		}
	}

	fun onMissingConsentsAccepted(accountConnected: Boolean) {
		// Uses the shared loadingCounter, so all login buttons are disabled while the session is
		// set up.
		viewModelScope.launchWithLoading(loadingCounter) {
			val result = sessionManager.initializeOrUpdateSession(accountConnected = accountConnected)

			fun handleFailure(error: Throwable) {
				errorState.value = error.snackbarFromThrowable()
				errorReporter.handleError(error)
			}

			when (result) {
				is ResponseResult.Failure -> try {
					handleFailure(result.exception)
				} catch (e: Exception) {
					handleFailure(e)
				}

				is ResponseResult.Success -> try {
					fragmentResult.update {
						LoginEvent.SetLoggedInFragmentResult(
							key = "loginFragmentResult",
							result = createLoginResult(accountConnected)
						)
					}
				} catch (e: Exception) {
					handleFailure(e)
				}
			}.exhaustive
		}
	}

	/**
	 * Logs out without a success notice and revokes the refresh token; a failure is only reported,
	 * and navigation back happens only when the logout succeeded and shouldLogout is true.
	 */
	fun onMissingConsentsRejected(shouldLogout: Boolean) {
		viewModelScope.launchWithLoading(loadingCounter) {
			val result = sessionManager.logout(notifyOnSuccess = false, revokeRefreshToken = true)

			when (result) {
				is ResponseResult.Failure -> try {
					errorReporter.handleError(result.exception)
				} catch (e: Exception) {
					errorReporter.handleError(e)
				}

				is ResponseResult.Success -> try {
					if (shouldLogout) {
						// Navigate back
						navigateBack()
					} else Unit
				} catch (e: Exception) {
					errorReporter.handleError(e)
				}
			}.exhaustive
		}
	}

	fun onPasswordChange(passwordData: TextFieldValue) {
		updateFormState {
			it.copy(
				passwordInputState = it.passwordInputState.copy(
					textData = passwordData,
					error = null
				)
			)
		}
	}

	fun onPasswordFocusChange(hasFocus: Boolean) {
		if (!hasFocus) {
			setPasswordError(validatePassword(formState.value.passwordInputState.textData.text))
		}
	}

	fun navigateBackToLogin(
		tabStartDestinationId: Int,
		previousFragmentId: Int?
	) {
		// A known previous destination is passed on as the return point; otherwise the default
		// return is used.
		val backTo = if (previousFragmentId != null) {
			OnLoginBackTo.DestinationId(previousFragmentId)
		} else {
			OnLoginBackTo.Default
		}
		// True when the tab's start destination is neither the login nor the profile screen.
		val isOutsideLoginTabs =
			tabStartDestinationId != R.id.loginFragment && tabStartDestinationId != R.id.profileFragment

		emitCommand(
			LoginFragmentDirections.actionLoginToRegister(
				backTo,
				loginTrigger,
				isOutsideLoginTabs
			).toNavArgs()
		)
	}

	fun onToolbarNavigationClick() {
		navigateBack()
	}

	fun onRemindPasswordClick() {
		emitCommand(LoginFragmentDirections.actionLoginToForgotPassword().toNavArgs())
	}

	fun onShowPasswordClick() {
		updateFormState { it.copy(showPassword = !it.showPassword) }
	}

	/**
	 * Events the screen acts on one at a time through the command field of LoginUiState.
	 */
	sealed interface LoginEvent {
		/**
		 * Carries the fragment result key and value the screen sets after a successful login.
		 */
		data class SetLoggedInFragmentResult(val key: String, val result: Any) : LoginEvent
		data object ShowAuthenticateWithBiometricPrompt : LoginEvent
		/**
		 * Emitted when a stored email exists but no stored token does.
		 */
		data object ShowSecurityUpdateDialog : LoginEvent
		data object SignInWithGoogle : LoginEvent
	}

	data class FormInputState(
		val emailInputState: InputState,
		val passwordInputState: InputState,
		val showPassword: Boolean
	)

	data class InputState(
		val textData: TextFieldValue = TextFieldValue(),
		val error: DeferrableString? = null
	)

	/**
	 * Runs after all property initializers above, so the flows it writes already exist; when
	 * biometrics are unavailable or no email is stored, nothing is set and the token button stays
	 * hidden.
	 */
	init {
		if (biometricAuthenticationHelper.isAvailable()) {
			// biometric authentication available
			val email = accountRepository.getStoredEmail()
			if (!email.isNullOrEmpty()) {
				val storedToken = accountRepository.getStoredToken()
				if (storedToken == null) {
					biometricPending.value = false
					fragmentResult.value = LoginEvent.ShowSecurityUpdateDialog
				} else {
					// Biometric login pending
					biometricPending.value = true

					// With a stored token the prompt opens automatically only when the caller
					// asked for it; otherwise the user starts it with the biometric button.
					if (showBiometricPrompt) {
						fragmentResult.value = LoginEvent.ShowAuthenticateWithBiometricPrompt
					}
				}
			}
		}
	}
}
