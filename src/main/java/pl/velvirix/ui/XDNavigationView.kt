/*
 * Exposes the composable XDNavigationView to View-based layouts by holding each parameter in
 * Compose state and forwarding all of them unchanged from Content. Changing any property after
 * attachment triggers recomposition with the new value. Nullable fields start as null, while
 * active, showDrawableBackground and rightArrowVisible start as true.
 */
package pl.velvirix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import pl.velvirix.ui.common.ImageSource

class XDNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var primaryText by mutableStateOf("")
    var secondaryText by mutableStateOf<String?>(null)
    var bottomText by mutableStateOf<String?>(null)
    var active by mutableStateOf(true)
    var leftIcon: ImageSource? by mutableStateOf(null)
    var showDrawableBackground by mutableStateOf(true)
    /**
     * Null, the default, is passed through as is rather than replaced with a no-op, so the
     * composable receives no click handler.
     */
    var onNavigationViewClick: (() -> Unit)? by mutableStateOf(null)
    var rightArrowVisible: Boolean by mutableStateOf(true)
    var badgeText: String? by mutableStateOf(null)
    var testTag: String? by mutableStateOf(null)

    @Composable
    override fun Content() {
        XDNavigationView(
            primaryText = primaryText,
            secondaryText = secondaryText,
            bottomText = bottomText,
            active = active,
            leftIcon = leftIcon,
            showDrawableBackground = showDrawableBackground,
            onNavigationViewClick = onNavigationViewClick,
            rightArrowVisible = rightArrowVisible,
            badgeText = badgeText,
            testTag = testTag
        )
    }
}
