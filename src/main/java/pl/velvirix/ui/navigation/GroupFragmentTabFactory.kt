/*
 * Supplies tab start-destination data whose destination is R.id.groupFragment; no other argument
 * is passed.
 */
package pl.velvirix.ui.navigation

import pl.velvirix.R

private object GroupFragmentTabFactory : () -> NavigationTabManager.StartDestinationData {

    override fun invoke() = NavigationTabManager.StartDestinationData(
        destination = R.id.groupFragment,
    )
}
