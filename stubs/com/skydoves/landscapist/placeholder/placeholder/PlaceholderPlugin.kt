/*
 * Stand-in for com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin (landscapist's
 * placeholder module). Maven Central serves that module only at 2.3.4, which links against
 * landscapist 2.3+; the app's image rows need landscapist-glide 2.1.0 with landscapist 2.1.0 (2.3+
 * lays the image out in a BoxWithConstraints, which a row of intrinsic height can't measure). It
 * draws the given painter while the image loads or after it failed, in the image's options.
 */
package com.skydoves.landscapist.placeholder.placeholder

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.plugins.ImagePlugin

sealed class PlaceholderPlugin {

    data class Loading(val source: Painter) : PlaceholderPlugin(), ImagePlugin.LoadingStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?): ImagePlugin {
            Placeholder(source, modifier, imageOptions)
            return this
        }
    }

    data class Failure(val source: Painter) : PlaceholderPlugin(), ImagePlugin.FailureStatePlugin {
        @Composable
        override fun compose(modifier: Modifier, imageOptions: ImageOptions?, reason: Throwable?): ImagePlugin {
            Placeholder(source, modifier, imageOptions)
            return this
        }
    }
}

@Composable
private fun Placeholder(source: Painter, modifier: Modifier, imageOptions: ImageOptions?) {
    Image(
        painter = source,
        contentDescription = imageOptions?.contentDescription,
        modifier = modifier,
        alignment = imageOptions?.alignment ?: Alignment.Center,
        contentScale = imageOptions?.contentScale ?: ContentScale.Crop,
        colorFilter = imageOptions?.colorFilter,
        alpha = imageOptions?.alpha ?: 1f,
    )
}
