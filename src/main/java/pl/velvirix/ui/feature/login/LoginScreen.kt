package pl.velvirix.ui.feature.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.fadingEdge

/**
 * Login screen with its one-shot commands: each pending command of the state is carried out once
 * and then cleared through onClearCommand.
 */
@Composable
fun LoginRoute(
    uiState: LoginUiState,
    isInProfileTab: Boolean,
    onToolbarNavigationClick: () -> Unit,
    onInfoClick: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onPasswordFocusChange: (Boolean) -> Unit,
    onShowPasswordClick: () -> Unit,
    onRemindPasswordClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
    onGoogleLoginButtonClick: () -> Unit,
    onBiometricLoginButtonClick: () -> Unit,
    onNavigateBackToLogin: () -> Unit,
    onClearUiMessage: () -> Unit,
    onShowBiometricPrompt: () -> Unit,
    onSetFragmentResult: (String, Any) -> Unit,
    onLoggedInFragmentResultSet: () -> Unit,
    onClearCommand: () -> Unit,
    onGoogleSignInStarted: () -> Unit,
) {
    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            is LoginViewModel.LoginEvent.SetLoggedInFragmentResult -> {
                onSetFragmentResult(command.key, command.result)
                onLoggedInFragmentResultSet()
            }
            LoginViewModel.LoginEvent.ShowAuthenticateWithBiometricPrompt -> onShowBiometricPrompt()
            LoginViewModel.LoginEvent.SignInWithGoogle -> onGoogleSignInStarted()
            LoginViewModel.LoginEvent.ShowSecurityUpdateDialog, null -> Unit
        }
        if (uiState.command != null) onClearCommand()
    }

    LoginScreen(
        uiState = uiState,
        isRootScreen = isInProfileTab,
        onToolbarNavigationClick = onToolbarNavigationClick,
        onInfoClick = onInfoClick,
        onEmailChange = onEmailChange,
        onEmailFocusChange = onEmailFocusChange,
        onPasswordChange = onPasswordChange,
        onPasswordFocusChange = onPasswordFocusChange,
        onShowPasswordClick = onShowPasswordClick,
        onRemindPasswordClick = onRemindPasswordClick,
        onLoginButtonClick = onLoginButtonClick,
        onGoogleLoginButtonClick = onGoogleLoginButtonClick,
        onBiometricLoginButtonClick = onBiometricLoginButtonClick,
        onRegisterClick = onNavigateBackToLogin,
        clearUiMessage = onClearUiMessage,
    )
}

@Composable
fun LoginScreen(
    uiState: LoginUiState,
    isRootScreen: Boolean,
    onToolbarNavigationClick: () -> Unit,
    onInfoClick: () -> Unit,
    onEmailChange: (TextFieldValue) -> Unit,
    onEmailFocusChange: (Boolean) -> Unit,
    onPasswordChange: (TextFieldValue) -> Unit,
    onPasswordFocusChange: (Boolean) -> Unit,
    onShowPasswordClick: () -> Unit,
    onRemindPasswordClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
    onGoogleLoginButtonClick: () -> Unit,
    onBiometricLoginButtonClick: () -> Unit,
    onRegisterClick: () -> Unit,
    clearUiMessage: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // As the root of the profile tab there is nowhere to go back to.
            TitledToolbarDefault(
                title = stringResource(R.string.login_button_text),
                navigationIcon = if (isRootScreen) {
                    ToolbarNavigationIcon.None
                } else {
                    ToolbarNavigationIcon.Back(onClick = onToolbarNavigationClick)
                }
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .fadingEdge(scrollState)
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val emailError = uiState.emailInputData.error?.resolveComposable()
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.emailInputData.text,
                        placeholder = stringResource(R.string.hint_login_email),
                        floatingLabel = true,
                        onValueChange = onEmailChange,
                        onFocusChanged = onEmailFocusChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Email,
                        validationType = if (emailError != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = emailError
                    )
                )
                spacer(16.dp)
                val passwordError = uiState.passwordInputData.error?.resolveComposable()
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.passwordInputData.text,
                        placeholder = stringResource(R.string.hint_password),
                        floatingLabel = true,
                        onValueChange = onPasswordChange,
                        onFocusChanged = onPasswordFocusChange,
                        size = XDTextInput.Size.L,
                        inputType = XDTextInput.InputType.Password,
                        inputMask = if (uiState.showPassword) {
                            XDTextInput.InputMask.None
                        } else {
                            XDTextInput.InputMask.Password
                        },
                        trailing = XDTextInput.Trailing.Action(
                            icon = if (uiState.showPassword) XDResources.Icon.EyeOff24 else XDResources.Icon.Eye24,
                            onClick = onShowPasswordClick
                        ),
                        validationType = if (passwordError != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = passwordError
                    )
                )
                spacer(8.dp)
                XDButton(
                    text = stringResource(R.string.label_remind_password),
                    onClick = onRemindPasswordClick,
                    variant = XDButton.Variant.Invisible,
                    size = XDButton.Size.S,
                )
                spacer(16.dp)
                LoginButton(
                    text = stringResource(R.string.login_button_text),
                    state = uiState.emailLoginButtonState,
                    variant = XDButton.Variant.Primary,
                    onClick = {
                        keyboardController?.hide()
                        onLoginButtonClick()
                    }
                )
                LoginButton(
                    text = stringResource(R.string.settings_biometric_login),
                    state = uiState.tokenLoginButtonState,
                    variant = XDButton.Variant.Outline,
                    onClick = onBiometricLoginButtonClick
                )
                LoginButton(
                    text = stringResource(R.string.login_google_button),
                    state = uiState.googleLoginButtonState,
                    variant = XDButton.Variant.Outline,
                    onClick = onGoogleLoginButtonClick
                )
                spacer(24.dp)
                XDButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.login_register_button),
                    onClick = onRegisterClick,
                    variant = XDButton.Variant.Secondary,
                )
                spacer(8.dp)
                XDButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.consents_info_text),
                    onClick = onInfoClick,
                    variant = XDButton.Variant.Invisible,
                    size = XDButton.Size.S,
                )
            }

            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUiMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
        }
        LoadingBar(uiState.loading)
        HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUiMessage() }
        )
    }
}

@Composable
private fun LoginButton(
    text: String,
    state: LoginUiState.ButtonState,
    variant: XDButton.Variant,
    onClick: () -> Unit,
) {
    if (!state.showButton) return
    XDButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        text = text,
        onClick = onClick,
        variant = variant,
        isLoading = state.isLoading,
        isDisabled = state.isDisabled,
    )
}
