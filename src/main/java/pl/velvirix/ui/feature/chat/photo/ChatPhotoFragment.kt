/*
 * Shows a chat photo preview screen. The photo URL comes from the fragment's navigation arguments,
 * and the navigator flow asks for the tab bar to be hidden. The screen tracker is notified on each
 * resume, and ChatPhotoScreen renders the photo with a callback that pops the back stack.
 */
package pl.velvirix.ui.feature.chat.photo

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.android.ext.android.inject
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.popBackCallback
import app.tabbar.TabBarVisibilityChange

internal class ChatPhotoFragment : BaseComposeFragment() {

    /**
     * Emits exactly one value, asking for the tab bar to be hidden without animation while this
     * screen shows.
     */
    override val navigator: Flow<TabBarVisibilityChange>
        get() = flowOf(TabBarVisibilityChange(isVisible = false, animate = false))

    private val navArgs by navArgs<ChatPhotoFragmentArgs>()

    private val manager: ScreenTracker by inject()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first creation, so returning to this screen
        // reports it again.
        manager.showChatPhotoPreview()
    }

    @Composable
    override fun FragmentContent() {
        ChatPhotoScreen(
            photoUrl = navArgs.photoUrl,
            onNavigateUp = popBackCallback(this),
        )
    }
}
