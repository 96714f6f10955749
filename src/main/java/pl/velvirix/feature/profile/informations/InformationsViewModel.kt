/*
 * Backs the profile information screen: it builds a fixed list of sections once, at construction,
 * and publishes it through contentFlow together with the pending one-shot action. Clicks enter
 * through onItemClick and reach onNavigationItemClick. That method either emits a navigation
 * command through the NavigationViewModel base or stores an InformationsAction in uiState for the
 * screen to carry out itself. After handling an action, the screen is expected to call
 * clearUiState so that command returns to null.
 */
package pl.velvirix.feature.profile.informations

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.core.composables.AppVersionItem
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

class InformationsViewModel(
    private val buildVersionProvider: BuildVersionChecker,
    private val currentScreenManager: ScreenTracker,
    private val appVersionName: String,
    private val isInDebugMode: Boolean,
    private val analyticsEvents: AnalyticsEvents,
    private val chromeTabsCookiesWebsiteUrl: String,
) : NavigationViewModel() {
    /**
     * Null means no pending action. StateFlow skips a value equal to the current one, so setting
     * the same data object again while it is still pending emits nothing. Calling clearUiState
     * between uses avoids this.
     */
    private val uiState = MutableStateFlow<InformationsAction?>(null)
    /**
     * Typed as Any because it mixes ProfileSectionItem and AppVersionItem entries. The display
     * order is support, settings, the optional developer section, then the version row.
     */
    private val items = buildList<Any> {
        //Support
        add(
            ProfileSectionItem(
                title = resource(ProfileResources.ProfileStringIds.supportSection),
                items =
                listOf(
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.contactUs),
                        tag = NavigationTag.ContactUs,
                        imageResource = XDResources.Icon.Headphones24.resId.resourceSource(),
                    ),
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.help),
                        tag = NavigationTag.Help,
                        imageResource = XDResources.Icon.Bubble24.resId.resourceSource(),
                    ),
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.aboutUs),
                        tag = NavigationTag.AboutUs,
                        imageResource = XDResources.Icon.Salon24.resId.resourceSource(),
                    ),
                ),
            ),
        )
        //Notifications & Theme
        add(
            ProfileSectionItem(
                title = resource(ProfileResources.ProfileStringIds.settingsSection),
                items =
                listOf(
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.notificationSettings),
                        tag = NavigationTag.NotificationSettings,
                        imageResource = XDResources.Icon.BellNotifications24.resId.resourceSource(),
                    ),
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.themeSettings),
                        tag = NavigationTag.ThemeSettings,
                        imageResource = XDResources.Icon.Wand24.resId.resourceSource(),
                    ),
                ),
            ),
        )

        // The developer section exists only when isInDebugMode is true. Without it, the DevFps,
        // DevLogs, DevGlobalParameters and DevChromeTabsCookies tags have no row that could be
        // clicked.
        if (isInDebugMode) {
            add(
                ProfileSectionItem(
                    title = resource(ProfileResources.ProfileStringIds.devSection),
                    items =
                    listOf(
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.devFps),
                            tag = NavigationTag.DevFps,
                            imageResource = XDResources.Icon.AppRating24.resId.resourceSource(),
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.devLogs),
                            tag = NavigationTag.DevLogs,
                            imageResource = XDResources.Icon.UploadFile24.resId.resourceSource(),
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.devGlobalParameters),
                            tag = NavigationTag.DevGlobalParameters,
                            imageResource = XDResources.Icon.PaperCard32.resId.resourceSource(),
                        ),
                        NavigationItem(
                            text = resource(ProfileResources.ProfileStringIds.devChromeTabsCookies),
                            tag = NavigationTag.DevChromeTabsCookies,
                            imageResource = XDResources.Icon.Globe24.resId.resourceSource(),
                        ),
                    ),
                ),
            )
        }

        // appVersionName is passed as the string argument of the appVersion resource, so the row
        // shows the label with the version filled in.
        add(AppVersionItem(resource(ProfileResources.ProfileStringIds.appVersion, stringArg(appVersionName))))
    }

    /**
     * Every uiState change rebuilds the state with the same toolbar title and the same items list;
     * only command differs. The result is collected into a StateFlow that starts from
     * InformationsUIState.Empty.
     */
    val contentFlow: StateFlow<InformationsUIState> = uiState.map { action ->
        InformationsUIState(
            toolbarTitle = resource(ProfileResources.ProfileStringIds.informationsTitle),
            items = items,
            command = action,
        )
    }.stateInScope(InformationsUIState.Empty)

    /**
     * Each tag leads to one of two outcomes: a route or Chrome tab command sent through
     * emitCommand, or an InformationsAction that the screen reads from contentFlow.command.
     */
    private fun onNavigationItemClick(item: NavigationItem) {
        when (item.tag) {
            NavigationTag.ContactUs -> emitCommand(NavigationRoute.Contact.toDestinationArgs())

            NavigationTag.Help -> emitCommand(
                NavigationRoute.Web(WebModelInitParams.Named(WebModelInitParams.Named.Id.Faq)).toDestinationArgs(),
            )

            NavigationTag.AboutUs -> emitCommand(NavigationRoute.AboutUs.toDestinationArgs())

            NavigationTag.NotificationSettings -> {
                // When isAtLeastO returns true, the screen is asked to open the system
                // notification settings itself. Otherwise the user goes to the in-app
                // NotificationSettings route.
                if (buildVersionProvider.isAtLeastO()) {
                    uiState.value = InformationsAction.OpenSystemNotificationSettings
                } else {
                    emitCommand(NavigationRoute.NotificationSettings.toDestinationArgs())
                }
            }

            NavigationTag.ThemeSettings -> emitCommand(NavigationRoute.ThemeSettings.toDestinationArgs())

            // The overlay permission and log export cannot be expressed as routes, so these
            // branches set an action for the screen instead of emitting a command.
            NavigationTag.DevFps -> {
                uiState.value = InformationsAction.OpenSystemOverlayPermissionSettings
            }

            NavigationTag.DevLogs -> {
                uiState.value = InformationsAction.ExportLogs
            }

            NavigationTag.DevGlobalParameters -> emitCommand(NavigationRoute.GlobalParametersSettings.toDestinationArgs())

            // The URL comes straight from the constructor argument. Whether a Chrome tab actually
            // opens is left to whoever handles OpenChromeTabIfPossible.
            NavigationTag.DevChromeTabsCookies -> emitCommand(
                NavigationCommand.OpenChromeTabIfPossible(url = chromeTabsCookiesWebsiteUrl),
            )

            else -> error("Unsupported navigation item tag: ${item.tag}")
        }
    }

    /**
     * Resets the pending action so that a later click, even one setting the same action, emits
     * again.
     */
    fun clearUiState() {
        uiState.update { null }
    }

    /**
     * Only NavigationItem clicks do anything. Other entries in items, such as section items and
     * the version row, are ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is NavigationItem -> onNavigationItemClick(item)

            else -> {}
        }
    }

    /**
     * Delegates to currentScreenManager.showInformation each time the screen refreshes.
     */
    fun onRefreshScreen() {
        currentScreenManager.showInformation()
    }

    fun onBackPressed() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * The flag only picks which of the two analyticsEvents calls runs. This method stores no
     * state.
     */
    fun setAnalyticsEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            analyticsEvents.logCheckoutStart()
        } else {
            analyticsEvents.logBannerShow()
        }
    }

    /**
     * Actions the screen performs itself. Each one stays in uiState until clearUiState resets it.
     */
    sealed interface InformationsAction {
        data object ExportLogs : InformationsAction

        data object OpenSystemNotificationSettings : InformationsAction

        data object OpenSystemOverlayPermissionSettings : InformationsAction
    }

    /**
     * Tags identify the clicked row. Being data objects, each tag is a single instance that
     * onNavigationItemClick matches directly.
     */
    sealed interface NavigationTag {
        data object ContactUs : NavigationTag

        data object Help : NavigationTag

        data object AboutUs : NavigationTag

        data object NotificationSettings : NavigationTag

        data object ThemeSettings : NavigationTag

        data object DevFps : NavigationTag

        data object DevLogs : NavigationTag

        data object DevGlobalParameters : NavigationTag

        data object DevChromeTabsCookies : NavigationTag
    }
}
