/*
 * Lazily builds a 24 × 24 dp icon and exposes it as a ResourceHolder extension property. The icon
 * is a tag outline holding a small ring and a glyph, plus a band that runs parallel outside the
 * tag's right and lower edges. The getter returns the file-private cachedIcon when it is set.
 * Otherwise it builds one ImageVector with a single non-zero filled path, caches it and returns
 * it. Each outline and the ring pair an outer contour with an inner one wound the opposite way, so
 * only the band between them is filled.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A 24-unit viewport at 24 dp makes one path unit equal one dp at the default size.
 */
val ResourceHolder.RegularPrice24: ImageVector
    get() {
        // As in the other icon getters, !! is needed because a mutable top-level var is not
        // smart-cast.
        if (cachedIcon != null) return cachedIcon!!
        cachedIcon = ImageVector.Builder(
            name = "RegularPrice24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F
        ).apply {
            // No pathFillType is passed, so the builder's default, non-zero winding, applies.
            // Every hole depends on its inner contour running opposite to its outer one; reversing
            // the point order of either contour would fill that hole solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineMiter = 4.0F
            ) {
                // This is the offset band. Its outer edge runs from (20.939, 4.061) down x = 23
                // and along a diagonal to (9.708, 22.396). It then returns along an inner edge at
                // x = 21.971, so it is 23 − 21.971 = 1.029 units thick. The paired curves at both
                // ends form rounded caps of radius about 0.515. The band's diagonal lies near x +
                // y = 33.5, beyond the tag's outer diagonal near 29.9, so the two never overlap.
                moveTo(20.939F, 4.061F)
                curveTo(21.486F, 4.061F, 22.01F, 4.279F, 22.396F, 4.666F)
                curveTo(22.74F, 5.01F, 22.95F, 5.463F, 22.992F, 5.943F)
                lineTo(23.0F, 6.125F)
                verticalLineTo(11.149F)
                curveTo(23.0F, 11.635F, 22.828F, 12.104F, 22.519F, 12.474F)
                lineTo(22.396F, 12.608F)
                lineTo(12.623F, 22.396F)
                curveTo(11.818F, 23.201F, 10.513F, 23.201F, 9.708F, 22.396F)
                curveTo(9.507F, 22.194F, 9.507F, 21.868F, 9.708F, 21.667F)
                curveTo(9.909F, 21.466F, 10.235F, 21.466F, 10.436F, 21.667F)
                curveTo(10.807F, 22.039F, 11.393F, 22.068F, 11.798F, 21.753F)
                lineTo(11.895F, 21.667F)
                lineTo(21.669F, 11.879F)
                curveTo(21.83F, 11.718F, 21.932F, 11.509F, 21.962F, 11.285F)
                lineTo(21.971F, 11.149F)
                verticalLineTo(6.125F)
                curveTo(21.971F, 5.851F, 21.862F, 5.588F, 21.669F, 5.394F)
                curveTo(21.507F, 5.233F, 21.298F, 5.13F, 21.075F, 5.101F)
                lineTo(20.939F, 5.092F)
                curveTo(20.655F, 5.092F, 20.424F, 4.861F, 20.424F, 4.576F)
                curveTo(20.424F, 4.292F, 20.655F, 4.061F, 20.939F, 4.061F)
                close()
                // The glyph is one closed contour with short stems near (11.8, 10.2) and (7.1,
                // 14.8), lying parallel to the tag's long diagonal edges. It sits inside the tag's
                // hole, where the winding count is zero, so it is filled whichever direction it is
                // traced.
                moveTo(11.806F, 9.865F)
                curveTo(11.908F, 9.863F, 12.001F, 9.903F, 12.083F, 9.986F)
                curveTo(12.166F, 10.069F, 12.207F, 10.161F, 12.205F, 10.264F)
                curveTo(12.203F, 10.367F, 12.161F, 10.459F, 12.078F, 10.542F)
                lineTo(11.744F, 10.877F)
                curveTo(12.06F, 11.287F, 12.242F, 11.731F, 12.288F, 12.21F)
                curveTo(12.31F, 12.361F, 12.269F, 12.489F, 12.164F, 12.593F)
                curveTo(12.089F, 12.669F, 12.0F, 12.713F, 11.898F, 12.726F)
                curveTo(11.795F, 12.738F, 11.713F, 12.714F, 11.652F, 12.653F)
                curveTo(11.62F, 12.62F, 11.594F, 12.583F, 11.574F, 12.542F)
                curveTo(11.554F, 12.501F, 11.535F, 12.439F, 11.517F, 12.356F)
                curveTo(11.474F, 12.104F, 11.413F, 11.886F, 11.334F, 11.703F)
                curveTo(11.255F, 11.519F, 11.126F, 11.337F, 10.946F, 11.157F)
                curveTo(10.723F, 10.934F, 10.496F, 10.806F, 10.264F, 10.771F)
                curveTo(10.033F, 10.737F, 9.83F, 10.807F, 9.658F, 10.979F)
                curveTo(9.539F, 11.098F, 9.481F, 11.232F, 9.483F, 11.381F)
                curveTo(9.484F, 11.531F, 9.523F, 11.683F, 9.599F, 11.838F)
                curveTo(9.674F, 11.992F, 9.785F, 12.194F, 9.933F, 12.442F)
                curveTo(10.13F, 12.77F, 10.278F, 13.05F, 10.375F, 13.284F)
                curveTo(10.472F, 13.518F, 10.509F, 13.763F, 10.488F, 14.018F)
                curveTo(10.466F, 14.274F, 10.337F, 14.52F, 10.1F, 14.758F)
                curveTo(9.812F, 15.046F, 9.47F, 15.189F, 9.073F, 15.187F)
                curveTo(8.676F, 15.185F, 8.283F, 15.04F, 7.895F, 14.752F)
                lineTo(7.556F, 15.092F)
                curveTo(7.473F, 15.175F, 7.38F, 15.217F, 7.278F, 15.219F)
                curveTo(7.176F, 15.221F, 7.083F, 15.181F, 7.0F, 15.098F)
                curveTo(6.918F, 15.015F, 6.877F, 14.922F, 6.879F, 14.82F)
                curveTo(6.881F, 14.717F, 6.923F, 14.625F, 7.006F, 14.542F)
                lineTo(7.335F, 14.213F)
                curveTo(7.148F, 13.99F, 6.991F, 13.747F, 6.866F, 13.484F)
                curveTo(6.74F, 13.221F, 6.663F, 12.964F, 6.634F, 12.712F)
                curveTo(6.62F, 12.633F, 6.623F, 12.564F, 6.645F, 12.507F)
                curveTo(6.666F, 12.449F, 6.706F, 12.392F, 6.763F, 12.334F)
                curveTo(6.839F, 12.259F, 6.928F, 12.215F, 7.03F, 12.202F)
                curveTo(7.132F, 12.189F, 7.212F, 12.212F, 7.27F, 12.269F)
                curveTo(7.306F, 12.305F, 7.333F, 12.345F, 7.351F, 12.388F)
                curveTo(7.369F, 12.431F, 7.389F, 12.493F, 7.41F, 12.572F)
                curveTo(7.468F, 12.845F, 7.551F, 13.087F, 7.661F, 13.298F)
                curveTo(7.77F, 13.508F, 7.913F, 13.702F, 8.089F, 13.878F)
                curveTo(8.33F, 14.119F, 8.563F, 14.259F, 8.787F, 14.296F)
                curveTo(9.012F, 14.334F, 9.212F, 14.265F, 9.388F, 14.088F)
                curveTo(9.493F, 13.984F, 9.541F, 13.863F, 9.534F, 13.727F)
                curveTo(9.527F, 13.59F, 9.488F, 13.449F, 9.418F, 13.303F)
                curveTo(9.348F, 13.157F, 9.241F, 12.962F, 9.097F, 12.717F)
                curveTo(8.896F, 12.379F, 8.746F, 12.09F, 8.647F, 11.851F)
                curveTo(8.548F, 11.612F, 8.51F, 11.359F, 8.531F, 11.093F)
                curveTo(8.553F, 10.826F, 8.686F, 10.571F, 8.93F, 10.326F)
                curveTo(9.221F, 10.035F, 9.573F, 9.891F, 9.987F, 9.894F)
                curveTo(10.4F, 9.898F, 10.801F, 10.044F, 11.189F, 10.332F)
                lineTo(11.528F, 9.991F)
                curveTo(11.611F, 9.909F, 11.703F, 9.866F, 11.806F, 9.865F)
                close()
                // The tag's outer contour runs clockwise on screen. It follows the top edge at y =
                // 2 from x 12.835 to 17.852 and the right edge at x = 19.913 down to y 9.088. It
                // then takes a long diagonal to the bottom corner near (6.7, 20.4), a short
                // diagonal to the left corner near x 1, and a long diagonal back up. Cubic curves
                // round each corner.
                moveTo(17.852F, 2.0F)
                curveTo(18.938F, 2.0F, 19.828F, 2.842F, 19.907F, 3.91F)
                lineTo(19.913F, 4.064F)
                verticalLineTo(9.088F)
                curveTo(19.913F, 9.574F, 19.741F, 10.043F, 19.431F, 10.413F)
                lineTo(19.309F, 10.547F)
                lineTo(9.535F, 20.334F)
                curveTo(8.773F, 21.098F, 7.561F, 21.138F, 6.752F, 20.455F)
                lineTo(6.621F, 20.334F)
                lineTo(1.604F, 15.311F)
                curveTo(0.841F, 14.547F, 0.801F, 13.334F, 1.483F, 12.523F)
                lineTo(1.604F, 12.392F)
                lineTo(11.377F, 2.604F)
                curveTo(11.721F, 2.26F, 12.173F, 2.05F, 12.654F, 2.008F)
                lineTo(12.835F, 2.0F)
                horizontalLineTo(17.852F)
                close()
                // The inner contour runs counter-clockwise from (17.852, 3.031), following the
                // outer contour 3.031 − 2 = 1.031 units inside it. The windings +1 and −1 cancel
                // within it, leaving only the border filled.
                moveTo(17.852F, 3.031F)
                horizontalLineTo(12.835F)
                curveTo(12.607F, 3.031F, 12.387F, 3.106F, 12.208F, 3.243F)
                lineTo(12.105F, 3.333F)
                lineTo(2.331F, 13.121F)
                curveTo(1.959F, 13.493F, 1.931F, 14.079F, 2.245F, 14.484F)
                lineTo(2.331F, 14.582F)
                lineTo(7.348F, 19.606F)
                curveTo(7.72F, 19.978F, 8.305F, 20.007F, 8.71F, 19.692F)
                lineTo(8.807F, 19.606F)
                lineTo(18.581F, 9.818F)
                curveTo(18.743F, 9.657F, 18.845F, 9.447F, 18.875F, 9.223F)
                lineTo(18.883F, 9.088F)
                verticalLineTo(4.064F)
                curveTo(18.883F, 3.534F, 18.485F, 3.097F, 17.972F, 3.037F)
                lineTo(17.852F, 3.031F)
                close()
                // This is a radius-2 circle centred at (15, 7), built from four cubic curves whose
                // handles sit 1.105 out, about 0.5523 × 2, the usual quarter-circle factor. It
                // runs clockwise and sits where the tag's winding is zero, so it fills to +1. The
                // next contour, a radius-1 circle with 0.552 handles traced the other way, brings
                // the centre back to 0, leaving a ring one unit wide.
                moveTo(15.0F, 5.0F)
                curveTo(16.105F, 5.0F, 17.0F, 5.895F, 17.0F, 7.0F)
                curveTo(17.0F, 8.105F, 16.105F, 9.0F, 15.0F, 9.0F)
                curveTo(13.895F, 9.0F, 13.0F, 8.105F, 13.0F, 7.0F)
                curveTo(13.0F, 5.895F, 13.895F, 5.0F, 15.0F, 5.0F)
                close()
                moveTo(15.0F, 6.0F)
                curveTo(14.448F, 6.0F, 14.0F, 6.448F, 14.0F, 7.0F)
                curveTo(14.0F, 7.552F, 14.448F, 8.0F, 15.0F, 8.0F)
                curveTo(15.552F, 8.0F, 16.0F, 7.552F, 16.0F, 7.0F)
                curveTo(16.0F, 6.448F, 15.552F, 6.0F, 15.0F, 6.0F)
                close()
            }
        }.build()
        return cachedIcon!!
    }

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null
