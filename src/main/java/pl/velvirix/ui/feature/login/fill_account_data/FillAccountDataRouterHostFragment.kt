package pl.velvirix.ui.feature.login.fill_account_data

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class FillAccountDataRouterHostFragment :
    BaseDrawerRouterHostFragment<FillAccountDataDestination>() {

    private val navArgs: FillAccountDataFragmentArgs by navArgs()

    /**
     * Lazy because navArgs can only be read once the fragment has its arguments, not while it is
     * being constructed.
     */
    private val route: FillAccountDataDestination by lazy {
        FillAccountData(navArgs.arguments)
    }

    override fun onRouterAttached() {}

    override fun getRootRoute(): FillAccountDataDestination = route

    override fun resolveDestination(route: FillAccountDataDestination): Destination = when (route) {
        is FillAccountData -> FactoryDestination(
            fragmentClass = FillAccountDataDrawerFragment::class.java,
            factory = { FillAccountDataDrawerFragment.newInstance(route.arguments) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the drawer already exists. It turns off user dragging and hides the
        // handle.
        drawer.apply {
            setUserScrollEnabled(false)
            setHandleVisible(false)
        }
    }
}
