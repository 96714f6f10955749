/*
 * Shows an edit-profile drawer with first name, last name and phone fields and a save button, and
 * passes every edit, focus change and click to the view model. State flows one way:
 * FragmentContent collects viewModel.state and hands it to Content, which rebuilds the whole form
 * from it. observeUiMessages watches only the error part of the same state and drives a snackbar.
 * Lifecycle callbacks refresh Firebase auth on resume, hide the keyboard on stop and dismiss the
 * snackbar when the view goes away. One-off outcomes in activityResult are acted on once and then
 * cleared through the view model.
 */
package pl.velvirix.ui.feature.profile.edit_profile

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.designsystem.VerticalSpacer
import com.microsoft.clarity.designsystem.XDTheme
import com.microsoft.clarity.preview.ComponentPreview
import com.microsoft.clarity.utils.KeyboardUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment2
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput

/**
 * Typed with EditProfileDialogArgs through BaseDrawerFragment2. drawerRouter and observeFlow are
 * used below without being declared in this class.
 */
class EditProfileDialogFragment : BaseDrawerFragment2<EditProfileDialogArgs>() {

    /**
     * Koin's viewModel delegate resolves the view model lazily on first access and ties it to this
     * fragment, so it survives configuration changes.
     */
    private val viewModel by viewModel<EditProfileViewModel>()
    /**
     * The snackbar on screen now, or null. It is kept so it can be dismissed before the next one
     * is shown or when the view is torn down.
     */
    private var snackbar: Snackbar? = null

    @Composable
    override fun FragmentContent() {
        // collectAsState holds the latest emission for as long as this composition lives. Each new
        // state recomposes Content with it.
        val state by viewModel.state.collectAsState()

        Content(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started after super.onViewCreated because the collector calls requireView to anchor
        // snackbars, and that needs the view to exist.
        observeUiMessages()
    }

    override fun onDestroyView() {
        // Dismissing and dropping the reference here keeps the snackbar from outliving the view it
        // was anchored to.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first display.
        viewModel.refreshFirebaseAuth()
    }

    override fun onStop() {
        // The keyboard is hidden before super.onStop, while the fragment is still attached and
        // requireActivity can return the activity.
        KeyboardUtils.hideSoftKeyboard(requireActivity())
        super.onStop()
    }

    // Replaces the current snackbar whenever the state's message changes; a null message only hides it.
    private fun observeUiMessages() {
        // Mapping to error and then applying distinctUntilChanged filters out states that differ
        // only in field values. For example, typing one letter emits a new state with the same
        // error, and this filter stops the same snackbar from being re-shown on each keystroke.
        observeFlow(
            viewModel.state
                .map { it.error }
                .distinctUntilChanged()
        ) { error ->
            snackbar?.dismiss()
            // Clicking the snackbar clears the error in the view model. The resulting null
            // emission reaches this collector and only dismisses the snackbar, without creating a
            // new one.
            snackbar = error?.let {
                error.showSnackBar(requireView(), onClick = { viewModel.clearError() })
            }
        }
    }

    @Composable
    private fun Content(state: EditProfileState) {
        // Read once per composition. It is used both to resolve the fields' error texts and to
        // show the success toast inside the effect.
        val context = LocalContext.current
        // Lets the Compose vertical scroll take part in the nested scrolling of the View-based
        // drawer that hosts this content.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()
        val scrollState = rememberScrollState()

        Surface(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            color = com.microsoft.clarity.b2.u1.b.e()
        ) {
            // The column scrolls so the fields and the save button stay reachable when the
            // keyboard or a short screen leaves too little height. The save button is enabled only
            // while state.isValid is true.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = XDTheme.appColors.background)
                    .verticalScroll(state = scrollState),
                content = {
                    Row(
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 4.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                        content = {
                            Text(
                                text = stringResource(R.string.label_edit_profile),
                                modifier = Modifier.weight(1f),
                                color = XDTheme.appColors.labelPrimary,
                                fontWeight = com.microsoft.clarity.c3.q.e.b(),
                                style = XDTheme.typography.headline3
                            )
                            XDIconButton(
                                variant = XDIconButton.Variant.Invisible,
                                onClick = { viewModel.closeClick() },
                                icon = XDResources.Icon.Exit24,
                                color = XDTheme.buttonColors.primary
                            )
                        }
                    )
                    XDTextInput(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        inputModifier = Modifier.fillMaxWidth(),
                        data = XDTextInput.Data(
                            testTag = "input_firstname",
                            value = state.firstName.value,
                            label = stringResource(R.string.hint_name),
                            enabled = true,
                            size = XDTextInput.Size.L,
                            inputMask = XDTextInput.InputMask.CapWords,
                            validationType = if (state.firstName.error == null) {
                                // This branch is used when firstName.error is null. Any non-null
                                // error switches the field to Error, and the error's getText
                                // result is shown as the validation text.
                                XDTextInput.ValidationType.None
                            } else {
                                XDTextInput.ValidationType.Error
                            },
                            validationText = state.firstName.error?.getText(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonFirstName),
                            imeAction = com.microsoft.clarity.d3.x.b.d(),
                            onValueChange = { viewModel.updateFirstName(it) },
                            onFocusChange = { viewModel.onFirstNameFocusChange(it) }
                        )
                    )
                    VerticalSpacer(16.dp)
                    XDTextInput(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        inputModifier = Modifier.fillMaxWidth(),
                        data = XDTextInput.Data(
                            testTag = "input_lastname",
                            value = state.lastName.value,
                            label = stringResource(R.string.hint_lastname),
                            enabled = true,
                            size = XDTextInput.Size.L,
                            inputMask = XDTextInput.InputMask.CapWords,
                            validationType = if (state.lastName.error == null) {
                                // Same rule as for the first name: only a null lastName.error
                                // leaves the field without error styling.
                                XDTextInput.ValidationType.None
                            } else {
                                XDTextInput.ValidationType.Error
                            },
                            validationText = state.lastName.error?.getText(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PersonLastName),
                            imeAction = com.microsoft.clarity.d3.x.b.d(),
                            onValueChange = { viewModel.updateLastName(it) },
                            onFocusChange = { viewModel.onLastNameFocusChange(it) }
                        )
                    )
                    VerticalSpacer(16.dp)
                    XDTextInput(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        inputModifier = Modifier.fillMaxWidth(),
                        data = XDTextInput.Data(
                            testTag = "input_phone",
                            value = state.phone.value,
                            label = stringResource(R.string.hint_phone_number),
                            enabled = true,
                            size = XDTextInput.Size.L,
                            inputType = XDTextInput.InputType.Phone,
                            inputMask = XDTextInput.InputMask.PhonePl,
                            validationType = if (state.phone.error == null) {
                                // A null phone.error means no error styling. The phone field has
                                // no imeAction set, unlike the two name fields above it.
                                XDTextInput.ValidationType.None
                            } else {
                                XDTextInput.ValidationType.Error
                            },
                            validationText = state.phone.error?.getText(context),
                            autofillTypes = listOf(XDTextInput.Data.AutofillType.PhoneNumber),
                            onValueChange = { viewModel.updatePhoneNumber(it) },
                            onFocusChange = { viewModel.onPhoneNumberFocusChange(it) }
                        )
                    )
                    VerticalSpacer(56.dp)
                    XDButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = stringResource(R.string.button_save_text),
                        size = XDButton.Size.L,
                        variant = XDButton.Variant.Primary,
                        enabled = state.isValid,
                        traffic = XDTheme.buttonColors.primary,
                        onClick = { viewModel.saveChanges() }
                    )
                    VerticalSpacer(18.dp)
                }
            )
        }

        // The activity result is handled once per result in an effect. Clearing it afterwards
        // resets it, so a later recomposition does not show the toast or close the drawer again.
        if (state.activityResult != null) LaunchedEffect(state.activityResult) {
            // The effect is keyed on the result value. A new result restarts the effect, and a
            // change to null leaves the if, which cancels it.
            when (state.activityResult) {
                EditProfileViewModel.ActivityResult.UPDATE_DATA_SUCCESS -> {
                    // Success shows a short toast and then closes the drawer, so the user sees
                    // confirmation even though the screen goes away.
                    Toast.makeText(context, R.string.label_update_data_success, Toast.LENGTH_SHORT).show()
                    drawerRouter.close()
                }
                EditProfileViewModel.ActivityResult.TOKEN_EXPIRES -> {
                    // An expired token closes the drawer without a message.
                    drawerRouter.close()
                }
            }
            // Runs after either branch. Setting the result back to null keeps a recomposition from
            // re-entering the if and repeating the toast or the close.
            viewModel.clearActivityResult()
        }
    }

    /**
     * Preview state has empty InputData for all three fields, no error, no activity result and no
     * loading. isValid is not passed here.
     */
    @ComponentPreview
    @Composable
    private fun ContentPreview() {
        Content(
            state = EditProfileState(
                firstName = InputData(),
                lastName = InputData(),
                phone = InputData(),
                error = null,
                activityResult = null,
                isLoading = false
            )
        )
    }
}
