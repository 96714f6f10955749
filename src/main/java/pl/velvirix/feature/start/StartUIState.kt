/*
 * Describes everything the start screen shows as one value: the active screen phase, list items,
 * an optional banner, onboarding pages, a message and a pending action. A single default instance
 * starts in the loading phase with nothing to show.
 */
package pl.velvirix.feature.start

import app.bubble.BubblePlacement
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage

internal data class StartUIState(
    val screenState: ScreenState,
    val items: List<Any>,
    val highVisibilitySectionBannerData: HighVisibilitySectionBannerData?,
    val chatBubbleExclusionAreas: List<BubblePlacement>,
    val onboardingPagesData: List<OnboardingPageData>,
    val showBottomNavigationBar: Boolean,
    val uiMessage: UIMessage?,
    val loading: Boolean,
    val command: StartViewModel.StartAction?
) {
    companion object {

        /**
         * Returns the same shared instance on every call; since every field is a val, a changed
         * state is made with copy instead of by editing this one.
         */
        fun getDefault() = DEFAULT_STATE

        private val DEFAULT_STATE = StartUIState(
            screenState = ScreenState.Loading,
            items = emptyList(),
            highVisibilitySectionBannerData = null,
            chatBubbleExclusionAreas = emptyList(),
            onboardingPagesData = emptyList(),
            showBottomNavigationBar = false,
            uiMessage = null,
            loading = false,
            command = null
        )
    }

    sealed interface ScreenState {
        data object Loading : ScreenState
        data object Main : ScreenState
        /**
         * Only the onboarding phase carries data: whether the user is logged in.
         */
        data class Onboarding(val isLoggedIn: Boolean) : ScreenState
    }

    data class OnboardingPageData(
        val imageRes: Int,
        val title: DeferrableString
    )
}
