/*
 * Shows the account-connected dialog in a drawer, and the dialog's close action closes that
 * drawer.
 */
package pl.velvirix.ui.feature.login.account_connected

import androidx.compose.runtime.Composable
import pl.velvirix.feature.base.router.drawer.BaseDrawerFragment

internal class AccountConnectedDrawerFragment : BaseDrawerFragment<AccountConnectedState>() {

    @Composable
    override fun FragmentContent() = AccountConnectedDialog(drawerRouter::close)
}
