/*
 * Builds a Glide drawable request with a cross-fade transition for the composition's Context;
 * XDProduct passes it to GlideImage as the requestBuilder.
 */
package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object ImageTransitionFactory {
    @Composable
    fun imageRequest() = Glide.with(LocalContext.current).asDrawable()
        .transition(DrawableTransitionOptions.withCrossFade())
}
