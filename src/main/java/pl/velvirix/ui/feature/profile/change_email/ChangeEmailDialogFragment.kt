/*
 * Shows a drawer screen where the user sees their current e-mail, types a new e-mail and their
 * password, and saves. It draws whatever ChangeEmailState the view model publishes and sends
 * input, focus, visibility-toggle, save and close events back to it. FragmentContent collects the
 * state and passes each snapshot to Content. Content draws the fields and then handles a pending
 * one-shot action by closing through navigator and calling onActionHandled. A second collector,
 * started in onViewCreated, watches only the message part of the state and keeps one snackbar in a
 * field. onDestroyView dismisses that snackbar, onResume notifies the view model, and onStop hides
 * the soft keyboard.
 */
package pl.velvirix.ui.feature.profile.change_email

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.designsystem.VerticalSpacer
import com.microsoft.clarity.designsystem.XDTheme
import com.microsoft.clarity.keyboard.KeyboardHelper
import com.microsoft.clarity.preview.XDPreview
import com.microsoft.clarity.text.toTextFieldValue

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment2
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDButtonView
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDIconButtonView
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTextInputView

/**
 * Drawer fragment typed to ChangeEmailNavigator. Its own state is the view model, obtained lazily,
 * and the snackbar currently on screen.
 */
class ChangeEmailDialogFragment : BaseDrawerFragment2<ChangeEmailNavigator>() {
    /**
     * Builds the UI only from the given state and uses viewModel only inside callbacks, so the
     * preview can call it with a hand-made state.
     */
    @Composable
    private fun Content(
        state: ChangeEmailState,
    ) {
        // Needed both to resolve the field error texts into strings and to show the success toast.
        val context =
            LocalContext.current
        val scrollState =
            rememberScrollState()
        // The nested-scroll interop connection lets the Compose vertical scroll below cooperate
        // with scrolling in the hosting View-based drawer. The transparent colour leaves the
        // painting to the Column's background.
        Surface(
            modifier =
                Modifier
                    .nestedScroll(
                        rememberNestedScrollInteropConnection(),
                    ),
            color = Color.Transparent,
        ) {
            // Scrolls vertically, so content taller than the available height can still reach the
            // save button.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = XDTheme.colors.backgroundPrimary,
                        )
                        .verticalScroll(
                            state = scrollState,
                        ),
            ) {
                // The title has weight 1f, so it takes all remaining width and pushes the close
                // icon to the end of the row.
                Row(
                    modifier =
                        Modifier
                            .padding(start = 24.dp, top = 4.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.label_change_email),
                        modifier = Modifier.weight(1f),
                        color = XDTheme.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDTheme.typography.headingSmall,
                    )
                    // Tapping close only notifies the view model. The drawer closes when the state
                    // later carries an action, which is handled at the end of Content.
                    XDIconButtonView(
                        onClick = { viewModel.onCloseClick() },
                        variant = XDIconButton.Variant.Invisible,
                        colors = XDTheme.componentColors.primary,
                        icon = XDResources.Icon.Exit24,
                    )
                }
                // The current e-mail is shown read-only and ignores edits
                XDTextInputView(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp),
                    fieldModifier = Modifier.fillMaxWidth(),
                    data =
                        XDTextInput.Data(
                            input = state.currentEmail.value,
                            hint = stringResource(id = R.string.hint_current_email),
                            singleLine = true,
                            onInputChanged = {},
                            size = XDTextInput.Size.L,
                            testTag = "input_current_email",
                            readOnly = true,
                        ),
                )
                VerticalSpacer(
                    height = 16.dp,
                )
                // Both the validation style and the message come from the same error. A non-null
                // error gives Error styling plus its resolved text. A null error gives None
                // styling and null text.
                XDTextInputView(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp),
                    fieldModifier = Modifier.fillMaxWidth(),
                    data =
                        XDTextInput.Data(
                            input =
                                state
                                    .newEmail
                                    .value,
                            hint = stringResource(id = R.string.hint_new_email),
                            singleLine = true,
                            size = XDTextInput.Size.L,
                            onInputChanged = { viewModel.onNewEmailChanged(it) },
                            validation =
                                when (
                                    state
                                        .newEmail
                                        .error
                                ) {
                                    // For example, while newEmail.error is null the field shows no
                                    // error. As soon as the view model sets an error, the next
                                    // state renders it in red with its text.
                                    null -> XDTextInput.ValidationType.None
                                    else -> XDTextInput.ValidationType.Error
                                },
                            validationText =
                                state
                                    .newEmail
                                    .error
                                    ?.resolve(context = context),
                            autofillHint =
                                listOf(XDTextInput.Data.AutofillType.NewUsername),
                            inputType =
                                XDTextInput.InputType.Email,
                            onFocusChanged = { viewModel.onNewEmailFocusChanged(it) },
                            imeAction =
                                ImeAction.Next,
                            testTag = "input_new_email",
                        ),
                )
                VerticalSpacer(
                    height = 16.dp,
                )
                // The masking, trailing icon and content description all follow isPasswordVisible.
                // The icon's click only asks the view model to flip that flag.
                XDTextInputView(
                    modifier =
                        Modifier
                            .padding(horizontal = 24.dp),
                    fieldModifier = Modifier.fillMaxWidth(),
                    data =
                        XDTextInput.Data(
                            input =
                                state
                                    .password
                                    .value,
                            hint = stringResource(id = R.string.hint_password),
                            size = XDTextInput.Size.L,
                            singleLine = true,
                            onInputChanged = { viewModel.onPasswordChanged(it) },
                            validation =
                                when (
                                    state
                                        .password
                                        .error
                                ) {
                                    null -> XDTextInput.ValidationType.None
                                    else -> XDTextInput.ValidationType.Error
                                },
                            validationText =
                                state
                                    .password
                                    .error
                                    ?.resolve(context = context),
                            autofillHint =
                                listOf(XDTextInput.Data.AutofillType.Password),
                            inputType =
                                XDTextInput.InputType.Password,
                            onFocusChanged = { viewModel.onPasswordFocusChanged(it) },
                            inputMask =
                                when (state.isPasswordVisible) {
                                    // When isPasswordVisible is false, the text is masked and the
                                    // Eye icon says "show password". When it is true, the text is
                                    // plain and the EyeOff icon says "hide password".
                                    false -> XDTextInput.InputMask.Password
                                    true -> XDTextInput.InputMask.None
                                },
                            additionalInfoText = stringResource(id = R.string.type_password_hint),
                            infoType = XDTextInput.HelperType.InfoText,
                            trailingIcon =
                                XDTextInput.TrailingContent.Icon(
                                    key = when (state.isPasswordVisible) {
                                        false -> XDResources.Icon.Eye24
                                        true -> XDResources.Icon.EyeOff24
                                    },
                                    contentDescription = stringResource(
                                        id = when (state.isPasswordVisible) {
                                            false -> R.string.content_description_show_password
                                            true -> R.string.content_description_hide_password
                                        },
                                    ),
                                    onClick = { viewModel.onTogglePasswordVisibility() },
                                ),
                            testTag = "input_password",
                        ),
                )
                VerticalSpacer(
                    height = 56.dp,
                )
                // The view model alone decides when saving is possible through isSaveEnabled. The
                // preview state, with empty fields, shows it disabled.
                XDButtonView(
                    text = stringResource(id = R.string.button_save_text),
                    onClick = { viewModel.onSaveClick() },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                    variant =
                        XDButton.Variant.Primary,
                    colors = XDTheme.componentColors.primary,
                    size = XDButton.Size.L,
                    enabled = state.isSaveEnabled,
                )
                VerticalSpacer(
                    height = 18.dp,
                )
            }
        }

        // This block runs during composition whenever Content is composed with a non-null action.
        // Calling onActionHandled afterwards clears the action, so a later recomposition with the
        // cleared state does not show the toast or close again.
        state
            .action
            ?.let { action ->
                when (action) {
                    // Success shows a short toast and then closes the drawer. Close only closes
                    // it.
                    ChangeEmailViewModel.Action.Success -> {
                        Toast.makeText(context, R.string.change_email_success, Toast.LENGTH_SHORT).show()
                        navigator.close()
                    }
                    ChangeEmailViewModel.Action.Close -> navigator.close()
                }
                //clear view action
                viewModel.onActionHandled()
            }
    }

    /**
     * collectAsState subscribes to the view model's state. Each new value recomposes Content with
     * that snapshot.
     */
    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsState()
        Content(
            state = state,
        )
    }

    /**
     * Dismisses the snackbar and drops the reference before the view is torn down, so the field
     * does not keep pointing at the old view's snackbar.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    /**
     * Called after super on every resume, including returns to this screen after it was left in
     * the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    /**
     * Hides the keyboard through the activity before stopping, so it does not stay open after the
     * screen is left.
     */
    override fun onStop() {
        KeyboardHelper.hideKeyboard(requireActivity())
        super.onStop()
    }

    /**
     * Design-time preview: the current e-mail is filled in, the other fields are empty, the
     * password is hidden, save is disabled, and there is no action or message.
     */
    @XDPreview
    @Composable
    private fun ContentPreview() {
        Content(
            state =
                ChangeEmailState(
                    currentEmail = InputData(value = "current@email.com".toTextFieldValue()),
                    newEmail = InputData(),
                    password = InputData(),
                    isPasswordVisible = false,
                    action = null,
                    message = null,
                    isSaveEnabled = false,
                ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Started once the view exists, because the collector calls requireView when it shows a
        // snackbar.
        setupUIMessageUpdates()
    }

    /**
     * Mapping to message and then applying distinctUntilChanged means the snackbar is replaced
     * only when the message itself changes. For example, typing in the new e-mail field produces
     * new states with the same message, so the visible snackbar stays as it is.
     */
    private fun setupUIMessageUpdates() {
        collectWithLifecycle(
            viewModel
                .state
                .map {
                    it.message
                }
                .distinctUntilChanged(),
        ) { data ->
            snackbar?.dismiss()
            // Any previous snackbar is dismissed first. A null message leaves the field null, so
            // nothing is shown. A non-null message shows a new snackbar whose action button calls
            // onMessageAction.
            snackbar =
                data?.let { messageData ->
                    showSnackbar(
                        data = messageData,
                        view = requireView(),
                        action = { viewModel.onMessageAction() },
                    )
                }
        }
    }

    /**
     * Resolved lazily through Koin the first time it is accessed, and scoped to this fragment.
     */
    private val viewModel: ChangeEmailViewModel by viewModel()

    /**
     * Holds at most one snackbar at a time. It is replaced by the message collector and cleared in
     * onDestroyView.
     */
    private var snackbar: Snackbar? = null
}
