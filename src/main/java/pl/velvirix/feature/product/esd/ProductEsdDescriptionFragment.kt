/*
 * Hosts the ESD description screen in a Compose fragment and keeps the tab bar hidden without
 * animation. When the screen calls onResume, it logs openProductEsdModal with the product id.
 */
package pl.velvirix.feature.product.esd

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.product.esd.ProductEsdDescriptionFragmentArgs
import pl.velvirix.lib_navigation.popBackCallback
import org.koin.android.ext.android.inject
import pl.velvirix.lib_manager.ScreenTracker
import app.tabbar.TabBarVisibilityChange

class ProductEsdDescriptionFragment : BaseComposeFragment() {

    private val screenTracker: ScreenTracker by inject()

    private val args by navArgs<ProductEsdDescriptionFragmentArgs>()

    /**
     * Each read returns a new flow that emits this single change and then completes.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(isVisible = false, animate = false)
        )

    @Composable
    override fun FragmentContent() {
        // Args stay unresolved until onResume first runs.
        ProductEsdDescriptionScreen(
            onNavigateUp = popBackCallback(this),
            onResume = { screenTracker.openProductEsdModal(args.productId) },
        )
    }
}
