/*
 * Defines a 24 by 24 dp vector image: one black-filled path made of four closed contours, namely
 * an eight-toothed outer outline, an inner outline that follows it, and two concentric circles.
 * The extension getter first checks a file-level cache. Only when the cache is empty does it run
 * the ImageVector builder, which turns the nodes a PathBuilder records into a single path and
 * stores the built result. The getter never reads its receiver, so every receiver gets the same
 * cached instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Holds the built image after the first read of Settings24 and is null until then. It is top-level
 * and file-private, so there is one slot for the whole process, not one per receiver.
 */
private var cachedIcon: ImageVector? = null

public val ResourceHolder.Settings24: ImageVector
    get() {
        // Once an image has been stored, later reads skip all path construction and return that
        // same object, so repeated reads compare equal by identity.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The viewport is 24 by 24 units and the default size is 24 by 24 dp, so at default size
        // one path unit maps to one dp; drawn at 48 dp, each unit becomes 2 dp. Setting autoMirror
        // to false keeps the image unflipped in right-to-left layouts.
        cachedIcon = ImageVector.Builder(
            name = "Settings24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24F,
            viewportHeight = 24F,
            autoMirror = false,
        ).apply {
            // Only one path is added, so all four contours share one fill and one fill rule. Which
            // areas end up filled depends on each contour's winding direction under
            // DefaultFillType, the non-zero rule.
            addPath(
                pathData = PathBuilder()
                    .apply {
                        // First contour: the outer outline. It starts at the left corner of the
                        // top tooth and runs clockwise on screen, where y grows downward, because
                        // the next curve ends to the right at (14.0537, 3.2301). The coordinates
                        // are symmetric about the centre (12, 12); for example, 9.9463 + 14.0537 =
                        // 24.
                        moveTo(9.9463F, 3.2301F)
                        // Each tooth uses the same order of curves: a shallow curve across the
                        // tip, one down the side to the base at (14.3562, 5.4069), a short concave
                        // curve along the valley to (14.9961, 5.6716), and one up the side of the
                        // next tooth.
                        curveTo(10.4099F, 2.9233F, 13.5901F, 2.9233F, 14.0537F, 3.2301F)
                        curveTo(14.4565F, 3.4967F, 14.5026F, 4.1142F, 14.3562F, 5.4069F)
                        curveTo(14.5736F, 5.4844F, 14.7872F, 5.5727F, 14.9961F, 5.6716F)
                        curveTo(15.8065F, 4.6543F, 16.2757F, 4.2502F, 16.7491F, 4.3465F)
                        // The diagonal teeth repeat the top tooth rotated by 45 degrees about (12,
                        // 12). For example, (14.0537, 3.2301) turned 45 degrees lands at about
                        // (19.653, 7.251), which is this curve's end point.
                        curveTo(17.2938F, 4.4574F, 19.5426F, 6.7062F, 19.6535F, 7.2509F)
                        curveTo(19.7498F, 7.7243F, 19.3457F, 8.1935F, 18.3284F, 9.0039F)
                        curveTo(18.4273F, 9.2128F, 18.5156F, 9.4264F, 18.5931F, 9.6438F)
                        curveTo(19.8858F, 9.4974F, 20.5033F, 9.5435F, 20.7699F, 9.9463F)
                        curveTo(21.0767F, 10.4099F, 21.0767F, 13.5901F, 20.7699F, 14.0537F)
                        curveTo(20.5033F, 14.4565F, 19.8858F, 14.5026F, 18.5931F, 14.3562F)
                        curveTo(18.5156F, 14.5736F, 18.4273F, 14.7872F, 18.3284F, 14.9961F)
                        curveTo(19.3457F, 15.8065F, 19.7498F, 16.2757F, 19.6535F, 16.7491F)
                        curveTo(19.5426F, 17.2938F, 17.2938F, 19.5426F, 16.7491F, 19.6535F)
                        curveTo(16.2757F, 19.7498F, 15.8065F, 19.3457F, 14.9961F, 18.3284F)
                        curveTo(14.7872F, 18.4273F, 14.5736F, 18.5156F, 14.3562F, 18.5931F)
                        curveTo(14.5026F, 19.8858F, 14.4565F, 20.5033F, 14.0537F, 20.7699F)
                        curveTo(13.5901F, 21.0767F, 10.4099F, 21.0767F, 9.9463F, 20.7699F)
                        curveTo(9.5435F, 20.5033F, 9.4974F, 19.8858F, 9.6438F, 18.5931F)
                        curveTo(9.4264F, 18.5156F, 9.2128F, 18.4273F, 9.0039F, 18.3284F)
                        curveTo(8.1935F, 19.3457F, 7.7243F, 19.7498F, 7.2509F, 19.6535F)
                        curveTo(6.7062F, 19.5426F, 4.4574F, 17.2938F, 4.3465F, 16.7491F)
                        curveTo(4.2502F, 16.2757F, 4.6543F, 15.8065F, 5.6716F, 14.9961F)
                        curveTo(5.5727F, 14.7872F, 5.4844F, 14.5736F, 5.4069F, 14.3562F)
                        curveTo(4.1142F, 14.5026F, 3.4967F, 14.4565F, 3.2301F, 14.0537F)
                        curveTo(2.9233F, 13.5901F, 2.9233F, 10.4099F, 3.2301F, 9.9463F)
                        curveTo(3.4967F, 9.5435F, 4.1142F, 9.4974F, 5.4069F, 9.6438F)
                        curveTo(5.4844F, 9.4264F, 5.5727F, 9.2128F, 5.6716F, 9.0039F)
                        curveTo(4.6543F, 8.1935F, 4.2502F, 7.7243F, 4.3465F, 7.2509F)
                        curveTo(4.4574F, 6.7062F, 6.7062F, 4.4574F, 7.2509F, 4.3465F)
                        curveTo(7.7243F, 4.2502F, 8.1935F, 4.6543F, 9.0039F, 5.6716F)
                        curveTo(9.2128F, 5.5727F, 9.4264F, 5.4844F, 9.6438F, 5.4069F)
                        curveTo(9.4974F, 4.1142F, 9.5435F, 3.4967F, 9.9463F, 3.2301F)
                        close()
                        // Second contour: an inner outline with the same eight teeth, set about
                        // 0.8 units inside the first (its top edge is at y 4.0436, against
                        // 3.2301). It runs counter-clockwise on screen and heads left from the top
                        // toward (7.3722, 5.3758). Against the clockwise outer outline this gives
                        // a winding of zero inside it, so only the band between the two outlines
                        // is filled and the middle stays empty.
                        moveTo(10.5745F, 4.2743F)
                        curveTo(10.5695F, 4.5976F, 10.6063F, 5.0725F, 10.6857F, 5.6923F)
                        curveTo(10.7171F, 5.9369F, 10.5655F, 6.1678F, 10.3286F, 6.2363F)
                        curveTo(9.904F, 6.3589F, 9.494F, 6.5283F, 9.1058F, 6.7423F)
                        curveTo(8.8899F, 6.8612F, 8.6196F, 6.8051F, 8.4688F, 6.6101F)
                        curveTo(8.0868F, 6.1158F, 7.7771F, 5.7541F, 7.545F, 5.5291F)
                        curveTo(7.478F, 5.4641F, 7.4198F, 5.4129F, 7.3722F, 5.3758F)
                        curveTo(7.0124F, 5.6533F, 5.6533F, 7.0124F, 5.3758F, 7.3722F)
                        curveTo(5.4129F, 7.4198F, 5.4641F, 7.478F, 5.5291F, 7.545F)
                        curveTo(5.7541F, 7.7771F, 6.1158F, 8.0868F, 6.6101F, 8.4688F)
                        curveTo(6.8051F, 8.6196F, 6.8612F, 8.8899F, 6.7423F, 9.1058F)
                        curveTo(6.5283F, 9.494F, 6.3589F, 9.904F, 6.2363F, 10.3286F)
                        curveTo(6.1678F, 10.5655F, 5.9369F, 10.7171F, 5.6923F, 10.6857F)
                        curveTo(5.0725F, 10.6063F, 4.5976F, 10.5695F, 4.2743F, 10.5745F)
                        curveTo(4.181F, 10.576F, 4.1035F, 10.5809F, 4.0436F, 10.5883F)
                        curveTo(3.9855F, 11.039F, 3.9855F, 12.961F, 4.0436F, 13.4117F)
                        curveTo(4.1035F, 13.4191F, 4.181F, 13.424F, 4.2743F, 13.4255F)
                        curveTo(4.5976F, 13.4305F, 5.0725F, 13.3937F, 5.6923F, 13.3143F)
                        curveTo(5.9369F, 13.2829F, 6.1678F, 13.4345F, 6.2363F, 13.6714F)
                        curveTo(6.3589F, 14.096F, 6.5283F, 14.506F, 6.7423F, 14.8942F)
                        curveTo(6.8612F, 15.1101F, 6.8051F, 15.3804F, 6.6101F, 15.5312F)
                        curveTo(6.1158F, 15.9132F, 5.7541F, 16.2229F, 5.5291F, 16.455F)
                        curveTo(5.4641F, 16.522F, 5.4129F, 16.5802F, 5.3758F, 16.6278F)
                        curveTo(5.6533F, 16.9876F, 7.0124F, 18.3467F, 7.3722F, 18.6242F)
                        curveTo(7.4198F, 18.5871F, 7.478F, 18.5359F, 7.545F, 18.4709F)
                        curveTo(7.7771F, 18.2459F, 8.0868F, 17.8842F, 8.4688F, 17.3899F)
                        curveTo(8.6196F, 17.1949F, 8.8899F, 17.1388F, 9.1058F, 17.2577F)
                        curveTo(9.494F, 17.4717F, 9.904F, 17.6411F, 10.3286F, 17.7637F)
                        curveTo(10.5655F, 17.8322F, 10.7171F, 18.0631F, 10.6857F, 18.3077F)
                        curveTo(10.6063F, 18.9275F, 10.5695F, 19.4024F, 10.5745F, 19.7257F)
                        curveTo(10.576F, 19.819F, 10.5809F, 19.8965F, 10.5883F, 19.9564F)
                        curveTo(11.039F, 20.0145F, 12.961F, 20.0145F, 13.4117F, 19.9564F)
                        curveTo(13.4191F, 19.8965F, 13.424F, 19.819F, 13.4255F, 19.7257F)
                        curveTo(13.4305F, 19.4024F, 13.3937F, 18.9275F, 13.3143F, 18.3077F)
                        curveTo(13.2829F, 18.0631F, 13.4345F, 17.8322F, 13.6714F, 17.7637F)
                        curveTo(14.096F, 17.6411F, 14.506F, 17.4717F, 14.8942F, 17.2577F)
                        curveTo(15.1101F, 17.1388F, 15.3804F, 17.1949F, 15.5312F, 17.3899F)
                        curveTo(15.9132F, 17.8842F, 16.2229F, 18.2459F, 16.455F, 18.4709F)
                        curveTo(16.522F, 18.5359F, 16.5802F, 18.5871F, 16.6278F, 18.6242F)
                        curveTo(16.9876F, 18.3467F, 18.3467F, 16.9876F, 18.6242F, 16.6278F)
                        curveTo(18.5871F, 16.5802F, 18.5359F, 16.522F, 18.4709F, 16.455F)
                        curveTo(18.2459F, 16.2229F, 17.8842F, 15.9132F, 17.3899F, 15.5312F)
                        curveTo(17.1949F, 15.3804F, 17.1388F, 15.1101F, 17.2577F, 14.8942F)
                        curveTo(17.4717F, 14.506F, 17.6411F, 14.096F, 17.7637F, 13.6714F)
                        curveTo(17.8322F, 13.4345F, 18.0631F, 13.2829F, 18.3077F, 13.3143F)
                        curveTo(18.9275F, 13.3937F, 19.4024F, 13.4305F, 19.7257F, 13.4255F)
                        curveTo(19.819F, 13.424F, 19.8965F, 13.4191F, 19.9564F, 13.4117F)
                        curveTo(20.0145F, 12.961F, 20.0145F, 11.039F, 19.9564F, 10.5883F)
                        curveTo(19.8965F, 10.5809F, 19.819F, 10.576F, 19.7257F, 10.5745F)
                        curveTo(19.4024F, 10.5695F, 18.9275F, 10.6063F, 18.3077F, 10.6857F)
                        curveTo(18.0631F, 10.7171F, 17.8322F, 10.5655F, 17.7637F, 10.3286F)
                        curveTo(17.6411F, 9.904F, 17.4717F, 9.494F, 17.2577F, 9.1058F)
                        curveTo(17.1388F, 8.8899F, 17.1949F, 8.6196F, 17.3899F, 8.4688F)
                        curveTo(17.8842F, 8.0868F, 18.2459F, 7.7771F, 18.4709F, 7.545F)
                        curveTo(18.5359F, 7.478F, 18.5871F, 7.4198F, 18.6242F, 7.3722F)
                        curveTo(18.3467F, 7.0124F, 16.9876F, 5.6533F, 16.6278F, 5.3758F)
                        curveTo(16.5802F, 5.4129F, 16.522F, 5.4641F, 16.455F, 5.5291F)
                        curveTo(16.2229F, 5.7541F, 15.9132F, 6.1158F, 15.5312F, 6.6101F)
                        curveTo(15.3804F, 6.8051F, 15.1101F, 6.8612F, 14.8942F, 6.7423F)
                        curveTo(14.506F, 6.5283F, 14.096F, 6.3589F, 13.6714F, 6.2363F)
                        curveTo(13.4345F, 6.1678F, 13.2829F, 5.9369F, 13.3143F, 5.6923F)
                        curveTo(13.3937F, 5.0725F, 13.4305F, 4.5976F, 13.4255F, 4.2743F)
                        curveTo(13.424F, 4.181F, 13.4191F, 4.1035F, 13.4117F, 4.0436F)
                        curveTo(12.961F, 3.9855F, 11.039F, 3.9855F, 10.5883F, 4.0436F)
                        curveTo(10.5809F, 4.1035F, 10.576F, 4.181F, 10.5745F, 4.2743F)
                        close()
                        // Third contour: a circle of radius 4 about (12, 12), drawn clockwise from
                        // the top as four quarter arcs. Each control point sits 2.2091 from its
                        // end point along the tangent, which is 4 times the usual cubic
                        // quarter-circle constant of about 0.5523.
                        moveTo(12.0F, 8.0F)
                        curveTo(14.2091F, 8.0F, 16.0F, 9.7909F, 16.0F, 12.0F)
                        curveTo(16.0F, 14.2091F, 14.2091F, 16.0F, 12.0F, 16.0F)
                        curveTo(9.7909F, 16.0F, 8.0F, 14.2091F, 8.0F, 12.0F)
                        curveTo(8.0F, 9.7909F, 9.7909F, 8.0F, 12.0F, 8.0F)
                        close()
                        // Fourth contour: a circle of radius 3 about the same centre, drawn
                        // counter-clockwise, heading left first to (9, 12). Its control offset is
                        // 3 × 0.5523 ≈ 1.6569, which appears as 10.3431 = 12 − 1.6569. Because it
                        // runs opposite to the radius-4 circle, it cancels that circle's winding
                        // inside radius 3, leaving a filled ring one unit wide and an empty
                        // centre.
                        moveTo(12.0F, 9.0F)
                        curveTo(10.3431F, 9.0F, 9.0F, 10.3431F, 9.0F, 12.0F)
                        curveTo(9.0F, 13.6569F, 10.3431F, 15.0F, 12.0F, 15.0F)
                        curveTo(13.6569F, 15.0F, 15.0F, 13.6569F, 15.0F, 12.0F)
                        curveTo(15.0F, 10.3431F, 13.6569F, 9.0F, 12.0F, 9.0F)
                        close()
                    }
                    .nodes,
                pathFillType = DefaultFillType,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
            )
        }
            .build()
        // Returns the image just stored by the assignment above. Later reads return this same
        // object through the cache check at the top of the getter.
        return cachedIcon!!
    }
