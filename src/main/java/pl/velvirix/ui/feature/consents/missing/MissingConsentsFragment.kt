/*
 * Shows the consents the user has not yet answered: a header, one item per consent and a bottom
 * bar with back and next actions, with every user action forwarded to MissingConsentsViewModel.
 * The view model is built from the navigation arguments, re-checks the user's consents on each
 * resume and publishes a state flow that recomposes the screen. One-shot work arrives as a command
 * inside that state: opening a URL in a browser or, on acceptance, posting a fragment result under
 * MISSING_CONSENTS_ACCEPTED_KEY. After either, the fragment asks the view model to consume the
 * command. The nested Parcelable classes carry the consent data through navigation.
 */
package pl.velvirix.ui.feature.consents.missing

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.bottombar.MissingConsentsButton
import com.microsoft.clarity.consents.ConsentItem
import com.microsoft.clarity.consents.MissingConsentsItem
import com.microsoft.clarity.designsystem.AppTheme
import com.microsoft.clarity.designsystem.VerticalSpacer
import com.microsoft.clarity.preview.PreviewScreens
import com.microsoft.clarity.screenconfig.ScreenConfig
import kotlinx.coroutines.flow.flowOf
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.scaffoldPadding

class MissingConsentsFragment : BaseComposeFragment() {

    companion object {
        /**
         * Key under which the acceptance result is posted with setFragmentResult; a listener for
         * that result must register with this same string.
         */
        const val MISSING_CONSENTS_ACCEPTED_KEY = "missingConsentsAccepted"
    }

    /**
     * Read lazily from the fragment's arguments, so it is only valid once the arguments are set,
     * which holds by the time the view model is first created.
     */
    val navArgs: MissingConsentsFragmentArgs by navArgs()

    /**
     * The lambda runs only when the view model is first created; the consent data and the required
     * flag reach the Koin definition in this order.
     */
    val viewModel: MissingConsentsViewModel by viewModel {
        parametersOf(navArgs.missingConsentsData, navArgs.required)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, including on return from a browser opened by an
        // OpenUrl command, so the consent check is repeated then.
        viewModel.performCheckUserConsents()
    }

    override fun getUiState() = viewModel.state

    /**
     * Emits one fixed ScreenConfig, with both flags false, and then completes.
     */
    override fun screenConfig() = flowOf(ScreenConfig(false, false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content whenever stateFlow emits a new state.
        val state by viewModel.stateFlow.collectAsState()
        Content(state)
    }

    @PreviewScreens
    @Composable
    private fun ContentPreview() {
        // Four sample items covering checked and unchecked, required and optional, and a null
        // text; command is null, so the preview never runs HandleCommand.
        val consents = listOf(
            ConsentItem(
                id = "1",
                code = deferrableStringOf("Consent #1"),
                text = deferrableStringOf("Description"),
                required = false,
                extendedRequired = false,
                checked = true
            ),
            ConsentItem(
                id = "2",
                code = deferrableStringOf("Consent #2"),
                text = null,
                required = false,
                extendedRequired = false,
                checked = false
            ),
            ConsentItem(
                id = "3",
                code = deferrableStringOf("Consent #3"),
                text = deferrableStringOf("Description"),
                required = true,
                extendedRequired = true,
                checked = true
            ),
            ConsentItem(
                id = "4",
                code = deferrableStringOf("Consent #4"),
                text = null,
                required = false,
                extendedRequired = false,
                checked = false
            )
        )

        Content(
            MissingConsentsState(
                consents = consents,
                command = null,
                loading = null
            )
        )
    }

    @Composable
    private fun Content(state: MissingConsentsState) {
        // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is
        // not dropped when the state changes.
        val snackbarHostState = remember { SnackbarHostState() }

        // System back is routed to the same onBack as the bottom bar's back button, so the view
        // model decides what back does instead of the fragment popping itself.
        BackHandler { viewModel.onBack() }

        Scaffold(
            modifier = Modifier
                .fillMaxSize(),
            topBar = {},
            bottomBar = {
                MissingConsentsButton(
                    { viewModel.onBack() },
                    { viewModel.onNextClick() }
                )
            },
            containerColor = AppTheme.colors.background,
            content = { paddings ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .scaffoldPadding(paddings, 4.dp)
                ) {
                    MissingConsentsHeader()
                    VerticalSpacer(16.dp)
                    // Each consent gets an item followed by an 8 dp spacer, the last one included;
                    // each item callback passes along the value it is given, except onLinkClick,
                    // which passes nothing.
                    state.consents.forEach { consent ->
                        MissingConsentsItem(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .fillMaxWidth(),
                            consent = consent,
                            onCheckedChange = { viewModel.onCheckedChange(it) },
                            onExtendedTextClick = { viewModel.onExtendedTextClick(it) },
                            onLinkClick = { viewModel.onLinkClick() },
                            onTextClick = { viewModel.onTextClick(it) },
                        )
                        VerticalSpacer(8.dp)
                    }
                }
                AppSnackbarHost(
                    snackbarHostState = snackbarHostState,
                    onDismiss = {
                        viewModel.onMessageShown()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                )
                HandleMessage(state.loading, snackbarHostState) { viewModel.onMessageShown() }
            }
        )

        // Placed after Scaffold, so a pending command is processed once, until it is consumed.
        state.command?.let { HandleCommand(it) }
    }

    @Composable
    private fun HandleCommand(command: MissingConsentsViewModel.Command) = LaunchedEffect(command) {
        when (command) {
            is MissingConsentsViewModel.Command.OpenUrl -> {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        // command.url is parsed as is; ACTION_VIEW leaves the choice of app to the
                        // system.
                        data = Uri.parse(command.url)
                    }
                )
            }

            is MissingConsentsViewModel.Command.Accepted -> {
                // command.result goes to whichever listener registered for
                // MISSING_CONSENTS_ACCEPTED_KEY; eventSend is then called on the view model.
                setFragmentResult(MISSING_CONSENTS_ACCEPTED_KEY, command.result)
                viewModel.eventSend()
            }
        }
        // Called after either branch. The effect is keyed on the command, so a recomposition
        // while it is still in state does not repeat its side effect: another browser launch or
        // another fragment result.
        viewModel.consumeCommand()
    }

    /**
     * Parcelable wrapper, so the whole consent list can be passed as one navigation argument.
     */
    @Parcelize
    data class MissingConsentsData(val consents: List<ConsentData>) : Parcelable

    @Parcelize
    data class ConsentData(
        val code: String,
        val text: String,
        val required: Boolean,
        val extendedText: String?
    ) : Parcelable {
        companion object {

            /**
             * Copies code, text, required and extendedText one to one; extendedText stays
             * nullable, while text must be non-null here.
             */
            fun fromConsent(consent: Consent) = ConsentData(
                code = consent.code,
                text = consent.text,
                required = consent.required,
                extendedText = consent.extendedText
            )
        }
    }

    /**
     * Centered column with an image, a bold title and a subtitle in the secondary text color.
     */
    @Composable
    private fun MissingConsentsHeader(
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.padding(bottom = 24.dp, top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services skip the image; FillHeight
            // scales it to the available height.
            Image(
                painter = painterResource(id = R.drawable.ic_regulations),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillHeight,
            )
            Text(
                modifier = Modifier.padding(16.dp, vertical = 8.dp),
                text = stringResource(R.string.title_consents_header),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.titleLarge,
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.subtitle_consents_header),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodyMedium,
            )
        }
    }
}
