/*
 * Lets Glide show SVG images: input streams are decoded into SVG objects, which are then
 * transcoded into PictureDrawable instances.
 */
package pl.velvirix.lib_ui_common

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import java.io.InputStream

class AppGlideModule : com.bumptech.glide.module.AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The two registrations form one chain. The decoder turns a stream into an SVG, and the
        // transcoder turns that SVG into a drawable.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgToPictureTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }
}
