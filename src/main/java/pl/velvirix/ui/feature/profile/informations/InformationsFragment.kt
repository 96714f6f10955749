/*
 * Renders an information screen from the view model's state and sends the user's actions back to
 * that view model. FragmentContent collects the state and passes it to Content. Content draws a
 * top bar with a close action and a list whose entries are drawn by their type. When the state
 * holds a command, HandleCommand carries it out and then calls reset on the view model.
 * ContentPreview feeds Content a fixed sample state.
 */
package pl.velvirix.ui.feature.profile.informations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.a00.c
import com.microsoft.clarity.a70.n
import com.microsoft.clarity.p50.w
import com.microsoft.clarity.te0.a
import com.microsoft.clarity.te0.g
import com.microsoft.clarity.te0.h
import com.microsoft.clarity.te0.b
import com.microsoft.clarity.y20.g0
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.j0
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.asDeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.R

/**
 * All behaviour comes from the view model. The fragment only draws the state it receives and
 * forwards clicks and lifecycle calls.
 */
class InformationsFragment : BaseComposeFragment() {

    /**
     * Koin's viewModel delegate resolves this lazily on first access, and the instance is tied to
     * this fragment's lifecycle.
     */
    private val viewModel: InformationsViewModel by viewModel()
    /**
     * Injected lazily. It is used only by the ShowPermissionRequest branch, which passes the
     * result of e() to startActivity.
     */
    private val navigator: c by inject()

    @Composable
    override fun FragmentContent() {
        // collectAsState with no initial value needs a StateFlow, so each new emission recomposes
        // the screen with the latest state.
        val state by viewModel.state.collectAsState()
        // Content takes the state as a plain parameter so that the preview can call it with a
        // hand-built state. It still reaches the view model inside its click lambdas.
        Content(state)
    }

    @Composable
    private fun Content(state: InformationsState) {
        // The paddingValues supplied by the Scaffold are applied to the LazyColumn so that the
        // list starts below the top bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                g0.c(
                    title = state.title.resolve(LocalContext.current),
                    modifier = Modifier.fillMaxWidth(),
                    clickCallback = h0.a { viewModel.onCloseClick() }
                )
            },
            containerColor = j0.b().E(),
            content = { paddingValues ->
                LazyColumn(
                    modifier = Modifier.padding(paddingValues),
                    contentPadding = PaddingValues(vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // The `when` is a statement with no else branch, so an entry that is neither g
                    // nor a draws nothing. The index is ignored.
                    itemsIndexed(state.navigationContent) { _, content ->
                        when (content) {
                            is g -> {
                                // Only g entries get a click callback, which passes the clicked
                                // item to onItemClick. They are inset 16dp on each side, while a
                                // entries span the full width.
                                h.a(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    content,
                                    { item -> viewModel.onItemClick(item) }
                                )
                            }

                            is a -> {
                                b.a(
                                    content,
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 16.dp)
                                )
                            }
                        }
                    }
                }
            }
        )
        // Copying the command to a local val lets the null check smart-cast it for the call below.
        val command = state.command
        if (command != null) {
            HandleCommand(command)
        }
    }

    @Composable
    private fun HandleCommand(viewState: InformationsViewModel.ViewState) {
        // Each ViewState case starts a different action: two call helpers with the fragment's
        // context, and the third launches an activity.
        when (viewState) {
            is InformationsViewModel.ViewState.Idle -> {
                com.microsoft.clarity.cg0.c.c(requireContext())
            }

            is InformationsViewModel.ViewState.ShowClose -> {
                com.microsoft.clarity.cg0.c.d(requireContext())
            }

            is InformationsViewModel.ViewState.ShowPermissionRequest -> {
                startActivity(navigator.e())
            }
        }
        // reset runs after whichever branch was taken. Every composition that sees a non-null
        // command ends with this call.
        viewModel.reset()
    }

    /**
     * The pages are supplied entirely by the view model.
     */
    override fun getPages() = viewModel.providePages()

    @n
    @Composable
    private fun ContentPreview() {
        // The sample state holds two g groups, one with three items and one with two, followed by
        // one a entry. command is null, so HandleCommand is never reached.
        Content(
            InformationsState(
                title = R.string.label_information_title.asDeferrableString(),
                navigationContent = listOf(
                    g(
                        R.string.label_information_section_help.asDeferrableString(),
                        listOf(
                            w(
                                title = R.string.label_contact_us.asDeferrableString(),
                                icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_headphones_24)
                            ),
                            w(
                                title = R.string.label_help.asDeferrableString(),
                                icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_bubble_24)
                            ),
                            w(
                                title = R.string.label_menu_about.asDeferrableString(),
                                icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_department_24)
                            )
                        )
                    ),
                    g(
                        R.string.label_information_section_settings.asDeferrableString(),
                        listOf(
                            w(
                                title = R.string.label_notification_settings.asDeferrableString(),
                                icon = com.microsoft.clarity.a70.h.c(R.drawable.ic_bell_notifications_24)
                            ),
                            w(
                                title = R.string.theme_dark.asDeferrableString(),
                                icon = com.microsoft.clarity.a70.i.a(R.drawable.ic_wand_24)
                            ),
                        )
                    ),
                    a(
                        R.string.app_version_template.asDeferrableString("1.0.0".toDeferrableString())
                    )
                ),
                command = null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after the superclass's onResume.
        viewModel.onBackClick()
    }
}
