/*
 * Builds the information menu shown on the profile screen, with a help section, a settings section
 * and an app version line, and turns taps on its entries into navigation commands or view-state
 * changes. The menu list is built once, and every value of the private view-state flow is wrapped
 * with it into the public state. A tapped MenuItem's tag picks either a command, sent through
 * emitCommand, or a ViewState written to the flow. The UI calls reset to clear that ViewState once
 * it has handled it.
 */
package pl.velvirix.ui.feature.profile.informations

import com.microsoft.clarity.a70.h.c as Icon
import com.microsoft.clarity.a70.i as Icons
import com.microsoft.clarity.e30.c as CurrentScreenManager
import com.microsoft.clarity.f30.c as NavigationCommand
import com.microsoft.clarity.f30.e as NavigationCommands
import com.microsoft.clarity.p50.w as MenuItem
import com.microsoft.clarity.te0.a as InfoVersion
import com.microsoft.clarity.te0.g as InfoSection
import com.microsoft.clarity.yz.i as Screens
import com.microsoft.clarity.zz.b as BuildVersionProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_ui_common.DeferrableStrings
import pl.velvirix.lib_ui_common.WebModelInitParams

class InformationsViewModel(
    private val buildVersionProvider: BuildVersionProvider,
    private val currentScreenManager: CurrentScreenManager,
    private val appVersionName: String
) : NavigationViewModel() {

    /**
     * Starts as null, meaning no pending view state. MutableStateFlow skips assignments equal to
     * its current value, so writing the same ViewState object twice emits only once unless reset
     * runs in between.
     */
    private val stateFlow = MutableStateFlow<ViewState?>(null)

    /**
     * Built once at construction, so appVersionName and the order (help, settings, version) stay
     * fixed for the life of the view model.
     */
    private val items = buildList {
        add(
            InfoSection(
                headline = DeferrableStrings.fromResource(R.string.label_information_section_help),
                items = listOf(
                    MenuItem(
                        icon = Icons.a(R.drawable.ic_headphones_24),
                        label = DeferrableStrings.fromResource(R.string.label_contact_us),
                        tag = NavigationItem.ContactItem
                    ),
                    MenuItem(
                        icon = Icons.a(R.drawable.ic_bubble_24),
                        label = DeferrableStrings.fromResource(R.string.label_help),
                        tag = NavigationItem.HelpItem
                    ),
                    MenuItem(
                        icon = Icons.a(R.drawable.ic_department_24),
                        label = DeferrableStrings.fromResource(R.string.label_menu_about),
                        tag = NavigationItem.AboutItem
                    )
                )
            )
        )

        add(
            InfoSection(
                headline = DeferrableStrings.fromResource(R.string.label_information_section_settings),
                items = listOf(
                    MenuItem(
                        icon = Icon(R.drawable.ic_bell_notifications_24),
                        label = DeferrableStrings.fromResource(R.string.label_notification_settings),
                        tag = NavigationItem.NotificationSettingsItem
                    ),
                    MenuItem(
                        icon = Icons.a(R.drawable.ic_wand_24),
                        label = DeferrableStrings.fromResource(R.string.theme_dark),
                        tag = NavigationItem.DarkThemeItem
                    )
                )
            )
        )

        // The version entry fills app_version_template with appVersionName passed as a literal,
        // not as a resource lookup.
        add(
            InfoVersion(
                text = DeferrableStrings.fromResource(
                    R.string.app_version_template,
                    DeferrableStrings.literal(appVersionName)
                )
            )
        )
    }

    /**
     * Each view-state value becomes a ChangeEmailState with the same title and items, so only
     * viewState changes between emissions; ChangeEmailState.create() is the value exposed before
     * the first mapping.
     */
    val state: StateFlow<ChangeEmailState> = stateFlow.map {
        ChangeEmailState(
            title = DeferrableStrings.fromResource(R.string.label_information_title),
            items = items,
            viewState = it
        )
    }.stateIn(ChangeEmailState.create())

    /**
     * Sets viewState back to null, so the next click that picks ShowClose, ShowPermissionRequest
     * or Idle emits again even if it is the same object as before.
     */
    fun reset() = stateFlow.update { null }

    /**
     * Items of any type other than MenuItem, such as the version entry, are ignored.
     */
    fun onItemClick(item: Any) {
        when (item) {
            is MenuItem -> handleNavigationItem(item)
        }
    }

    /**
     * Each branch gives either a navigation command or null. Null means the branch only wrote a
     * ViewState. A tag matching no branch makes error throw an IllegalStateException that names
     * the tag.
     */
    private fun handleNavigationItem(item: MenuItem) {
        val navigation = when (item.t()) {
            is NavigationItem.AboutItem -> NavigationCommands.b(AboutScreen.create())
            is NavigationItem.ContactItem -> NavigationCommands.b(Screens.n())
            is NavigationItem.HelpItem -> NavigationCommands.b(
                Screens.D0(
                    WebModelInitParams.Named(
                        WebModelInitParams.Named.Id.Faq
                    )
                )
            )

            is NavigationItem.NotificationSettingsItem -> {
                // When buildVersionProvider.a() is true, no screen opens and the view state
                // becomes Idle; otherwise the command built from Screens.S() is sent.
                if (buildVersionProvider.a()) {
                    stateFlow.value = ViewState.Idle
                    null
                } else NavigationCommands.b(Screens.S())
            }

            is NavigationItem.DarkThemeItem -> NavigationCommands.b(Screens.A0())

            is NavigationItem.CloseItem -> {
                stateFlow.value = ViewState.ShowClose
                null
            }

            is NavigationItem.RequestPermissionItem -> {
                stateFlow.value = ViewState.ShowPermissionRequest
                null
            }

            is NavigationItem.SignOutItem -> NavigationCommands.b(Screens.B())

            else -> error("Unsupported navigation item tag: ${item.t()}")
        }

        // Only the command-producing branches reach emitCommand; state-only branches end here.
        if (navigation != null) {
            emitCommand(navigation)
        }
    }

    /**
     * Back is passed to currentScreenManager and emits no command, unlike onCloseClick.
     */
    fun onBackClick() {
        currentScreenManager.d0()
    }

    fun onCloseClick() {
        emitCommand(NavigationCommand.c)
    }

    /**
     * Used as MenuItem tags and matched with is checks in handleNavigationItem; each case is a
     * singleton object.
     */
    sealed class NavigationItem {
        object ContactItem : NavigationItem()
        object HelpItem : NavigationItem()
        object AboutItem : NavigationItem()
        object SignOutItem : NavigationItem()
        object NotificationSettingsItem : NavigationItem()
        object RequestPermissionItem : NavigationItem()
        object DarkThemeItem : NavigationItem()
        object CloseItem : NavigationItem()
    }

    /**
     * Values written to stateFlow and passed on unchanged as the viewState of the public state.
     */
    sealed class ViewState {
        object Idle : ViewState()

        object ShowPermissionRequest : ViewState()

        object ShowClose : ViewState()
    }
}
