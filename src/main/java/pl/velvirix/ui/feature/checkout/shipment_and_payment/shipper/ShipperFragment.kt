/*
 * Shows a list of shippers from ShipperViewModel state and lets the user pick one and confirm.
 * FragmentContent collects the view model's state and passes it to Content. Content builds a
 * scaffold with a top bar, a scrollable card of shipper rows and a bottom button, and sends row
 * clicks and button clicks to the view model. When the state carries a ShipperChosen event, its
 * value is handed to setResult under SHIPPER_CHOSEN_KEY, and the view model is then told that the
 * result was set and the event handled. The view model is built with a value taken from the
 * navigation arguments.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.shipper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.a70.o
import com.microsoft.clarity.y20.h0
import com.microsoft.clarity.z60.j0
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.toUiText
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.ActionButton

class ShipperFragment : BaseComposeFragment() {

    /**
     * Resolved lazily from the fragment's arguments on first access, so it is only read when the
     * view model is first created.
     */
    private val navArgs by navArgs<com.microsoft.clarity.s90.a>()

    /**
     * Koin passes navArgs.e() as a constructor parameter, so the view model depends on the
     * navigation arguments being present when the fragment is shown.
     */
    private val viewModel: ShipperViewModel by viewModel {
        parametersOf(navArgs.e())
    }

    /**
     * The analytics screen name comes from the shared enum rather than a literal, so it stays in
     * step with other screens that report ChooseShipper.
     */
    override val screenName: String = AnalyticsScreenName.ChooseShipper.value

    @Composable
    override fun FragmentContent() {
        // collectAsState makes every new state emission recompose the whole screen, including the
        // event check at the end of Content.
        val state by viewModel.state.collectAsState()
        Content(state)
    }

    @Composable
    private fun Content(
        state: ShipperState
    ) {
        // Read once and reused for both the top bar and the bottom button, so both show the same
        // resource text.
        val title = stringResource(R.string.basket_choose_shipper)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                com.microsoft.clarity.y20.c(
                    title = title,
                    navigationButtonClick = h0.a { viewModel.onNavigationClick() },
                )
            },
            bottomBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(j0.b().w())
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                )
                {
                    // The click passes no shipper, so what gets confirmed is decided by the view
                    // model from its own state.
                    ActionButton(
                        title = title,
                        onClick = { viewModel.onConfirmClick() },
                        modifier = Modifier.fillMaxWidth(),
                        style = j0.c().j(),
                        size = XDButton.Size.L,
                    )
                }
            },
            containerColor = j0.b().E(),
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                com.microsoft.clarity.z60.a(16.dp)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(j0.b().w(), RoundedCornerShape(j0.e().B()))
                        .padding(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // One row per shipper, in list order. An empty list still draws the padded,
                    // rounded card, with nothing inside it.
                    state.shippers.forEach { shipper ->
                        com.microsoft.clarity.t90.a(
                            shipper,
                            { viewModel.onShipperClick(shipper) },
                        )
                    }
                }
                com.microsoft.clarity.z60.a(16.dp)
            }
        }

        // One-off event from the view model: deliver the chosen shipper, then mark the event as handled
        val event = state.event
        // This check runs during composition, so it repeats on every recomposition until the view
        // model clears state.event.
        if (event != null) {
            // Only ShipperChosen produces a result. Any other non-null event skips this branch and
            // is simply marked handled below.
            if (event is ShipperViewModel.Event.ShipperChosen) {
                setResult(
                    key = SHIPPER_CHOSEN_KEY,
                    result = event.value
                )
                // Called before onEventHandled, so the view model learns that the result was
                // delivered before the event is cleared.
                viewModel.onResultSet()
            }
            // Runs for every non-null event. Without it, the same event would fire again on the
            // next recomposition.
            viewModel.onEventHandled()
        }
    }

    /**
     * The base fragment takes its content state from the view model, not from this fragment.
     */
    override fun provideContentState() = viewModel.contentState

    @o
    @Composable
    private fun ContentPreview() {
        // Preview-only data with three shipper rows. Only the second has true as its fifth
        // argument, and the state's event is null, so no result is set.
        Content(
            ShipperState(
                listOf(
                    com.microsoft.clarity.t90.a(
                        "Pocztex",
                        "+ 0 zł".toUiText(),
                        null,
                        com.microsoft.clarity.t90.a.a(
                            "Szacowana dostawa:".toUiText(),
                            "24-25 lutego".toUiText()
                        ),
                        false,
                        "Pocztex"
                    ),
                    com.microsoft.clarity.t90.a(
                        "InPost Kurier",
                        "+ 3 zł".toUiText(),
                        null,
                        com.microsoft.clarity.t90.a.a(
                            "Zamówienie dostaniesz:".toUiText(),
                            "jutro, 3.03".toUiText()
                        ),
                        true,
                        "InPost Kurier"
                    ),
                    com.microsoft.clarity.t90.a(
                        "UPS",
                        "+ 5 zł".toUiText(),
                        null,
                        com.microsoft.clarity.t90.a.a(
                            "Zamówienie dostaniesz:".toUiText(),
                            "jutro, 3.03".toUiText()
                        ),
                        false,
                        "UPS"
                    )
                ),
                true,
                null
            )
        )
    }

    /**
     * Emits a single value built from two false flags, then completes.
     */
    override fun defaultFlow() = flowOf(com.microsoft.clarity.v20.a(false, false))

    companion object {
        // Public so that code outside the fragment can refer to the same key that setResult uses
        // here.
        const val SHIPPER_CHOSEN_KEY = "shipperChosen"
    }
}
