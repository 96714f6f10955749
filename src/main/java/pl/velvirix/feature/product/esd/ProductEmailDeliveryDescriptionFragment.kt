/*
 * Hosts the email delivery description screen in a Compose fragment and keeps the tab bar hidden.
 * When the screen calls onResume, it logs openProductFreeDeliveryModal with the product id from
 * its navigation arguments.
 */
package pl.velvirix.feature.product.esd

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.product.esd.ProductEmailDeliveryDescriptionFragmentArgs
import pl.velvirix.lib_navigation.popBackCallback
import org.koin.android.ext.android.inject
import pl.velvirix.lib_manager.ScreenTracker
import app.tabbar.TabBarVisibilityChange

class ProductEmailDeliveryDescriptionFragment : BaseComposeFragment() {

    private val screenTracker: ScreenTracker by inject()

    private val args by navArgs<ProductEmailDeliveryDescriptionFragmentArgs>()

    /**
     * Each read of the getter builds a new flow that emits one change, with visibility and
     * animation both off.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(false, false)
        )

    @Composable
    override fun FragmentContent() {
        ProductEmailDeliveryDescriptionScreen(
            onNavigateUp = popBackCallback(this),
            onResume = { screenTracker.openProductFreeDeliveryModal(args.productId) },
        )
    }
}
