/*
 * Drives a screen with one section of three navigation rows and turns row clicks into navigation
 * commands or a pending screen command. A private nullable command flow is combined with the fixed
 * item list to build uiState. Why-us and rate-app clicks go through emitCommand from
 * NavigationViewModel. Invite-friends is held in state instead, and resetState clears it back to
 * null.
 */
package pl.velvirix.feature.profile.about_us

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.feature.profile.core.composables.ProfileSectionItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.resourceSource

class AboutUsViewModel(
    private val currentScreenManager: ScreenTracker,
    private val analyticsEvents: AnalyticsEvents
) : NavigationViewModel() {
    /**
     * Null means no pending command. A non-null value stays here until resetState runs.
     */
    private val state = MutableStateFlow<AboutUsCommand?>(null)

    /**
     * Typed as Any so the list can hold section rows. Every NavigationItem inside needs a Tag as
     * its tag, because handleItemClick rejects any other tag.
     */
    private val items: List<Any> =
        listOf(
            ProfileSectionItem(
                null,
                listOf(
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.whyUsTitle),
                        imageResource = XDResources.Icon.Salon24.resId.resourceSource(),
                        tag = Tag.WhyUs,
                    ),
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.inviteFriendsTitle),
                        imageResource = XDResources.Icon.Send24.resId.resourceSource(),
                        tag = Tag.InviteFriends,
                    ),
                    NavigationItem(
                        text = resource(ProfileResources.ProfileStringIds.rateAppTitle),
                        imageResource = XDResources.Icon.AppRating24.resId.resourceSource(),
                        tag = Tag.RateApp,
                    )
                )
            )
        )

    /**
     * Each change of state rebuilds the UI state with the same items. It starts from
     * AboutUsUIState.empty.
     */
    val uiState: StateFlow<AboutUsUIState> = state.map {
        AboutUsUIState(items, it)
    }.stateInScope(AboutUsUIState.empty)

    private fun handleItemClick(item: NavigationItem) {
        // A tag that is not a Tag throws IllegalStateException here, before any command is sent.
        check(item.tag is Tag) { "item.tag is not an instance of AboutUsViewModel.Tag" }

        when (item.tag) {
            is Tag.WhyUs -> {
                NavigationRoute.Web(
                    WebModelInitParams.Named(WebModelInitParams.Named.Id.AboutUs)
                ).toDestinationArgs()
                    .also(::emitCommand)
            }

            is Tag.InviteFriends -> {
                // StateFlow skips equal values. A second click before resetState sets the same
                // object again and emits nothing new.
                state.update { AboutUsCommand.InviteFriends }
            }

            is Tag.RateApp -> {
                emitCommand(NavigationCommand.ShowPrompt)
            }
        }
    }

    fun resetState() {
        state.update { null }
    }

    /**
     * Clicks on anything that is not a NavigationItem, such as a section row, are ignored.
     */
    fun onItemClick(item: Any) {
        if (item is NavigationItem) {
            handleItemClick(item)
        }
    }

    fun goBack() {
        currentScreenManager.showAbout()
    }

    fun onBackPressed() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun trackEvent() {
        analyticsEvents.logCheckoutClose()
    }

    /**
     * Being sealed lets the when in handleItemClick cover every tag without an else branch.
     */
    sealed interface Tag {
        /**
         * Tag for the item that opens the about-us web page.
         */
        data object WhyUs : Tag

        /**
         * Tag for the item to invite friends.
         */
        data object InviteFriends : Tag

        /**
         * Tag for the item to rate the app.
         */
        data object RateApp : Tag
    }

    sealed interface AboutUsCommand {
        /**
         * Command to start inviting friends.
         */
        data object InviteFriends : AboutUsCommand
    }
}
