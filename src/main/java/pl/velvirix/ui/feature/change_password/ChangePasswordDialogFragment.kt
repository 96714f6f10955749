/*
 * Shows a drawer screen for changing the account password, drawn in Compose from the view model's
 * state. FragmentContent collects viewModel.state and passes it to Content, along with a method
 * reference for each user event; Content renders the current and new password fields, a strength
 * indicator and a save button. One-shot commands carried in the state are handled after the layout
 * on each composition and then handed to clearCommand. Separately, onViewCreated starts a flow
 * collection that turns the state's fetchMessage into a snackbar, and onDestroyView releases any
 * snackbar still held.
 */
package pl.velvirix.ui.feature.change_password

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.a70.n
import com.microsoft.clarity.h60.e
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.r
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.ActionButton
import pl.velvirix.ui.PasswordStrength
import pl.velvirix.ui.PasswordStrengthIndicator
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput

/**
 * Drawer fragment typed by ChangePasswordRoute. Its view model is obtained lazily through Koin's
 * viewModel delegate, scoped to this fragment.
 */
class ChangePasswordDialogFragment : BaseDrawerFragment<ChangePasswordRoute>() {

    private val viewModel: ChangePasswordViewModel by viewModel()

    /**
     * Holds the most recently shown snackbar, so that the next message or the destruction of the
     * view can act on it first. It is set to null when a null message arrives.
     */
    private var snackbar: Snackbar? = null

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes the screen whenever the view model emits a new
        // ChangePasswordState, so every field below reads the latest snapshot.
        val state by viewModel.state.collectAsState()
        // Content has no-op defaults for every callback so the preview can call it with state
        // alone; here each callback is wired to the view model.
        Content(
            state = state,
            onClose = viewModel::onClose,
            onCurrentPasswordChange = viewModel::onCurrentPasswordChange,
            onPasswordChange = viewModel::onPasswordChange,
            onCurrentPasswordFocusChange = viewModel::onCurrentPasswordFocusChange,
            onPasswordFocusChange = viewModel::onPasswordFocusChange,
            onShowCurrentPasswordClicked = viewModel::onShowCurrentPasswordClicked,
            onShowPasswordClicked = viewModel::onShowPasswordClicked,
            changePassword = viewModel::changePassword,
            clearCommand = viewModel::clearCommand
        )
    }

    @Composable
    private fun Content(
        state: ChangePasswordState,
        onClose: () -> Unit = {},
        onCurrentPasswordChange: (TextFieldValue) -> Unit = {},
        onPasswordChange: (TextFieldValue) -> Unit = {},
        onCurrentPasswordFocusChange: (Boolean) -> Unit = {},
        onPasswordFocusChange: (Boolean) -> Unit = {},
        onShowCurrentPasswordClicked: () -> Unit = {},
        onShowPasswordClicked: () -> Unit = {},
        changePassword: () -> Unit = {},
        clearCommand: () -> Unit = {}
    ) {
        // The context is used during composition to resolve deferred strings such as field errors
        // and credentialsError.
        val context = LocalContext.current
        val scrollState = rememberScrollState()
        // createRefs gives two requesters that are remembered across recompositions. The first
        // belongs to the current-password field and the second to the new-password field, which
        // gives keyboard Next a fixed target.
        val (focusRequester1, focusRequester2) = remember { FocusRequester.createRefs() }
        com.microsoft.clarity.y20.a {
            // verticalScroll lets the form scroll when the available height is less than the
            // content needs, for example when the keyboard is open.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 4.dp, bottom = 16.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // weight(1f) gives the title all the width left after the close button, so a
                    // long title wraps instead of pushing the button out of the row.
                    Text(
                        text = stringResource(R.string.label_change_profile_password),
                        modifier = Modifier.weight(1f),
                        color = j0.b.j,
                        fontWeight = com.microsoft.clarity.c3.q.e.b(),
                        style = j0.g.v
                    )
                    // Closing goes through the view model rather than the router; the drawer is
                    // closed in HandleCommand when a Close command appears in the state.
                    XDIconButton(
                        onClick = onClose,
                        variant = XDIconButton.Variant.Invisible,
                        iconTint = j0.c.j,
                        icon = XDResources.Icon.Exit24
                    )
                }
                // current password
                XDTextInput(
                    modifier = Modifier
                        .focusRequester(focusRequester1)
                        .focusProperties {
                            // focusProperties next sends focus from this field to the new-password
                            // field, which matches the ImeAction.Next set on this input.
                            next = focusRequester2
                        }
                        .padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        value = state.currentPassword.text,
                        placeholder = stringResource(R.string.hint_old_password),
                        inputType = XDTextInput.InputType.Password,
                        inputMask = if (state.oldPasswordVisible) {
                            // When oldPasswordVisible is true, the mask is removed and the
                            // trailing icon and its content description switch to the hide
                            // variant; one flag drives all three, so they always agree.
                            XDTextInput.InputMask.None
                        } else {
                            XDTextInput.InputMask.Password
                        },
                        variant = XDTextInput.HelperType.InfoText,
                        validation = if (state.currentPassword.error == null) {
                            // Any non-null error on currentPassword switches the field to error
                            // styling and shows its resolved text as the message. A null error
                            // means no validation styling and no message.
                            XDTextInput.ValidationType.None
                        } else {
                            XDTextInput.ValidationType.Error
                        },
                        message = state.currentPassword.error?.resolve(context),
                        focusEnabled = true,
                        autofillType = listOf(XDTextInput.Data.AutofillType.Password),
                        imeAction = ImeAction.Next,
                        helperText = state.credentialsError.resolve(context),
                        iconButton = XDTextInput.TrailingContent.IconButton(
                            icon = if (state.oldPasswordVisible) {
                                XDResources.Icon.EyeOff24
                            } else {
                                XDResources.Icon.Eye24
                            },
                            contentDescription = context.getString(
                                if (state.oldPasswordVisible) {
                                    R.string.content_description_hide_password
                                } else {
                                    R.string.content_description_show_password
                                }
                            ),
                            onClick = onShowCurrentPasswordClicked
                        ),
                        onValueChange = {
                            onCurrentPasswordChange(it)
                        },
                        onFocusChange = onCurrentPasswordFocusChange,
                        automationId = "input_current_password"
                    )
                )
                com.microsoft.clarity.z60.a(16.dp)

                // new password
                XDTextInput(
                    modifier = Modifier
                        .focusRequester(focusRequester2)
                        .padding(horizontal = 24.dp),
                    textFieldModifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        value = state.password.text,
                        placeholder = stringResource(R.string.hint_new_password),
                        inputType = XDTextInput.InputType.Password,
                        inputMask = if (state.newPasswordVisible) {
                            // newPasswordVisible is a separate flag from the current-password
                            // toggle, so each field can be revealed independently.
                            XDTextInput.InputMask.None
                        } else {
                            XDTextInput.InputMask.Password
                        },
                        validation = if (state.password.error == null) {
                            // Unlike the current-password field, this input gets no helperText, so
                            // credentialsError is shown only under the current password.
                            XDTextInput.ValidationType.None
                        } else {
                            XDTextInput.ValidationType.Error
                        },
                        message = state.password.error?.resolve(context),
                        focusEnabled = true,
                        autofillType = listOf(XDTextInput.Data.AutofillType.NewPassword),
                        imeAction = ImeAction.Done,
                        iconButton = XDTextInput.TrailingContent.IconButton(
                            icon = if (state.newPasswordVisible) {
                                // ImeAction.Done marks this as the last field in the focus chain.
                                // Autofill asks for a new password here, whereas the field above
                                // asks for a stored one.
                                XDResources.Icon.EyeOff24
                            } else {
                                XDResources.Icon.Eye24
                            },
                            contentDescription = context.getString(
                                if (state.newPasswordVisible) {
                                    R.string.content_description_hide_password
                                } else {
                                    R.string.content_description_show_password
                                }
                            ),
                            onClick = onShowPasswordClicked
                        ),
                        onValueChange = {
                            onPasswordChange(it)
                        },
                        onFocusChange = onPasswordFocusChange,
                        automationId = "input_new_password"
                    )
                )
                // Strength bar
                PasswordStrengthIndicator(
                    state.strength,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 8.dp, end = 24.dp),
                )
                com.microsoft.clarity.z60.a(56.dp)
                // Save button
                ActionButton(
                    text = stringResource(R.string.button_save_text),
                    onClick = changePassword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 12.dp),
                    variant = XDButton.Variant.Primary,
                    iconTint = j0.c.j,
                    size = XDButton.Size.L,
                    loading = state.isLoading
                )
                com.microsoft.clarity.z60.a(18.dp)
            }
        }
        // Runs on each composition of Content, after the layout is declared. A non-null command is
        // acted on and then passed to clearCommand on the view model.
        HandleCommand(command = state.command, onClearCommand = clearCommand)
    }

    /**
     * Gives Content a fixed sample state and nothing else, so every callback keeps its no-op
     * default. The old password is shown unmasked and the new one masked, which covers both
     * branches of the visibility toggles, and a credentials helper text is included.
     */
    @n
    @Composable
    private fun ContentPreview() {
        Content(
            state = ChangePasswordState(
                currentPassword = InputData(com.microsoft.clarity.cg0.a("atLeast8Chars")),
                password = InputData(com.microsoft.clarity.cg0.a("Password")),
                newPasswordVisible = false,
                oldPasswordVisible = true,
                strength = PasswordStrength.Level(8, PasswordStrength.Variant.Great),
                credentialsError = deferrableStringOf(R.string.label_old_password),
                isLoading = false,
                command = null,
                fetchMessage = null
            )
        )
    }

    /**
     * Returns null when command is null, in which case nothing runs and clearCommand is not
     * called; otherwise it returns Unit. Success shows a short toast and then closes the drawer,
     * Close only closes it, and any other command causes no action.
     */
    private fun HandleCommand(
        command: ChangePasswordViewModel.Command?,
        onClearCommand: () -> Unit = {}
    ): Unit? = command?.let {
        when (it) {
            ChangePasswordViewModel.Command.Success -> {
                Toast.makeText(
                    requireContext(),
                    R.string.label_update_account_success,
                    Toast.LENGTH_SHORT
                ).show()
                drawerRouter().close()
            }

            ChangePasswordViewModel.Command.Close -> drawerRouter().close()

            else -> Unit
        }
        // Clearing happens for every non-null command, including those the when ignores.
        onClearCommand()
    }

    /**
     * Maps each state to its fetchMessage and passes it through r before collecting. On each
     * emission the held snackbar is passed to y. Then a non-null message shows a new snackbar that
     * replaces the reference, and a null message sets the reference to null.
     */
    private fun setupUIMessageUpdates() {
        collectFlow(viewModel.state.map { it.fetchMessage }.r()) { message ->
            snackbar?.y()
            snackbar = message?.let {
                showSnackbarWithMessage(
                    message = it,
                    view = requireView(),
                ) {
                    // The snackbar's action reports back to the view model instead of acting here.
                    viewModel.onSnackbarAction()
                }
            }
        }
    }

    /**
     * The held snackbar is passed to y and cleared before super runs, so the fragment keeps no
     * snackbar reference tied to the view being destroyed.
     */
    override fun onDestroyView() {
        snackbar?.y()
        snackbar = null
        super.onDestroyView()
    }

    /**
     * The view model's onResume is called after super on every resume of the fragment, not only on
     * first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Passes the host activity to a before super.onStop; requireActivity would throw if the
     * fragment were not attached.
     */
    override fun onStop() {
        e.a(requireActivity())
        super.onStop()
    }

    /**
     * The message collection starts only after super.onViewCreated, because each snackbar is
     * attached to requireView(), which needs the view to exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIMessageUpdates()
    }
}
