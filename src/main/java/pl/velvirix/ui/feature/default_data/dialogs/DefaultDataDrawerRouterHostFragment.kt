/*
 * Exposes the drawer's starting route, read from navigation arguments, and maps each
 * DefaultDataRoute to a destination that builds the matching dialog fragment.
 */
package pl.velvirix.ui.feature.default_data.dialogs

import androidx.navigation.fragment.navArgs
import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment
import pl.velvirix.ui.feature.default_data.dialogs.edit_data.EditDataDialogFragment

class DefaultDataDrawerRouterHostFragment :
    BaseDrawerRouterHostFragment<DefaultDataRoute>() {

    private val args: DefaultDataDrawerRouterHostFragmentArgs by navArgs()

    /**
     * Caches the first read of args, so every later read of route returns the same instance.
     */
    private val routeLazy: DefaultDataRoute by lazy {
        args.initialRoute
    }

    override val route: DefaultDataRoute
        get() = routeLazy

    override fun resolveDestination(route: DefaultDataRoute): BaseDrawerRouterHostFragment.Destination {
        // The when is exhaustive over the sealed route type, so any new route subtype needs a
        // branch here. EditData builds an EditDataDialogFragment through newInstance, with each of
        // the route's four fields passed across.
        return when (route) {
            is DefaultDataRoute.EditData -> BaseDrawerRouterHostFragment.FactoryDestination<DefaultDataRoute, EditDataDialogFragment>(
                fragmentClass = EditDataDialogFragment::class.java,
                fragmentFactory = {
                    EditDataDialogFragment.newInstance(
                        defaultDataType = route.defaultDataType,
                        requestingFragment = route.requestingFragment,
                        dataId = route.dataId,
                        showFillMissingDetailsNotice = route.showFillMissingDetailsNotice
                    )
                }
            )
        }
    }
}
