/*
 * Hosts the start screen in a Compose fragment: it renders the view model's product state and
 * passes each screen event back to a view model method. In onCreate it registers three result
 * listeners (BLIK payment, notification login and login), each of which forwards to the view
 * model. The same state flow also decides tab bar visibility and supplies the chat bubble
 * exclusion areas through BubbleBoundsProvider. View model commands are exposed through
 * defaultFlow.
 */
package pl.velvirix.feature.start

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.bubble.BubbleBoundsProvider
import app.bubble.BubblePlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_ui_common.login.LoginResult
import app.tabbar.TabBarVisibilityChange

internal class StartFragment : BaseComposeFragment(), BubbleBoundsProvider {

    private val viewModel by viewModel<StartViewModel>()
    /**
     * This plain flag is read only by isBottomNavVisible and written only by setBottomNavVisible.
     * The navigator flow does not use it; that flow takes visibility from state.
     */
    private var hasBottomNav: Boolean = false

    private fun registerBlikPaymentListener() {
        // The String payload is ignored, so any result under this key triggers a refresh.
        observeResult<String>("blikPaymentResult") {
            viewModel.onRefreshRequested()
        }
    }

    private fun registerNotificationsListener() {
        // The Boolean value is ignored, so the arrival of a result alone triggers the
        // notifications click handling.
        observeResult<Boolean>("StartNotificationsLogIn") {
            viewModel.onNotificationsClick()
        }
    }

    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    val isBottomNavVisible: Boolean
        get() = hasBottomNav

    fun setBottomNavVisible(visible: Boolean) {
        hasBottomNav = visible
    }

    private fun registerLoginListener() {
        // observeResult clears the stored result once it has been handed over.
        observeResult<LoginResult>(LoginResult.RESULT_KEY, ::onLoginResult)
    }

    private fun onLoginResult(result: LoginResult) {
        viewModel.onLoginResult(result)
    }

    override val navigator: Flow<TabBarVisibilityChange>
        get() = viewModel.productsFlow
            .map {
                // Visible only when both conditions hold. For example, the Main screen with
                // showBottomNavigationBar true gives isVisible true, while any other screen state
                // gives false whatever the flag says. There is no distinctUntilChanged here, so
                // every state emission produces a change.
                TabBarVisibilityChange(
                    isVisible = it.screenState == StartUIState.ScreenState.Main && it.showBottomNavigationBar,
                    animate = false,
                )
            }

    /**
     * distinctUntilChanged drops an emission when the list equals the previous one, so unrelated
     * state updates don't republish the same bubble bounds.
     */
    override val bounds: Flow<List<BubblePlacement>>
        get() = viewModel.productsFlow
            .map { it.chatBubbleExclusionAreas }
            .distinctUntilChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBlikPaymentListener()
        registerNotificationsListener()
        registerLoginListener()
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState without an initial value needs productsFlow to be a StateFlow. Each new
        // state recomposes StartScreen.
        val state by viewModel.productsFlow.collectAsState()
        // The callbacks are passed by position, so their order must match StartScreen's parameter
        // list. Lifecycle hooks and clearCommand are also routed through the composable.
        StartScreen(
            state,
            viewModel::onRefresh,
            viewModel::onOnboardingLoginClick,
            viewModel::onOnboardingContinueClick,
            viewModel::onToolbarNotificationHistoryClick,
            viewModel::onToolbarSearchInputClick,
            viewModel::onToolbarSearchScanClick,
            viewModel::onToolbarLayoutDataChange,
            viewModel::onSectionAllClick,
            viewModel::onBannerClick,
            viewModel::onVisibleBannersChange,
            viewModel::onBoxButtonClick,
            viewModel::onBoxPromotionViewed,
            viewModel::onGroupClick,
            viewModel::onHotShotClick,
            viewModel::onLastOrderClick,
            viewModel::onLastOrderStatusButtonClick,
            viewModel::onLastOrderAllOrdersClick,
            viewModel::onMovieClick,
            viewModel::onNewsClick,
            viewModel::onProductClick,
            viewModel::onVisibleProductsChange,
            viewModel::onHighVisibilityBannerClick,
            viewModel::onHighVisibilityBannerLayoutDataChange,
            viewModel::clearUIMessage,
            viewModel::fetchDataForSectionItem,
            viewModel::onStart,
            viewModel::onResume,
            viewModel::onStop,
            viewModel::clearCommand,
        )
    }
}
