/*
 * Renders a Compose screen: a top bar titled with the dark theme string and a navigation icon, a
 * scrollable list of option rows, and a bottom bar labelled with the accept string.
 * FragmentContent collects the view model's state and splits it into the option list and a
 * boolean, which Content uses to build the layout. Every click is forwarded straight to the view
 * model, and the fragment keeps no state of its own.
 */
package pl.velvirix.ui.feature.theme_settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.a70.n
import com.microsoft.clarity.p50.a
import com.microsoft.clarity.p50.c0
import com.microsoft.clarity.qv.b
import com.microsoft.clarity.rf0.d
import com.microsoft.clarity.y20.a
import com.microsoft.clarity.y20.c
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.j0
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.deferrableString
import pl.velvirix.ui.Divider

class ThemeSettingsFragment : BaseComposeFragment() {

    /**
     * Koin's viewModel delegate resolves this lazily and scopes it to the fragment, so it survives
     * configuration changes.
     */
    private val viewModel: d by viewModel()

    override fun getScreenConfig(): b =
        viewModel.i0()

    @Composable
    override fun FragmentContent() {
        // collectAsState triggers recomposition whenever the view model emits new state, and the
        // by delegate reads the latest value.
        val state by viewModel.u0().collectAsState()
        // Content receives plain arguments rather than the view model's state, so the preview can
        // call it directly with hand-built data.
        Content(state.f(), state.g())
    }

    @Composable
    private fun Content(options: List<c0>, scrollToTopEnabled: Boolean) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column(Modifier.fillMaxWidth()) {
                    c(
                        stringResource(R.string.theme_dark),
                        navigationIcon = h0.b(onClick = { viewModel.x0() }),
                        elevation = 0.dp
                    )
                    Divider()
                }
            },
            bottomBar = {
                // Accept button, disabled while the flag is set
                a(
                    stringResource(R.string.label_accept),
                    { viewModel.w0() },
                    Modifier.fillMaxWidth(),
                    enabled = !scrollToTopEnabled
                )
            },
            containerColor = j0.b().w()
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
            ) {
                // Each row passes its own item to v0, so the view model learns which option was
                // clicked.
                itemsIndexed(options) { index, item ->
                    a(item, { viewModel.v0(item) }, Modifier.fillMaxWidth())
                    // Dividers go only between rows. With three options, indices 0 and 1 get one
                    // and index 2 (lastIndex) does not, and an empty list draws nothing.
                    if (index < options.lastIndex) Divider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }

    @n
    @Composable
    private fun ContentPreview() {
        // Passing true as the flag shows the bottom bar in its disabled state. The second option
        // gets an extra true argument.
        Content(options = listOf(
            c0(deferrableString("RadioOptionItem1")),
            c0(deferrableString("RadioOptionItem2"), true),
            c0(deferrableString("RadioOptionItem3"))
        ), true)
    }
}
