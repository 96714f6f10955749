/*
 * Hosts the fill-account-data form in a drawer: the navigation arguments become the starting
 * route, which resolves to a drawer fragment built from them, and the drawer is then locked
 * against dragging with its handle hidden.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class FillAccountDataRouterHostFragment :
    BaseDrawerRouterHostFragment<FillAccountDataDestination>() {

    private val navArgs: FillAccountDataFragmentArgs by navArgs()

    /**
     * Lazy, so navArgs is read only on first use, after the fragment's arguments are attached.
     */
    override val route: FillAccountDataDestination by lazy {
        FillAccountDataDestination.FillAccountData(navArgs.fillAccountDataArguments)
    }

    override fun resolveDestination(route: FillAccountDataDestination): Destination = when (route) {
        is FillAccountDataDestination.FillAccountData -> FactoryDestination<FillAccountDataDestination, FillAccountDataDrawerFragment>(
            FillAccountDataDrawerFragment::class.java
        ) { FillAccountDataDrawerFragment.newInstance(route.fillAccountDataArguments) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applied after super so these settings override the base class setup.
        drawer.apply {
            isUserScrollEnabled = false
            isHandleVisible = false
        }
    }
}
