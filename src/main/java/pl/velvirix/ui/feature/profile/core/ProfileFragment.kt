/*
 * Shows the profile screen in Compose by collecting the view model's UI state and rendering its
 * list of sections, choosing a renderer by each section's runtime type and wiring view model
 * callbacks into it. A nullable UI status in the same state acts as a one-shot command: an Idle
 * status sets a local flag that opens a logout confirmation dialog, and every non-null status is
 * handed back to the view model to be cleared. The dialog's confirm button calls the view model's
 * logout, while its dismiss paths only reset the local flag. Each resume of the fragment also
 * calls the view model's closeCurrentScreen.
 */
package pl.velvirix.ui.feature.profile.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.deferredStringOf
import pl.velvirix.lib_ui_common.toDeferredString
import pl.velvirix.lib_ui_common.toFormattedDeferredString
import pl.velvirix.ui.DialogState
import pl.velvirix.ui.DialogHost
import pl.velvirix.R

class ProfileFragment : BaseComposeFragment() {

    /**
     * Created lazily through Koin's fragment delegate, so the same instance serves both the
     * composables and the lifecycle callbacks below.
     */
    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * The tracker comes from the view model, which keeps screen tracking alongside the rest of the
     * screen logic.
     */
    override fun getScreenTracker(): com.microsoft.clarity.qv.b = viewModel.getScreenTracker()

    @Composable
    override fun FragmentContent() {
        // collectAsState subscribes to uiState, so every new state emitted there recomposes
        // Content with the latest value.
        Content(viewModel.uiState.collectAsState().value)
    }

    @Composable
    private fun Content(state: ProfileState) {
        // remember keeps the flag across recompositions only, so the dialog is not restored after
        // the composition is recreated.
        var showLogoutDialog by remember { mutableStateOf(false) }

        Scaffold(modifier = Modifier
            .semantics(mergeDescendants = false) {
                // Marking the scaffold as a traversal group makes accessibility services visit its
                // children together, and mergeDescendants = false keeps those children as separate
                // nodes.
                isTraversalGroup = true
            }
            .fillMaxSize(),
            topBar = com.microsoft.clarity.se0.a.a(),
            containerColor = com.microsoft.clarity.z60.j0.b().E()
        ) { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentPadding = PaddingValues(vertical = 24.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The is checks run in order and the first match wins, and a section of any other
                // type falls into the else branch and renders nothing.
                items(items = state.items) { section ->
                    when (section) {
                        is com.microsoft.clarity.te0.c -> com.microsoft.clarity.te0.a(section, viewModel::openSettings)
                        is com.microsoft.clarity.te0.g -> com.microsoft.clarity.te0.a(
                            Modifier.fillMaxWidth(),
                            section,
                            viewModel::onItemClick
                        )

                        is com.microsoft.clarity.te0.a -> com.microsoft.clarity.te0.a(section, Modifier.fillMaxWidth())
                        is com.microsoft.clarity.te0.e -> com.microsoft.clarity.te0.a(viewModel::setIdle)
                        else -> {}
                    }
                }
            }
        }
        // The safe call skips handling entirely while the status is null, so the dialog flag
        // changes only when the view model publishes a status.
        state.uiStatus?.HandleCommand(onIdle = { showLogoutDialog = true })
        // The flag returns to false only through the dialog's dismiss button or dismiss request,
        // since the confirm button calls logout alone.
        if (showLogoutDialog) {
            LogoutDialog(onDismiss = { showLogoutDialog = false })
        }
    }

    @com.microsoft.clarity.a70.o
    @Composable
    private fun ContentPreview() {
        // One section of each type matched in Content is included, so the preview exercises every
        // branch of the when.
        val items = listOf(
            com.microsoft.clarity.te0.c("Jan Dzban"),
            com.microsoft.clarity.te0.g(R.string.label_menu_section_purchases.toDeferredString(), listOf(
                com.microsoft.clarity.p50.w(R.string.label_menu_orders.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_orders_24)),
                com.microsoft.clarity.p50.w(R.string.label_menu_purchase_data.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_sign_24)),
                com.microsoft.clarity.p50.w(R.string.label_menu_comments.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_bubble_question_mark_24)),
                com.microsoft.clarity.p50.w(R.string.label_menu_complaints.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_return_24)),
            )
            ),
            com.microsoft.clarity.te0.g(R.string.label_menu_section_help.toDeferredString(), listOf(
                com.microsoft.clarity.p50.w(R.string.label_contact_us.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_headphones_24)),
                com.microsoft.clarity.p50.w(R.string.label_help.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_bubble_24)),
                com.microsoft.clarity.p50.w(R.string.label_menu_about.toDeferredString(), icon = com.microsoft.clarity.a70.a(R.drawable.ic_department_24)),
            )
            ),
            com.microsoft.clarity.te0.e(),
            com.microsoft.clarity.te0.a(R.string.app_version_template.toFormattedDeferredString(deferredStringOf("1.0.0"))),
        )
        // The remaining constructor arguments are left null or false, so the preview shows only
        // the section list.
        Content(
            ProfileState(items, null, null, false)
        )
    }

    // Runs onIdle for the Idle status, then clears the status in the view model.
    @Composable
    private fun ProfileViewModel.UiStatus.HandleCommand(onIdle: () -> Unit) {
        // Any other status is cleared below without showing anything.
        if (this == ProfileViewModel.UiStatus.Idle) {
            onIdle()
        }
        viewModel.clearUiStatus()
    }

    @Composable
    private fun LogoutDialog(onDismiss: () -> Unit) {
        // The test tag lets UI tests find the dialog, and tapping outside it dismisses it the same
        // way as the No button.
        DialogHost(
            dialogState = DialogState(
                message = stringResource(id = R.string.label_logout_message),
                confirmButton = DialogState.Button(
                    text = stringResource(id = R.string.yes),
                    onClick = viewModel::logout
                ),
                dismissButton = DialogState.Button(
                    text = stringResource(id = R.string.no),
                    onClick = onDismiss
                ),
                onDismissRequest = onDismiss
            ),
            modifier = Modifier.testTag(tag = "dialog")
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, after the base class
        // has handled its own resume.
        viewModel.closeCurrentScreen()
    }

}
