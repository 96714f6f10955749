package pl.velvirix.lib_ui_common

import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgDecoder : f8.f_2 {
    override fun a(source: Any, options: f8.e_2): Boolean {
        // A source that is not an InputStream fails the cast with ClassCastException.
        return acceptsStream(source as InputStream, options)
    }

    @Throws(IOException::class)
    override fun b(source: Any, width: Int, height: Int, options: f8.e_2): h8.c_2 {
        return decodeSvg(source as InputStream, width, height, options)
    }

    @Throws(IOException::class)
    fun decodeSvg(source: InputStream, width: Int, height: Int, options: f8.e_2): h8.c_2 {
        try {
            val svg = SVG.l(source)
            // Int.MIN_VALUE leaves that dimension untouched; any other value, including zero, is
            // passed on.
            if (width != Int.MIN_VALUE) {
                svg.x(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                svg.u(height.toFloat())
            }
            return n8.d_2(svg)
        } catch (ex: SVGParseException) {
            // Parse errors surface as IOException; other exceptions pass through unwrapped.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }

    fun acceptsStream(source: InputStream, options: f8.e_2): Boolean {
        // Options are ignored; every stream is accepted.
        return true
    }
}
