package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import transitions.ImageTransitionOptions

object ImageTransitionFactory {
    @Composable
    fun imageRequest() = Glide.with(LocalContext.current).asDrawable()
        .transition(ImageTransitionOptions.defaultTransition())
}
