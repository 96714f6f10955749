/*
 * Hosts the scanner screen in a fragment. Its Koin view model supplies the scanner state and the
 * callbacks that ScannerScreen receives. The view model's commands serve as the base class's
 * default flow, and the navigator flow asks for a hidden tab bar.
 */
package pl.velvirix.ui.feature.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import app.tabbar.TabBarVisibilityChange

internal class ScannerFragment : BaseComposeFragment() {

    private val viewModel by viewModel<ScannerViewModel>()

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    /**
     * Emits one hidden, non-animated visibility change and then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(isVisible = false, animate = false)
        )

    @Composable
    override fun FragmentContent() {
        // The first composition uses the flow's current value, which starts as
        // ScannerUIState.Off.
        val scannerState by viewModel.scannerState.collectAsState()

        ScannerScreen(
            scannerState,
            viewModel::processScannerResult,
            viewModel::onFlashlightClick,
            viewModel::reportError,
            viewModel::onResume
        )
    }
}
