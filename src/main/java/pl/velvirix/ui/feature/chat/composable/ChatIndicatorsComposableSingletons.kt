/*
 * Provides one internal composable that plays a looping typing animation. The Lottie composition
 * is loaded and remembered, its progress is animated into state, and LottieAnimation reads that
 * state through a lambda.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

internal object ChatIndicatorsComposableSingletons {
    // Endlessly looping "typing" animation loaded from the app's assets
    val typingIndicator = @Composable {
        // The composition is null until the asset has loaded, and the progress state and the drawn
        // animation follow it once it is available.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("chat_message_typing.json"),
        )
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = Int.MAX_VALUE,
        )
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.padding(2.5.dp),
        )
    }
}
