/*
 * Hosts the account-deleted screen, keeping the tab bar hidden and passing the view model's
 * navigation commands to the base fragment.
 */
package pl.velvirix.feature.profile.delete_account.account_deleted

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.NavigationCommand
import app.tabbar.TabBarVisibilityChange

class AccountDeletedFragment : BaseComposeFragment() {

    private val viewModel: AccountDeletedViewModel by viewModel()

    /**
     * Each read builds a new one-value flow that hides the tab bar without animation.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(
            TabBarVisibilityChange(
                isVisible = false,
                animate = false
            )
        )

    override val defaultFlow: Flow<NavigationCommand>
        get() = viewModel.commands

    @Composable
    override fun FragmentContent() {
        // System back and the home button both call onBackToHomeClick, so they lead to the same
        // place.
        AccountDeletedScreen(
            onBackPressed = viewModel::onBackToHomeClick,
            onBackToHomeClick = viewModel::onBackToHomeClick,
            onResume = viewModel::onResume,
        )
    }
}
