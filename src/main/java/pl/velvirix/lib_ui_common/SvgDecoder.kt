/*
 * A Glide ResourceDecoder that parses an input stream into an AndroidSVG document, optionally
 * sizes it to the requested dimensions, and wraps it in a resource.
 */
package pl.velvirix.lib_ui_common

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean {
        // acceptsStream returns true unconditionally, so this decoder claims every stream it is
        // offered.
        return acceptsStream(source, options)
    }

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return decodeSvg(source, width, height, options)
    }

    @Throws(IOException::class)
    fun decodeSvg(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            // Int.MIN_VALUE is Glide's value for keeping the original size, so in that case the
            // dimension keeps the document's own value.
            if (width != Int.MIN_VALUE) {
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                svg.setDocumentHeight(height.toFloat())
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse errors become an IOException, the type that decode declares.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    fun acceptsStream(source: InputStream, options: Options): Boolean {
        return true
    }
}
