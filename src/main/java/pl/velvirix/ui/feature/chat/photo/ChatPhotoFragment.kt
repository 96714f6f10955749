package pl.velvirix.ui.feature.chat.photo

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_navigation.popBackCallback
import app.tabbar.TabBarVisibilityChange

internal class ChatPhotoFragment : BaseComposeFragment() {

    /**
     * Emits exactly one value, asking for the tab bar to be hidden with reset = false while this
     * screen shows.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(visibility = false, reset = false))

    /**
     * Read lazily on first access, so a missing or null photoUrl throws IllegalArgumentException
     * only then.
     */
    private val navArgs by navArgs<ChatPhotoFragmentArgs>()

    override fun onResume() {
        super.onResume()
        manager.onScreenResumed()
    }

    @Composable
    override fun FragmentContent() {
        ChatPhotoScreen(
            photoUrl = navArgs.photoUrl,
            navigateUp = ::popBackCallback.invoke(this),
        )
    }
}
