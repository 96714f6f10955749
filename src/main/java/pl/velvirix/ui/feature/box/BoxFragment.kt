/*
 * Shows the box dashboard as a Compose screen: it draws BoxViewModel's UI state and passes
 * BoxScreen's callbacks to the view model. In onCreate it starts listening for results from the
 * notifications drawer and from the box-opening flow, and sends both to the view model. It also
 * handles notification access: it either asks for POST_NOTIFICATIONS or opens the system
 * notification settings. On return from settings it compares the enabled flag with a snapshot
 * taken beforehand, so the view model hears only of a real change.
 */
package pl.velvirix.ui.feature.box

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_analytics.model.AnalyticsScreenName
import pl.velvirix.lib_ui_common.extensions.openNotificationSettings
import pl.velvirix.lib_ui_common.extensions.registerResultCallback
import pl.velvirix.ui.feature.box.box_notifications_drawer.BoxNotificationsDrawerFragment
import pl.velvirix.ui.feature.box.opening_box.OpeningBoxViewModel
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.Flow

class BoxFragment : BaseComposeFragment() {

    private val viewModel by viewModel<BoxViewModel>()
    override val screenName: String = AnalyticsScreenName.UnBoxDashboard.value
    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    /**
     * Snapshot of areNotificationsEnabled taken just before the settings screen opens; the result
     * callback compares against it.
     */
    private var notificationsEnabled = false

    /**
     * Lazy because requireContext throws until the fragment is attached, so the manager is built
     * on first use.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    // Reports a change of the notification setting after returning from the system settings
    private val notificationsStateObserver = registerResultCallback {
        val isEnabled = notificationManager.areNotificationsEnabled()
        // Example: false before opening settings and true on return calls
        // onNotificationsToggled(true); false both times calls nothing.
        if (isEnabled != notificationsEnabled) {
            viewModel.onNotificationsToggled(isEnabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNotificationsDrawerResultListener()
        getOpeningBoxFragmentResult()
    }

    override fun onStop() {
        // isRemoving is true only while the fragment is being removed, not when it stops for
        // backgrounding or a configuration change, so onDashboardLeft fires only when the
        // dashboard is really left.
        if (isRemoving) {
            viewModel.onDashboardLeft()
        }
        super.onStop()
    }

    private fun registerNotificationsDrawerResultListener() {
        // The drawer's enabled flag is forwarded as openSystemSettings, so the view model decides
        // whether settings should open.
        observeResult("boxNotificationsDrawerFragmentResult") { result: BoxNotificationsDrawerFragment.FragmentResult ->
            viewModel.onNotificationsDrawerResult(
                openSystemSettings = result.enabled,
                boxNotificationsDrawerType = result.boxNotificationsDrawerType
            )
        }
    }

    private fun getOpeningBoxFragmentResult() {
        observeResult("openingBoxFragmentResult") { result: OpeningBoxViewModel.Command.SetFragmentResult ->
            lifecycleScope.launchWhenCreated {
                viewModel.onOpeningResult(result)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun updateNotificationsState() {
        // The snapshot must be taken before settings open, otherwise the callback would compare
        // against the already changed value.
        notificationsEnabled = notificationManager.areNotificationsEnabled()
        notificationsStateObserver.openNotificationSettings(requireContext())
    }

    @SuppressLint("InlinedApi")
    @Composable
    override fun FragmentContent() {
        // BoxUiState.EMPTY is rendered until the flow emits its first value.
        val state = viewModel.uiState.collectAsState(BoxUiState.EMPTY)

        BoxScreen(
            state.unwrapState(),
            viewModel::onRefreshRequested,
            viewModel::onPromotionsListClick,
            viewModel::onCloseClick,
            viewModel::onConnectionErrorSectionButtonClick,
            viewModel::onBoxSelected,
            viewModel::onBoxDetailsRequested,
            viewModel::onBoxIdSelected,
            viewModel::onBoxSelectedById,
            viewModel::onPromotionDataClick,
            viewModel::onYourDrawnPromotionShown,
            viewModel::onYourDrawnBoxClick,
            viewModel::onALLBoxesClick,
            viewModel::onLastDrawnBoxClick,
            viewModel::onPromotionVariantSelected,
            viewModel::onRarityButtonClick,
            viewModel::onPromotionShown,
            viewModel::onEnableNotificationsClick,
            viewModel::onRegulationButtonClick,
            viewModel::onBackPressed,
            viewModel::clearMessage,
            viewModel::onHeroShown,
            viewModel::onDiscountsShown,
            viewModel::onLastDrawnShown,
            viewModel::onStatisticsShown,
            viewModel::onNotificationsShown,
            viewModel::onRegulationsShown,
            {
                // Here the permission is requested in-app, and the view model is told whether it
                // was granted or denied.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissions(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        onPermissionsGranted = {
                            viewModel.onNotificationPermissionGranted()
                        },
                        onPermissionsDenied = {
                            viewModel.onNotificationPermissionDenied()
                        }
                    )
                } else {
                    // Otherwise the user is sent to the system settings, and the change is
                    // detected on return.
                    updateNotificationsState()
                }
            },
            {
                updateNotificationsState()
            },
            viewModel::navigateToBoxNotificationsDrawer,
            viewModel::clearPendingEvent,
            viewModel::onRetryNotifications
        )
    }

    /**
     * Reading value during composition makes FragmentContent recompose whenever the collected
     * state changes.
     */
    private fun State<BoxUiState>.unwrapState() = value
}
