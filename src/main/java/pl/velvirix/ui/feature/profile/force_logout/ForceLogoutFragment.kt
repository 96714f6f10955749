/*
 * Shows a force-logout screen in Compose, driven by state from the view model. FragmentContent
 * collects the flow from x0 and passes each value to Content. Content builds a Scaffold with a
 * toolbar, two texts and a full-width button, then places a snackbar host and MessageHost over the
 * column. Toolbar navigation calls A0, the button calls y0 and snackbar dismissal calls w0, so
 * each user action goes through the view model. viewModelEffectsFlow hands i0 to the base class,
 * and onResume calls z0 on every resume.
 */
package pl.velvirix.ui.feature.profile.force_logout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.ui.AppSnackbarHost
import pl.velvirix.ui.PrimaryButton

class ForceLogoutFragment : BaseComposeFragment() {

    /**
     * Koin resolves this lazily on first access and keeps it in the fragment's ViewModelStore, so
     * it survives recomposition and configuration changes.
     */
    private val viewModel: com.microsoft.clarity.we0.c by viewModel()

    /**
     * The getter calls i0 again on each read and never caches the result.
     */
    override val viewModelEffectsFlow: com.microsoft.clarity.qv.b
        get() = viewModel.i0()

    /**
     * Emits one value built from two false flags, then completes.
     */
    override val fakeEffectsFlow: com.microsoft.clarity.qv.b
        get() = flowOf(com.microsoft.clarity.v20.a(false, false))

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes whenever the x0 flow emits, so Content always gets the latest
        // state.
        val state by viewModel.x0().collectAsState()
        Content(state = state)
    }

    @Composable
    private fun Content(state: com.microsoft.clarity.we0.b) {
        // remember keeps one host across recompositions, so a snackbar that is already queued or
        // showing is not dropped.
        val snackbarHostState = remember { SnackbarHostState() }

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                com.microsoft.clarity.y20.c(
                    title = stringResource(R.string.force_logout_toolbar_title),
                    modifier = Modifier.fillMaxWidth(),
                    navigationAction = com.microsoft.clarity.y20.h0.a { viewModel.A0() }
                )
            },
            containerColor = j0.b.E,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 32.dp
                        )
                ) {
                    Text(
                        text = stringResource(R.string.force_logout_content_title),
                        color = j0.b.j,
                        fontWeight = FontWeight.Bold,
                        style = j0.g.x
                    )
                    com.microsoft.clarity.z60.a(8.dp)
                    Text(
                        text = stringResource(R.string.force_logout_content_description),
                        color = j0.b.j,
                        style = j0.g.z
                    )
                    com.microsoft.clarity.z60.a(24.dp)
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The same state.f() value also goes to y20.a below, so the button and
                        // that call follow one flag.
                        PrimaryButton(
                            title = stringResource(R.string.force_logout_button_text),
                            onClick = { viewModel.y0() },
                            modifier = Modifier.fillMaxWidth(),
                            isLoading = state.f()
                        )
                    }
                }
                com.microsoft.clarity.y20.a(state.f())
                AppSnackbarHost(
                    hostState = snackbarHostState,
                    onDismiss = {
                        // Also hides the snackbar that is currently shown, if any
                        viewModel.w0()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    }
                )
                MessageHost(state.g(), snackbarHostState) {
                    // Unlike the AppSnackbarHost dismissal above, this only calls w0 and leaves
                    // snackbarHostState as it is.
                    viewModel.w0()
                }
            }
        )
    }

    @com.microsoft.clarity.a70.n
    @Composable
    private fun ContentPreview() {
        // Renders Content from a fixed state built from false and null, without collecting any
        // flow from the view model.
        Content(state = com.microsoft.clarity.we0.b(false, null))
    }

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume, on every return to the foreground as well as the first
        // display.
        viewModel.z0()
    }
}
