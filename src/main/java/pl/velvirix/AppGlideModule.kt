/*
 * Lets Glide load SVG images and cross-fade drawables by default. Stream data is first decoded
 * into an SVG object, then turned into a PictureDrawable for display. The @GlideModule annotation
 * makes Glide's annotation processor use this module.
 */
package pl.velvirix

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caverock.androidsvg.SVG
import java.io.InputStream
import pl.velvirix.lib_ui_common.SvgDecoder
import pl.velvirix.lib_ui_common.SvgToPictureTranscoder

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {

    override fun registerComponents(
            context: Context,
            glide: Glide,
            registry: Registry
    ) {
        // The appended decoder turns InputStreams into SVG, after decoders already registered for
        // that type; the transcoder then converts SVG into PictureDrawable.
        registry
                .register(SVG::class.java, PictureDrawable::class.java, SvgToPictureTranscoder())
                .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    override fun applyOptions(
            context: Context,
            builder: GlideBuilder
    ) {
        super.applyOptions(context, builder)
        // Every Drawable load fades in unless a request sets its own transition.
        builder.setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.withCrossFade())
    }
}
