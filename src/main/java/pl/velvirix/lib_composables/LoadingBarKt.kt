/*
 * Shows a full-width linear progress bar while visible is true. It appears at once with no enter
 * animation and fades out when hidden.
 */
package pl.velvirix.lib_composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.common.MethodMarker

@Composable
fun LoadingBar(visible: Boolean, modifier: Modifier = Modifier) {
    // Once the fade-out finishes, AnimatedVisibility removes the indicator, so a hidden bar takes
    // no layout space.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut()
    ) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

@MethodMarker
@Composable
private fun LoadingBarPreview() {
    LoadingBar(
        visible = true
    )
}
