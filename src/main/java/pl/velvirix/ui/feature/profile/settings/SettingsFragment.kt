/*
 * Renders a settings screen whose content comes entirely from the view model's state, and sends
 * every user action back to the view model. FragmentContent collects viewState as Compose state,
 * so each emission recomposes Content with a fresh SettingsUiState. Content draws the item list,
 * shows the error through a snackbar host, and handles any pending one-shot event, calling
 * onEventHandled after each one. The warning dialog's visibility is local composable state, set by
 * an event and cleared by the dialog's callback. onResume also informs the view model each time
 * the screen comes back into view.
 */
package pl.velvirix.ui.feature.profile.settings

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.a70.i
import com.microsoft.clarity.a70.n
import com.microsoft.clarity.c70.g
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.y20.g0
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.DialogUiState
import pl.velvirix.ui.XDDialog
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost

class SettingsFragment : BaseFragment() {

    private val viewModel by viewModel<SettingsViewModel>()

    @Composable
    override fun FragmentContent() {
        // Reading .value from collectAsState makes this composable recompose on every new
        // viewState emission, always passing the latest state down.
        Content(uiState = viewModel.viewState.collectAsState().value)
    }

    @SuppressLint("InlinedApi")
    @Composable
    private fun Content(uiState: SettingsUiState) {
        val context = LocalContext.current
        val snackbarHostState = remember { SnackbarHostState() }
        // Kept with remember rather than rememberSaveable, so the flag survives recomposition but
        // resets to false if the composition is recreated.
        var showWarningDialog by remember { mutableStateOf(false) }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                g0.c(
                    stringResource(R.string.settings_title),
                    Modifier.fillMaxWidth(),
                    navigationIcon = h0.a(onClick = { viewModel.onBackClick() }),
                )
            },
            containerColor = j0.b().E(),
        ) { padding ->
            // SETTINGS base list
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Only items that are com.microsoft.clarity.te0.g instances are drawn; any other
                // item type in uiState.items yields an empty slot that still takes part in the
                // 24.dp spacing.
                items(uiState.items) { item ->
                    if (item is com.microsoft.clarity.te0.g) {
                        com.microsoft.clarity.te0.h.a(
                            Modifier.fillMaxWidth(),
                            item,
                            { viewModel.onItemClicked(it) },
                        )
                    }
                }
            }

            // Dismissing a snackbar clears the error in the view model and also dismisses the
            // snackbar currently shown, so the state and the host do not disagree.
            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    viewModel.clearError()
                    snackbarHostState.currentSnackbarData?.dismiss()
                },
            )
            // Receives the current error together with the shared snackbar host, with clearError
            // as its callback; a null error is passed through unchanged.
            HandleError(uiState.error, snackbarHostState) { viewModel.clearError() }

            // OPTIONAL warning modal
            if (showWarningDialog) {
                // onConfirm is the only path shown that sets showWarningDialog back to false.
                WarningDialog(onConfirm = { showWarningDialog = false })
            }
        }

        // Handle a pending one-shot event, then mark it as consumed
        uiState.event?.let { event ->
            when (event) {
                // This when block runs during composition, so an event is dispatched on every
                // recomposition for as long as uiState.event stays non-null.
                SettingsViewModel.Event.OpenAppSettings -> com.microsoft.clarity.cg0.c.c(context)
                // The error lambda converts the CharSequence to String and reorders the arguments
                // to (message, code) before forwarding them. The success and failure lambdas
                // forward without arguments.
                SettingsViewModel.Event.ShowBiometricPrompt -> com.microsoft.clarity.h70.c.a(
                    this,
                    getString(R.string.label_security_biometric),
                    getString(R.string.label_biometric_confirm),
                    getString(R.string.cancel),
                    { errorCode: Int, errorString: CharSequence ->
                        viewModel.onBiometricError(errorString.toString(), errorCode)
                    },
                    { viewModel.onBiometricSucceeded() },
                    { viewModel.onBiometricFailed() },
                )
                // This only flips local state; the dialog inside the Scaffold appears on the next
                // recomposition.
                SettingsViewModel.Event.ShowBiometricWarning -> showWarningDialog = true
            }
            // Runs after whichever branch matched, so every event is reported as handled exactly
            // once per pass through this block.
            viewModel.onEventHandled()
        }
    }

    @Composable
    private fun WarningDialog(
        onConfirm: () -> Unit,
    ) {
        val message = stringResource(R.string.label_biometric_warning)
        // Cancel calls setWarningVisible(false) and override calls setWarningVisible(true).
        // Neither button changes showWarningDialog itself; that is left to onClearError.
        XDDialog(
            uiState = DialogUiState(
                text = message,
                mainButton = DialogUiState.Button(
                    text = stringResource(R.string.cancel),
                    onClick = { viewModel.setWarningVisible(false) },
                ),
                secondaryButton = DialogUiState.Button(
                    text = stringResource(R.string.override),
                    onClick = { viewModel.setWarningVisible(true) },
                ),
                onClearError = onConfirm,
            )
        )
    }

    /**
     * Passes the view model's base state straight to BaseFragment without transforming it.
     */
    override fun getBaseViewState(): Flow<*> = viewModel.baseViewState

    /**
     * A single-value flow that emits once, with both constructor flags set to false.
     */
    override fun getInitialState(): Flow<com.microsoft.clarity.v20.a> =
        flowOf(
            com.microsoft.clarity.v20.a(false, false)
        )

    override fun onResume() {
        super.onResume()
        // Called after super.onResume on every resume, including the first, so the view model is
        // notified each time the screen becomes active.
        viewModel.onScreenResumed()
    }

    /**
     * Calls Content with a fixed state: one com.microsoft.clarity.te0.g group with a null first
     * argument, holding one g entry with checked = false and two w entries, and with event and
     * error both null so that no branch of the event handling runs.
     */
    @n
    @Composable
    private fun ContentPreview() = Content(
        uiState = SettingsUiState(
            items = listOf(
                com.microsoft.clarity.te0.g(
                    null,
                    listOf(
                        g(
                            labelId = deferrableStringOf(R.string.label_settings_biometric_login),
                            iconId = XDResources.Icon.Fingerprint24,
                            iconColor = XDResources.Color.Neutral600,
                            checked = false,
                        ),
                        w(
                            title = deferrableStringOf(R.string.label_settings_notification_settings),
                            iconId = i.a(R.drawable.ic_bell_notifications_24),
                        ),
                        w(
                            title = deferrableStringOf(R.string.theme_dark),
                            iconId = i.a(R.drawable.ic_wand_24),
                        ),
                    ),
                ),
            ),
            event = null,
            error = null,
        )
    )
}
