/*
 * Builds a two-bubble chat icon as a 24×24 dp ImageVector the first time this ResourceHolder
 * extension is read, and keeps it in a private file-level field. Later reads return that stored
 * vector. The getter checks the field and, while it is empty, builds one black-filled path and
 * stores it. It then returns the field.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The getter never reads its receiver, which only makes the property callable on ResourceHolder;
 * the suppression silences the warning that results.
 */
@Suppress("UnusedReceiverParameter")
val ResourceHolder.Bubbles24: ImageVector
    get() {
        // Once the field holds a vector, the builder and path below are skipped and the stored
        // instance is returned.
        if (_bubbles24 != null) return _bubbles24!!

        // The viewport matches the default size, so one path unit is one dp at that size; every
        // coordinate below lies between 1.25 and 22.75.
        _bubbles24 = ImageVector.Builder(
            name = "Bubbles24",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The outer contour traces both bubbles as one outline. It covers the front bubble
                // with its tail at lower right (reaching y 21), then the rear bubble with its tail
                // at lower left. The stroke is 1.5 wide, for example x 22.75 outside against 21.25
                // inside.
                moveTo(14.4172f, 7.25f)
                lineTo(18.0f, 7.25f)
                curveTo(20.6234f, 7.25f, 22.75f, 9.3766f, 22.75f, 12.0f)
                lineTo(22.75f, 13.0f)
                curveTo(22.75f, 14.5631f, 21.9881f, 15.9941f, 20.75f, 16.8735f)
                lineTo(20.75f, 20.0f)
                curveTo(20.75f, 20.6682f, 19.9421f, 21.0028f, 19.4697f, 20.5303f)
                lineTo(16.6893f, 17.75f)
                lineTo(14.0f, 17.75f)
                curveTo(11.9946f, 17.75f, 10.2795f, 16.5073f, 9.5828f, 14.75f)
                lineTo(7.3107f, 14.75f)
                lineTo(4.5303f, 17.5303f)
                curveTo(4.0579f, 18.0028f, 3.25f, 17.6682f, 3.25f, 17.0f)
                lineTo(3.25f, 13.8735f)
                curveTo(2.0119f, 12.9941f, 1.25f, 11.5631f, 1.25f, 10.0f)
                lineTo(1.25f, 9.0f)
                curveTo(1.25f, 6.3766f, 3.3766f, 4.25f, 6.0f, 4.25f)
                lineTo(10.0f, 4.25f)
                curveTo(12.0054f, 4.25f, 13.7205f, 5.4927f, 14.4172f, 7.25f)
                close()
                // This subpath runs opposite to the outer contour, so the default non-zero fill
                // leaves the rear bubble's interior empty. It stops at x 9.25, which keeps a
                // 1.5-wide filled band (9.25 to 10.75) between this hole and the front bubble's
                // hole.
                moveTo(12.8272f, 7.3959f)
                curveTo(12.2683f, 6.413f, 11.2116f, 5.75f, 10.0f, 5.75f)
                lineTo(6.0f, 5.75f)
                curveTo(4.2051f, 5.75f, 2.75f, 7.2051f, 2.75f, 9.0f)
                lineTo(2.75f, 10.0f)
                curveTo(2.75f, 11.1741f, 3.3772f, 12.2382f, 4.3755f, 12.8157f)
                curveTo(4.6073f, 12.9497f, 4.75f, 13.1971f, 4.75f, 13.4649f)
                lineTo(4.75f, 15.1893f)
                lineTo(6.4697f, 13.4697f)
                curveTo(6.6103f, 13.329f, 6.8011f, 13.25f, 7.0f, 13.25f)
                lineTo(9.2565f, 13.25f)
                curveTo(9.2522f, 13.1672f, 9.25f, 13.0839f, 9.25f, 13.0f)
                lineTo(9.25f, 12.0f)
                curveTo(9.25f, 9.7814f, 10.771f, 7.9181f, 12.8272f, 7.3959f)
                lineTo(12.8272f, 7.3959f)
                close()
                // A second opposite-wound hole forms the front bubble's interior, including the
                // notch that opens into its tail down to (19.25, 18.1893).
                moveTo(17.5303f, 16.4697f)
                lineTo(19.25f, 18.1893f)
                lineTo(19.25f, 16.4649f)
                curveTo(19.25f, 16.1971f, 19.3927f, 15.9497f, 19.6245f, 15.8157f)
                curveTo(20.6228f, 15.2382f, 21.25f, 14.1741f, 21.25f, 13.0f)
                lineTo(21.25f, 12.0f)
                curveTo(21.25f, 10.2051f, 19.7949f, 8.75f, 18.0f, 8.75f)
                lineTo(14.0f, 8.75f)
                curveTo(12.2051f, 8.75f, 10.75f, 10.2051f, 10.75f, 12.0f)
                lineTo(10.75f, 13.0f)
                curveTo(10.75f, 14.7949f, 12.2051f, 16.25f, 14.0f, 16.25f)
                lineTo(17.0f, 16.25f)
                curveTo(17.1989f, 16.25f, 17.3897f, 16.329f, 17.5303f, 16.4697f)
                close()
            }
        }.build()

        return _bubbles24!!
    }

/**
 * The cache stays null until Bubbles24 is first read, and only that getter assigns it.
 */
@Suppress("ObjectPropertyName")
private var _bubbles24: ImageVector? = null
