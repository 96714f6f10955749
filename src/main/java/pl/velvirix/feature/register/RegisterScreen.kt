/*
 * Renders the account registration form as a stateless Compose screen: every value it shows comes
 * from RegisterUiState, and every user action is forwarded to a callback supplied by the caller.
 * Four text inputs, a password strength indicator and a list of consents sit in one scrollable
 * column, with the sign-up button pinned in the bottom bar. One-off commands arriving in
 * uiState.command are handled in a LaunchedEffect: open a PDF, report a login result, or scroll to
 * the password field. After handling a command the screen calls clearCommand, so each command is
 * acted on once. The password scroll relies on input heights that are measured during layout and
 * kept in remembered state.
 */
package pl.velvirix.feature.register

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.Consent
import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.ui.PasswordStrength
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.util.fadingEdge

/**
 * Draws the form from uiState and routes each edit, focus change, click and command outcome to its
 * matching callback. The screen holds only layout data (measured heights, scroll position,
 * snackbar host) and a one-shot scroll flag, and never changes uiState itself.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RegisterScreen(
    uiState: RegisterUiState,
    onToolbarNavigationClick: () -> Unit,
    register: () -> Unit,
    onFirstNameChange: (value: TextFieldValue) -> Unit,
    onFirstNameFocusChange: (hasFocus: Boolean) -> Unit,
    onLastNameChange: (value: TextFieldValue) -> Unit,
    onLastNameFocusChange: (hasFocus: Boolean) -> Unit,
    onEmailChange: (value: TextFieldValue) -> Unit,
    onEmailFocusChange: (hasFocus: Boolean) -> Unit,
    onPasswordChange: (value: TextFieldValue) -> Unit,
    onPasswordFocusChange: (hasFocus: Boolean) -> Unit,
    onPasswordShowClicked: () -> Unit,
    onConsentClick: (consent: ConsentItem) -> Unit,
    onConsentRegulationClick: () -> Unit,
    onConsentLinkClick: (link: String) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    setResult: (requestKey: String, result: Any?) -> Unit,
    onRegistrationSuccessful: () -> Unit,
    onResume: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // The spacing is converted to pixels here because animateScrollTo takes pixels; with density
    // 2, the 8.dp spacing becomes 16 px and the 16.dp large spacing becomes 32 px.
    val spacing = 8.dp
    val spacingPx = with(density) { spacing.roundToPx() }
    val largeSpacingPx = with(density) { 16.dp.roundToPx() }
    // These heights are updated by onSizeChanged on each input's wrapper and read only when
    // computing the password scroll offset; they stay 0 until the first layout pass has measured
    // the inputs.
    var firstNameHeight by remember { mutableIntStateOf(0) }
    var lastNameHeight by remember { mutableIntStateOf(0) }
    var emailHeight by remember { mutableIntStateOf(0) }
    // Set to true only by the ScrollToPasswordInput command, and reset right after the scroll is
    // launched, so that a later command of the same kind can trigger the scroll again.
    var scrollToPasswordInput by remember { mutableStateOf(false) }

    // The bottom bar calls register before hiding the keyboard, and its loading state follows
    // uiState.loading. Snackbar dismissal and HandleMessage both call clearUIMessage, so a shown
    // uiMessage is cleared from the state.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize(),
        topBar = {
            BaseToolbar(
                title = stringResource(R.string.btn_sign_up),
                modifier = Modifier.fillMaxWidth(),
                titleModifier = Modifier.testTag("header_register_view"),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationClick)
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.btn_sign_up),
                onClick = {
                    register()
                    keyboardController?.hide()
                },
                rootModifier = Modifier.fillMaxWidth(),
                modifierOfButton = Modifier.testTag("btn_sign_up"),
                isLoadingState = uiState.loading,
                palette = XDColorPalette.Brand
            )
        },
        containerColor = XDThemeValues.colors.background,
        content = { insets ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(insets),
                contentAlignment = Alignment.TopStart
            ) {
                // verticalScroll is applied before the padding, so the 16.dp top padding is part
                // of the scrolled content; the password scroll offset counts it through
                // largeSpacingPx.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .fadingEdge(scrollState)
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The wrapper Box is measured rather than the input itself; its horizontal
                    // padding does not change the height, so firstNameHeight equals the height the
                    // input takes in the column.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .onSizeChanged { firstNameHeight = it.height }
                    ) {
                        // The field shows the error style whenever the state holds a non-null
                        // error, and the message is that error resolved against the current
                        // context; a null error gives no style and no message.
                        XDTextInput(
                            modifier = Modifier.testTag("input_name").fillMaxWidth(),
                            data = XDTextInput.Data(
                                text = uiState.firstNameInputData.text,
                                placeholder = stringResource(R.string.hint_name),
                                onValueChange = onFirstNameChange,
                                fieldPolicy = XDTextInput.FieldPolicy.Required,
                                inputMask = XDTextInput.InputMask.CapWords,
                                validationType = if (uiState.firstNameInputData.error != null) {
                                    XDTextInput.ValidationType.Error
                                } else {
                                    XDTextInput.ValidationType.None
                                },
                                validationMessage = uiState.firstNameInputData.error?.resolve(context),
                                autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonFirstName),
                                imeAction = ImeAction.Next,
                                onFocusChanged = onFirstNameFocusChange
                            ),
                        )
                    }
                    // Each of the three spacers placed before the password block adds spacingPx to
                    // the scroll offset, which is why that offset includes spacingPx * 3.
                    VerticalSpacer(spacing)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .onSizeChanged { lastNameHeight = it.height }
                    ) {
                        XDTextInput(
                            modifier = Modifier.testTag("input_surname").fillMaxWidth(),
                            data = XDTextInput.Data(
                                text = uiState.lastNameInputData.text,
                                placeholder = stringResource(R.string.hint_surname),
                                onValueChange = onLastNameChange,
                                fieldPolicy = XDTextInput.FieldPolicy.Required,
                                inputMask = XDTextInput.InputMask.CapWords,
                                validationType = if (uiState.lastNameInputData.error != null) {
                                    XDTextInput.ValidationType.Error
                                } else {
                                    XDTextInput.ValidationType.None
                                },
                                validationMessage = uiState.lastNameInputData.error?.resolve(context),
                                autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonLastName),
                                imeAction = ImeAction.Next,
                                onFocusChanged = onLastNameFocusChange
                            ),
                        )
                    }
                    VerticalSpacer(spacing)
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .onSizeChanged { emailHeight = it.height }
                    ) {
                        XDTextInput(
                            modifier = Modifier.testTag("input_email").fillMaxWidth(),
                            data = XDTextInput.Data(
                                text = uiState.emailInputData.text,
                                placeholder = stringResource(R.string.hint_email),
                                onValueChange = onEmailChange,
                                fieldPolicy = XDTextInput.FieldPolicy.Required,
                                inputType = XDTextInput.InputType.Email,
                                validationType = if (uiState.emailInputData.error != null) {
                                    XDTextInput.ValidationType.Error
                                } else {
                                    XDTextInput.ValidationType.None
                                },
                                validationMessage = uiState.emailInputData.error?.resolve(context),
                                autofillTypes = listOf(XDTextInput.Data.AutofillType.EmailAddress),
                                imeAction = ImeAction.Next,
                                onFocusChanged = onEmailFocusChange
                            ),
                        )
                    }
                    VerticalSpacer(spacing)
                    // This column is not measured, because the scroll target is its top edge, not
                    // its bottom.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth()
                    ) {
                        // The trailing eye action calls onPasswordShowClicked. When showPassword
                        // is true, the eye-off icon is shown and the mask is None, so the text is
                        // visible; otherwise the Password mask hides it.
                        XDTextInput(
                            modifier = Modifier.testTag("input_password").fillMaxWidth(),
                            data = XDTextInput.Data(
                                text = uiState.passwordInputData.text,
                                placeholder = stringResource(R.string.password),
                                onValueChange = onPasswordChange,
                                fieldPolicy = XDTextInput.FieldPolicy.Required,
                                trailing = XDTextInput.Trailing.Action(
                                    if (uiState.showPassword) XDResources.Icon.EyeOff24 else XDResources.Icon.Eye24,
                                    onPasswordShowClicked
                                ),
                                inputType = XDTextInput.InputType.Password,
                                inputMask = if (uiState.showPassword) {
                                    XDTextInput.InputMask.None
                                } else {
                                    XDTextInput.InputMask.Password
                                },
                                validationType = if (uiState.passwordInputData.error != null) {
                                    XDTextInput.ValidationType.Error
                                } else {
                                    XDTextInput.ValidationType.None
                                },
                                validationMessage = uiState.passwordInputData.error?.resolve(context),
                                autofillTypes = listOf(XDTextInput.Data.AutofillType.Password),
                                onFocusChanged = onPasswordFocusChange
                            ),
                        )
                        VerticalSpacer(4.dp)
                        // Placed under the password input in the same column, so the strength
                        // indicator moves with the field when the column scrolls.
                        PasswordStrength(
                            modifier = Modifier.fillMaxWidth(),
                            data = uiState.passwordStrengthData
                        )
                    }
                    VerticalSpacer(16.dp)
                    // Each consent item gets its own row in list order; the items share the same
                    // three click callbacks, and onConsentClick receives the clicked item.
                    uiState.consentItems.forEach { item ->
                        Consent(
                            modifier = Modifier.padding(end = 8.dp).fillMaxWidth(),
                            item = item,
                            onClick = onConsentClick,
                            onLinkClick = onConsentLinkClick,
                            onRegulationClick = onConsentRegulationClick,
                        )
                    }
                }
            }
            LoadingBar(uiState.loading)
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    clearUIMessage()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
            HandleMessage(
                message = uiState.uiMessage,
                snackbarHostState = snackbarHostState,
                onMessage = { clearUIMessage() }
            )
        }
    )
    // Scroll to password input
    LaunchedEffect(scrollToPasswordInput) {
        // The offset is the top padding plus the three measured inputs plus their three spacers,
        // which is where the password column starts. For example, at density 2 with each input 100
        // px tall, the offset is 32 + 300 + 48 = 380 px.
        if (scrollToPasswordInput) {
            // The animation runs in the composition's scope instead of the effect's own coroutine.
            // Setting the flag to false on the next line restarts this effect and cancels its
            // coroutine, which would otherwise stop the scroll partway.
            scope.launch {
                scrollState.animateScrollTo(
                    value = largeSpacingPx + firstNameHeight + lastNameHeight + emailHeight + spacingPx * 3
                )
            }
            // Flipping the flag back re-keys the effect; the restarted run sees false and does
            // nothing.
            scrollToPasswordInput = false
        }
    }

    // Keyed on the command, so the effect runs again whenever a new command object arrives; a null
    // command returns at once.
    LaunchedEffect(uiState.command) {
        val command = uiState.command ?: return@LaunchedEffect
        when (command) {
            is RegisterViewModel.RegisterEvent.OpenPdf -> {
                // The command is cleared before the viewer activity is started, and it is cleared
                // again after the when block.
                clearCommand()
                // Opens the URL with an ACTION_VIEW intent from the composable's context; the
                // system chooses which app handles it.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(command.url)
                    context.startActivity(this)
                }
            }

            is RegisterViewModel.RegisterEvent.RegistrationSuccessful -> {
                // The result is published under the "loginFragmentResult" key as a logged-in
                // LoginResult that asks for no logged-in message, carrying the login trigger and
                // account-connected flag from the command. It is published before
                // onRegistrationSuccessful, so the result is already set when navigation happens.
                setResult(
                    "loginFragmentResult",
                    LoginResult(
                        loggedIn = true,
                        showLoggedInMessage = false,
                        loginTrigger = command.loginTrigger,
                        accountConnected = command.accountConnected
                    )
                )
                // Called only after setResult, so the receiver of the result gets it before this
                // callback runs.
                onRegistrationSuccessful()
            }

            // Only the flag is set here; the actual scroll runs in the effect keyed on
            // scrollToPasswordInput, which uses the heights measured during layout.
            RegisterViewModel.RegisterEvent.ScrollToPasswordInput -> {
                scrollToPasswordInput = true
            }
        }
        // Clearing the command sets it to null in the state, so this effect restarts, returns
        // early, and does not replay the same command on later recompositions.
        clearCommand()
    }
    // Forwards the lifecycle resume event to onResume each time the screen is resumed, not only on
    // first composition.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Renders the screen with RegisterUiState.DEFAULT and a no-op lambda for every callback, so the
 * preview shows the initial form and does not react to input.
 */
@MethodMarker
@Composable
private fun RegisterScreenPreview() {
    RegisterScreen(
        uiState = RegisterUiState.DEFAULT,
        onToolbarNavigationClick = {},
        register = {},
        onFirstNameChange = {},
        onFirstNameFocusChange = {},
        onLastNameChange = {},
        onLastNameFocusChange = {},
        onEmailChange = {},
        onEmailFocusChange = {},
        onPasswordChange = {},
        onPasswordFocusChange = {},
        onPasswordShowClicked = {},
        onConsentClick = {},
        onConsentRegulationClick = {},
        onConsentLinkClick = {},
        clearUIMessage = {},
        clearCommand = {},
        setResult = { _, _ -> },
        onRegistrationSuccessful = {},
        onResume = {}
    )
}
