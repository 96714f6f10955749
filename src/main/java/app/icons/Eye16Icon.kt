/*
 * Builds a 16 by 16 black eye icon as an ImageVector on first read and returns that same instance
 * afterwards. The getter checks the file-private cachedIcon and builds only when it is null: a
 * viewport-sized clip group holding two filled paths, a ring and an almond outline. It then stores
 * and returns the result.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Cached ImageVector instance to prevent recreation on every access
private var cachedIcon: ImageVector? = null

/**
 * The receiver is never read, so every ResourceHolder gets the one cached instance.
 */
val ResourceHolder.Eye16: ImageVector
    get() =
        cachedIcon
            ?: run {
                val size = 16f
                val sizeDp = size.dp

                // Create the ImageVector using the builder pattern
                val builder = ImageVector.Builder(
                    name = "Eye16",
                    defaultWidth = sizeDp,
                    defaultHeight = sizeDp,
                    viewportWidth = size,
                    viewportHeight = size
                )

                with(builder) {
                    // Group clipped to the whole viewport (0|0 → 16|16)
                    group(
                        clipPathData = PathData {
                            // The clip covers 0,0 to 16,16, and the outline's tips reach x =
                            // -0.071 and 16.071, so those thin slivers are cut off here.
                            moveTo(0f, 0f)
                            horizontalLineToRelative(16f)
                            verticalLineToRelative(16f)
                            horizontalLineToRelative(-16f)
                            close()
                        }
                    ) {
                        // Pupil
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            pathFillType = PathFillType.NonZero
                        ) {
                            // A radius-2 circle about 8,8, traced bottom, left, top, right; the
                            // radius-3 circle after it runs the other way, so under NonZero the
                            // inner disc's winding cancels and only the band between radii 2 and 3
                            // is filled.
                            moveTo(8f, 10f)
                            curveTo(6.896f, 10f, 6f, 9.105f, 6f, 8f)
                            curveTo(6f, 6.895f, 6.896f, 6f, 8f, 6f)
                            curveTo(9.105f, 6f, 10f, 6.895f, 10f, 8f)
                            curveTo(10f, 9.105f, 9.105f, 10f, 8f, 10f)
                            close()
                            moveTo(8f, 11f)
                            curveTo(9.657f, 11f, 11f, 9.657f, 11f, 8f)
                            curveTo(11f, 6.343f, 9.657f, 5f, 8f, 5f)
                            curveTo(6.343f, 5f, 5f, 6.343f, 5f, 8f)
                            curveTo(5f, 9.657f, 6.343f, 11f, 8f, 11f)
                            close()
                        }

                        // Eye outline
                        path(
                            fill = SolidColor(Color(0xFF000000)),
                            pathFillType = PathFillType.NonZero
                        ) {
                            // Inner almond from tip 14.985,8 through 8,12, 1.015,8 and 8,4. The
                            // larger almond after it, spanning y 3 to 13, runs the opposite way,
                            // so NonZero fills only the one-unit-thick rim between them.
                            moveTo(14.985f, 8f)
                            curveTo(13.119f, 10.347f, 10.728f, 12f, 8f, 12f)
                            curveTo(5.272f, 12f, 2.881f, 10.347f, 1.015f, 8f)
                            curveTo(2.881f, 5.653f, 5.272f, 4f, 8f, 4f)
                            curveTo(10.728f, 4f, 13.119f, 5.653f, 14.985f, 8f)
                            close()
                            moveTo(15.803f, 8.578f)
                            // Rounds the right tip, bulging from y 8.578 to 7.422 out to x 16.071;
                            // a matching curve does the same on the left.
                            curveTo(16.071f, 8.239f, 16.071f, 7.761f, 15.803f, 7.422f)
                            curveTo(13.838f, 4.933f, 11.177f, 3f, 8f, 3f)
                            curveTo(4.824f, 3f, 2.162f, 4.933f, 0.197f, 7.422f)
                            curveTo(-0.071f, 7.761f, -0.071f, 8.239f, 0.197f, 8.578f)
                            curveTo(2.162f, 11.067f, 4.824f, 13f, 8f, 13f)
                            curveTo(11.177f, 13f, 13.838f, 11.067f, 15.803f, 8.578f)
                            close()
                        }
                    }
                }

                // Build the final ImageVector
                val icon = builder.build()
                // Stored before returning, so later reads take the cachedIcon branch and skip the
                // builder.
                cachedIcon = icon
                icon
            }
