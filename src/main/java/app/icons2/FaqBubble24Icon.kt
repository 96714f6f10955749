/*
 * Builds a 24 by 24 dp vector image of a rounded bubble with a tail on its lower edge, plus a
 * small round dot and a curved hook shape inside it, all in opaque black. The result is kept in a
 * private file-level slot. The first read of the property builds the vector and stores it through
 * also, and later reads return the cached instance without touching the builder. All three shapes
 * are subpaths of one path, so they share a single fill and fill rule.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * Holds the vector after the first build and stays null until the getter has run once.
 */
private var _faqBubble24: ImageVector? = null

public val ResourceHolderNested.FaqBubble24: ImageVector
    get() {
        // The viewport matches the default size, so one path unit equals one dp when drawn at 24
        // dp.
        return _faqBubble24 ?: ImageVector.Builder(
            name = "Solid.FaqBubble24",
            defaultWidth = Dp(24f),
            defaultHeight = Dp(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Outer outline, traced clockwise on screen: it runs along the top edge and
                    // down the right side, then the tail dips to y 22, rises back to the bottom
                    // edge at y 18, and the path continues up the left side to the start.
                    moveTo(17.5f, 4f)
                    // Corners are quarter circles of radius 2.5 drawn as cubic curves. The control
                    // offset 1.3807 is 2.5 times the usual 0.5523 circle factor, so for example
                    // 18.8807 = 17.5 + 1.3807.
                    curveTo(18.8807f, 4f, 20f, 5.1193f, 20f, 6.5f)
                    lineTo(20f, 15.5f)
                    curveTo(20f, 16.7095f, 19.1411f, 17.7184f, 18f, 17.95f)
                    lineTo(18f, 20.5f)
                    curveTo(18f, 21.3284f, 17.3284f, 22f, 16.5f, 22f)
                    curveTo(16.0279f, 22f, 15.5833f, 21.7777f, 15.3f, 21.4f)
                    lineTo(12.75f, 18f)
                    lineTo(5.5f, 18f)
                    curveTo(4.1193f, 18f, 3f, 16.8807f, 3f, 15.5f)
                    lineTo(3f, 6.5f)
                    curveTo(3f, 5.1193f, 4.1193f, 4f, 5.5f, 4f)
                    lineTo(17.5f, 4f)
                    close()
                    // The dot is traced top, left, bottom, right, which turns the opposite way
                    // from the outer outline. Under the default non-zero fill rule it is therefore
                    // cut out of the bubble rather than painted over it.
                    moveTo(11.71f, 13.06f)
                    curveTo(11.4967f, 13.06f, 11.32f, 13.1317f, 11.18f, 13.275f)
                    curveTo(11.04f, 13.4183f, 10.97f, 13.5967f, 10.97f, 13.81f)
                    curveTo(10.97f, 14.0233f, 11.04f, 14.2017f, 11.18f, 14.345f)
                    curveTo(11.32f, 14.4883f, 11.4967f, 14.56f, 11.71f, 14.56f)
                    curveTo(11.9167f, 14.56f, 12.0917f, 14.4883f, 12.235f, 14.345f)
                    curveTo(12.3783f, 14.2017f, 12.45f, 14.0233f, 12.45f, 13.81f)
                    curveTo(12.45f, 13.5967f, 12.38f, 13.4183f, 12.24f, 13.275f)
                    curveTo(12.1f, 13.1317f, 11.9233f, 13.06f, 11.71f, 13.06f)
                    close()
                    // The hook also starts at its top and turns opposite to the outer outline, so
                    // it too shows as a gap in the fill. Each of its short absolute curves ends
                    // exactly where the next one begins.
                    moveTo(11.85f, 7.37f)
                    curveTo(11.4633f, 7.37f, 11.08f, 7.4383f, 10.7f, 7.575f)
                    curveTo(10.32f, 7.7117f, 9.99f, 7.9f, 9.71f, 8.14f)
                    curveTo(9.55f, 8.26f, 9.47f, 8.4167f, 9.47f, 8.61f)
                    curveTo(9.47f, 8.75f, 9.5117f, 8.8717f, 9.595f, 8.975f)
                    curveTo(9.6783f, 9.0783f, 9.7767f, 9.13f, 9.89f, 9.13f)
                    curveTo(9.9967f, 9.13f, 10.1333f, 9.0833f, 10.3f, 8.99f)
                    curveTo(10.5933f, 8.7967f, 10.85f, 8.6483f, 11.07f, 8.545f)
                    curveTo(11.29f, 8.4417f, 11.52f, 8.39f, 11.76f, 8.39f)
                    curveTo(12.04f, 8.39f, 12.2617f, 8.455f, 12.425f, 8.585f)
                    curveTo(12.5883f, 8.715f, 12.67f, 8.89f, 12.67f, 9.11f)
                    curveTo(12.67f, 9.31f, 12.6233f, 9.49f, 12.53f, 9.65f)
                    curveTo(12.4367f, 9.81f, 12.29f, 10.01f, 12.09f, 10.25f)
                    curveTo(11.8367f, 10.55f, 11.6433f, 10.8267f, 11.51f, 11.08f)
                    curveTo(11.3767f, 11.3333f, 11.31f, 11.6433f, 11.31f, 12.01f)
                    curveTo(11.31f, 12.15f, 11.345f, 12.26f, 11.415f, 12.34f)
                    curveTo(11.485f, 12.42f, 11.5767f, 12.46f, 11.69f, 12.46f)
                    curveTo(11.7967f, 12.46f, 11.885f, 12.4317f, 11.955f, 12.375f)
                    curveTo(12.025f, 12.3183f, 12.07f, 12.2367f, 12.09f, 12.13f)
                    curveTo(12.1233f, 11.89f, 12.2083f, 11.675f, 12.345f, 11.485f)
                    curveTo(12.4817f, 11.295f, 12.6867f, 11.06f, 12.96f, 10.78f)
                    // The hook's only straight segment, a short join between two curves on its
                    // right side.
                    lineTo(13.1428f, 10.5918f)
                    curveTo(13.3743f, 10.3459f, 13.5567f, 10.1203f, 13.69f, 9.915f)
                    curveTo(13.8567f, 9.6583f, 13.94f, 9.3567f, 13.94f, 9.01f)
                    curveTo(13.94f, 8.69f, 13.8517f, 8.4067f, 13.675f, 8.16f)
                    curveTo(13.4983f, 7.9133f, 13.2517f, 7.72f, 12.935f, 7.58f)
                    curveTo(12.6183f, 7.44f, 12.2567f, 7.37f, 11.85f, 7.37f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build().also { _faqBubble24 = it }
    }
