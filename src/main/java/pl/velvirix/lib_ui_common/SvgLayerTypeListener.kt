package pl.velvirix.lib_ui_common

import android.graphics.drawable.PictureDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Sets the target view's layer type to [View.LAYER_TYPE_SOFTWARE] when an SVG picture is loaded and resets it
 * to [View.LAYER_TYPE_NONE] when loading fails.
 */
class SvgLayerTypeListener : RequestListener<PictureDrawable> {

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Any target other than an ImageViewTarget throws ClassCastException here.
        val targetView = (target as ImageViewTarget<*>).view
        targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Returning false leaves Glide to apply the resource to the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean,
    ): Boolean {
        val targetView = (target as ImageViewTarget<*>).view
        targetView.setLayerType(View.LAYER_TYPE_NONE, null)
        // Returning false lets Glide's normal failure handling run, such as the error placeholder.
        return false
    }
}
