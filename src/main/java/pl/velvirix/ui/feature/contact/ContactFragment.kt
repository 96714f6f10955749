/*
 * Shows a contact screen as a Compose UI inside a fragment, drawing everything from the view
 * model's current ChangeEmailState. FragmentContent collects the state flow, and Content lays out
 * the sections, banner, snackbar and route-driven content from it. Taps on items, the back button
 * and dismissals are sent back to the view model, which produces the next state. A one-shot effect
 * in the state is acted on during composition and then reported as handled. Each time the fragment
 * resumes, it tells the view model whether the WhatsApp package is installed.
 */
package pl.velvirix.ui.feature.contact

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.components.ContactTopBar
import com.microsoft.clarity.components.StateBanner
import com.microsoft.clarity.components.TopBarNavigation
import com.microsoft.clarity.contact.ContactSection
import com.microsoft.clarity.contact.ContactSectionView
import com.microsoft.clarity.design.DesignPreview
import com.microsoft.clarity.design.IconRes
import com.microsoft.clarity.list.ContactItem
import com.microsoft.clarity.screen.ScreenSettings
import com.microsoft.clarity.theme.AppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.R.drawable
import pl.velvirix.R.string
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.ui.ContactSnackbar
import pl.velvirix.ui.common.util.isAppInstalled
import pl.velvirix.ui.contentPadding

class ContactFragment : BaseComposeFragment() {

    /**
     * Resolved through Koin's lazy viewModel delegate, so one instance serves every callback and
     * composition of this fragment.
     */
    private val viewModel: ChangeEmailViewModel by viewModel()

    /**
     * Hands the view model's event stream to the base fragment.
     */
    override fun provideViewModel() = viewModel.events()

    /**
     * Emits a single fixed ScreenSettings with both flags false and then completes, so these
     * settings never change while the screen is shown.
     */
    override fun screenSettings(): Flow<ScreenSettings> {
        return flowOf(ScreenSettings(false, false))
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes Content whenever the view model emits a new state, and reading
        // value passes that latest snapshot down.
        Content(content = viewModel.uiState().collectAsState().value)
    }

    override fun onResume() {
        // onResume runs on every return to the screen, so the installed flag is refreshed if the
        // app was installed or removed while the user was away.
        super.onResume()
        // Lets the view model know whether the WhatsApp app can be opened.
        viewModel.setWhatsAppInstalled(isAppInstalled(requireContext(), whatsappPackage))
    }

    @Composable
    private fun Content(content: ChangeEmailState) {
        // remember keeps one host across recompositions, and ContactSnackbar and contentFor share
        // it so they show and dismiss the same snackbar.
        val snackbarHostState = remember { SnackbarHostState() }

        Scaffold(
            topBar = {
                ContactTopBar(
                    title = stringResource(string.label_contact_toolbar_title),
                    navigation = TopBarNavigation.Back(onClick = { viewModel.onBackClicked() }),
                )
            },
            containerColor = AppTheme.colors.background,
            content = { padding ->
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .contentPadding(padding),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                ) {
                    // The when has no else branch, so only ContactSection items produce a view and
                    // any other item type adds an empty row.
                    items(content.items) { item ->
                        when (item) {
                            is ContactSection -> {
                                // The clicked item goes to the view model unchanged, and the view
                                // model decides the reaction, such as emitting the WhatsApp
                                // effect.
                                ContactSectionView(
                                    modifier = Modifier.fillMaxWidth(),
                                    contactSection = item,
                                    onContactItemClicked = { viewModel.onItemClicked(it) },
                                )
                            }
                        }

                    }
                }

                StateBanner(state = content.banner)

                ContactSnackbar(
                    hostState = snackbarHostState,
                    onSnackbarDismissed = {
                        viewModel.onDismissed()
                        snackbarHostState.currentSnackbarData?.dismiss()
                    },
                )
                contentFor(
                    route = content.route,
                    state = snackbarHostState,
                    onDismissRequest = {
                        viewModel.onDismissed()
                    },
                )

                // The effect is consumed once, whatever its type.
                content.effect?.let { effect ->
                    if (effect is ChangeEmailViewModel.Effect.WhatsApp) {
                        // Started right from composition, so this runs on whichever recomposition
                        // first sees the effect.
                        startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse("https://api.whatsapp.com/send?phone=${effect.phone}")
                            // Restricting the intent to the WhatsApp package keeps the link from
                            // opening in a browser, which is why onResume reports whether that
                            // package is present.
                            setPackage(whatsappPackage)
                        }
                        )
                    }
                    // This lets the state drop the effect, because while an effect stays in the
                    // state every recomposition reaches this block again.
                    viewModel.onActionHandled()
                }

            },
        )

    }

    /**
     * Sample state for the design preview: two untitled sections holding six items, with the last
     * three constructor arguments set to null, null and false.
     */
    @DesignPreview
    @Composable
    private fun ContentPreview() {
        Content(
            content = ChangeEmailState(
                items = listOf(
                    ContactSection(
                        title = null,
                        items = listOf(
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_chat),
                                icon = IconRes.of(drawable.ic_chat_bubble_24),
                            ),
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_whatsapp),
                                icon = IconRes.of(drawable.ic_whatsapp_24),
                                showArrow = false,
                            ),
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_email),
                                icon = IconRes.of(drawable.ic_email_24),
                                showArrow = false,
                            ),
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_call),
                                icon = IconRes.of(drawable.ic_phone_24),
                                showArrow = false,
                            ),
                        )
                    ),
                    ContactSection(
                        title = null,
                        items = listOf(
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_data),
                                icon = IconRes.of(drawable.ic_location_24),
                            ),
                            ContactItem(
                                title = DeferrableStrings.of(string.label_contact_departments),
                                icon = IconRes.of(drawable.ic_department_24),
                            )
                        ),
                    )
                ),
                null,
                null,
                false,
            ),
        )
    }

    /**
     * Initialized when the fragment is constructed, so it is set before onResume or any
     * composition reads it, even though it is declared last.
     */
    private val whatsappPackage = "com.whatsapp"
}
