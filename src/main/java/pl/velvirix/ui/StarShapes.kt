/*
 * Builds star outlines as lambdas from a side length to a new Path. The coordinates are fractions
 * of that length, so each path fits a size by size square. For example, size 100 puts the top
 * point at (50, 11.96).
 */
package pl.velvirix.ui

import androidx.compose.ui.graphics.Path

internal object StarShapes {

    /**
     * Draws the left half of the star: from the top straight down the centre line to the inner
     * bottom point, then round the left points and back to the top.
     */
    val shortStarPath = { size: Float ->
        Path().apply {
            moveTo(0.5f * size, 0.1196f * size)
            lineTo(0.5f * size, 0.7084f * size)
            lineTo(0.2528f * size, 0.8804f * size)
            lineTo(0.3400f * size, 0.5921f * size)
            lineTo(0.1000f * size, 0.4102f * size)
            lineTo(0.4011f * size, 0.4041f * size)
            lineTo(0.5000f * size, 0.1196f * size)
        }
    }

    /**
     * Traces all ten corners clockwise from the top and ends on the starting point without calling
     * close.
     */
    val fullStarPath = { size: Float ->
        Path().apply {
            moveTo(0.5000f * size, 0.1196f * size)
            lineTo(0.5989f * size, 0.4041f * size)
            lineTo(0.9000f * size, 0.4102f * size)
            lineTo(0.6600f * size, 0.5921f * size)
            lineTo(0.7472f * size, 0.8804f * size)
            lineTo(0.5000f * size, 0.7084f * size)
            lineTo(0.2528f * size, 0.8804f * size)
            lineTo(0.3400f * size, 0.5921f * size)
            lineTo(0.1000f * size, 0.4102f * size)
            lineTo(0.4011f * size, 0.4041f * size)
            lineTo(0.5000f * size, 0.1196f * size)
        }
    }

    /**
     * Draws the right half of the star as the mirror image of shortStarPath, returning up the
     * centre line.
     */
    val altStarPath = { size: Float ->
        Path().apply {
            moveTo(0.5000f * size, 0.1196f * size)
            lineTo(0.5989f * size, 0.4041f * size)
            lineTo(0.9000f * size, 0.4102f * size)
            lineTo(0.6600f * size, 0.5921f * size)
            lineTo(0.7472f * size, 0.8804f * size)
            lineTo(0.5000f * size, 0.7084f * size)
            lineTo(0.5000f * size, 0.1196f * size)
        }
    }
}
