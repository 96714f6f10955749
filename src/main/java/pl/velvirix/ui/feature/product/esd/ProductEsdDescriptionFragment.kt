/*
 * Hosts the ESD description screen in a fragment. It hands the Compose content the host navigation
 * controller and a callback that leaves the screen.
 */
package pl.velvirix.ui.feature.product.esd

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import ay.LoadParams
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_navigation.navHostAccess

class ProductEsdDescriptionFragment : BaseFragment() {

    private val args by navArgs<EsdDescriptionArgs>()

    override fun initialState() = flowOf(LoadParams(false, false))

    @Composable
    override fun FragmentContent() {
        val hostController = navHostAccess(this)
        EsdDescriptionContent(hostController) {
            // Runs only when the content invokes its callback, forwarding this fragment's
            // successResultKey argument.
            navManager().navigateUpFromEsd(args.successResultKey)
        }
    }
}
