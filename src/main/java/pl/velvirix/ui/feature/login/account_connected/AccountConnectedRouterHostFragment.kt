/*
 * Hosts the account-connected drawer through the base router: the route is fixed to the single
 * AccountConnected state, and resolveDestination maps that state to a factory that builds
 * AccountConnectedDrawerFragment.
 */
package pl.velvirix.ui.feature.login.account_connected

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class AccountConnectedRouterHostFragment : BaseDrawerRouterHostFragment<AccountConnectedState>() {
    override val route: AccountConnectedState by lazy { AccountConnectedState.AccountConnected }

    /**
     * The when has no else branch, so any new AccountConnectedState case needs a branch here.
     */
    override fun resolveDestination(route: AccountConnectedState): Destination =
        when (route) {
            AccountConnectedState.AccountConnected -> FactoryDestination<AccountConnectedState, AccountConnectedDrawerFragment>(
                AccountConnectedDrawerFragment::class.java
            ) {
                AccountConnectedDrawerFragment()
            }
        }
}
