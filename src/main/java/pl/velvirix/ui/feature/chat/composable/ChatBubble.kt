/*
 * Draws a chat message bubble around arbitrary content. A custom Layout measures the child inside
 * horizontal insets that depend on direction, avatar and tail, and stores its size and start
 * offset in state. It then places the child through ChatBubbleLayoutBlock. The draw phase reads
 * that state to rebuild one shared Path with createBubbleOutline, paints the avatar circle for
 * incoming bubbles, fills or strokes the outline, and clips the content to it. Drawing depends on
 * measurement having run first, because the outline uses the values written there.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlin.math.max
import kotlin.math.roundToInt
import pl.velvirix.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatBubble(
    modifier: Modifier = Modifier,
    isOutgoing: Boolean = true,
    bubbleColor: Color = AppTheme.colors.surfaceVariant,
    hasTail: Boolean = true,
    isOutlined: Boolean = false,
    showAvatar: Boolean = true,
    avatarUrl: String? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Each dimension is converted to pixels once per density. The icon size is rounded to an int
    // because it also serves as the image request size.
    val avatarIconSize = remember(density) { with(density) { 20.dp.toPx() }.roundToInt() }
    val sideSpacing = remember(density) { with(density) { 40.dp.toPx() } }
    val avatarCenterX = remember(density) { with(density) { 18.dp.toPx() } }
    val avatarOffset = remember(density) { with(density) { 1.dp.toPx() } }
    val bodyRadius = remember(density) { with(density) { 16.dp.toPx() } }
    val avatarRadius = remember(density) { with(density) { 12.dp.toPx() } }
    val tailWidth = remember(density) { with(density) { 8.dp.toPx() } }
    val tailHeight = remember(density) { with(density) { 4.dp.toPx() } }
    val strokeWidth = remember(density) { with(density) { 0.5f.dp.toPx() } }
    val avatarSpacing = remember(density) { with(density) { 2.5f.dp.toPx() } }

    val agentLogo = remember(context) {
        ContextCompat.getDrawable(context, R.drawable.ic_chat_agent_logo)
    }

    // The agent logo is both placeholder and error image, so the avatar shows it while the image
    // loads or if the request fails.
    val avatar = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(avatarUrl.orDefault(agentLogo))
            .size(avatarIconSize)
            .placeholder(agentLogo)
            .error(agentLogo)
            .build()
    )
    // A single Path is reused on every draw; createBubbleOutline resets it before rebuilding it.
    val outline = remember { Path() }
    // These values are written by the measure policy and read in drawWithContent. While they are
    // still 0, the outline builder adds nothing to the path, so nothing is filled.
    var contentWidth by remember { mutableIntStateOf(0) }
    var contentHeight by remember { mutableIntStateOf(0) }
    var contentOffset by remember { mutableFloatStateOf(0f) }
    val avatarBackground = AppTheme.colors.iconBackground
    val avatarBorder = AppTheme.colors.border

    Layout(
        content = content,
        modifier = modifier
            .drawWithContent {
                outline.createBubbleOutline(
                    isOutgoing = isOutgoing,
                    hasTail = hasTail,
                    showAvatar = showAvatar,
                    offsetX = contentOffset,
                    width = contentWidth.toFloat(),
                    height = contentHeight.toFloat(),
                    cornerRadius = bodyRadius,
                    tailWidth = tailWidth,
                    tailHeight = tailHeight,
                    top = strokeWidth
                )

                if (!isOutgoing && showAvatar) {
                    val centerX = avatarCenterX
                    // The avatar sits at the bottom of the bubble. At density 1 with content
                    // height 100, centerY is 100 - 12 - 1 = 87 and the circle spans x 6..30.
                    val centerY = contentHeight - avatarRadius - avatarOffset

                    drawCircle(
                        color = avatarBackground,
                        radius = avatarRadius,
                        center = Offset(centerX, centerY),
                        style = Fill
                    )
                    drawCircle(
                        color = avatarBorder,
                        radius = avatarRadius,
                        center = Offset(centerX, centerY),
                        style = Stroke(width = strokeWidth)
                    )

                    val iconSize = avatarIconSize.toFloat()
                    val iconHalf = iconSize / 2f
                    // This centres the 20 px icon on the circle: left = 18 - 10 = 8 at density 1.
                    translate(left = centerX - iconHalf, top = centerY - iconHalf) {
                        with(avatar) { draw(Size(iconSize, iconSize)) }
                    }
                }

                // The fill is drawn before the content so the content paints over it.
                if (!isOutlined) {
                    drawPath(
                        path = outline,
                        color = bubbleColor,
                        style = Fill
                    )
                }

                // The content is clipped to the bubble shape.
                clipPath(outline) {
                    this@drawWithContent.drawContent()
                }

                // In outlined mode the stroke is drawn after the content so the content cannot
                // cover the border.
                if (isOutlined) {
                    drawPath(
                        path = outline,
                        color = bubbleColor,
                        style = Stroke(width = strokeWidth)
                    )
                }
            },
        measurePolicy = { measurables, constraints ->
            val measurable = measurables.first()
            val maxWidth = constraints.maxWidth
            val placeable: Placeable
            val contentStart: Float
            if (isOutgoing) {
                // Outgoing content is right-aligned, ending bodyRadius + strokeWidth before the
                // edge and never starting before sideSpacing. At density 1 with maxWidth 360,
                // availableEnd is 343.5 and the child gets at most 304 px.
                val minStart = sideSpacing
                val availableEnd = maxWidth - (bodyRadius + strokeWidth)
                placeable = measurable.measure(
                    Constraints(
                        minWidth = 0,
                        maxWidth = (availableEnd - minStart).coerceAtLeast(0f).roundToInt(),
                        minHeight = 0,
                        maxHeight = Int.MAX_VALUE
                    )
                )
                // A 100 px child starts at 243.5. The floor matters when rounding the max width up
                // makes availableEnd - width fall just below sideSpacing.
                contentStart = (availableEnd - placeable.width).coerceAtLeast(minStart)
            } else {
                val endInset = bodyRadius + strokeWidth
                // An incoming bubble with an avatar starts past the circle plus a gap: 18 + 12 +
                // 2.5 = 32.5 at density 1. A tail adds 8 more, giving 40.5, which leaves room for
                // the tail drawn left of the body.
                contentStart = if (showAvatar) {
                    var start = avatarCenterX + avatarRadius + avatarSpacing
                    if (hasTail) {
                        start += tailWidth
                    }
                    start
                } else {
                    sideSpacing
                }
                placeable = measurable.measure(
                    Constraints(
                        minWidth = 0,
                        maxWidth = (maxWidth - contentStart - endInset).coerceAtLeast(0f).roundToInt(),
                        minHeight = 0,
                        maxHeight = Int.MAX_VALUE
                    )
                )
            }
            contentWidth = placeable.width
            contentHeight = placeable.height
            contentOffset = contentStart

            layout(
                maxWidth,
                (contentHeight + strokeWidth).roundToInt(),
                placementBlock = ChatBubbleLayoutBlock(placeable, contentStart)
            )
        })
}

/**
 * The preview shows incoming and outgoing bubbles, each plain and with a tail. Outgoing bubbles
 * never draw an avatar, but showAvatar must still be true for their tail to appear.
 */
@MethodMarker
@Composable
fun ChatBubblePreview() =
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = false,
            hasTail = false,
            showAvatar = false,
            content = { BasicText("Hello") }
        )

        Spacer(modifier = Modifier.height(8.dp))

        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = false,
            hasTail = true,
            showAvatar = true,
            content = { BasicText("Lorem ipsum dolor sit amet, consectetur adipiscing elit.") }
        )

        Spacer(modifier = Modifier.height(8.dp))

        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = true,
            hasTail = false,
            showAvatar = false,
            content = { BasicText("Hello") }
        )

        Spacer(modifier = Modifier.height(8.dp))

        ChatBubble(
            modifier = Modifier.fillMaxWidth(),
            isOutgoing = true,
            hasTail = true,
            showAvatar = true,
            content = { BasicText("Lorem ipsum dolor sit amet, consectetur adipiscing elit.") }
        )
    }

/**
 * Builds the bubble outline: a rounded body with an optional tail at the bottom corner.
 * Falls back to a plain rounded rectangle when the body is too small for the corners.
 */
private fun Path.createBubbleOutline(
    isOutgoing: Boolean,
    hasTail: Boolean,
    showAvatar: Boolean,
    offsetX: Float,
    width: Float,
    height: Float,
    cornerRadius: Float,
    tailWidth: Float,
    tailHeight: Float,
    top: Float,
) {
    // Clears the previous frame's outline.
    reset()
    val diameter = 2 * cornerRadius
    // When either side is at most twice the radius, the corners cannot fit, so a plain rounded
    // rectangle without a tail is used. For example, height 30 with radius 16 takes this path, and
    // a zero-sized body adds nothing.
    if (width <= diameter || height <= diameter) {
        if (width > 0f && height > 0f) {
            addRoundRect(
                RoundRect(offsetX, top, offsetX + width, top + height, cornerRadius, cornerRadius)
            )
        }
        return
    }

    val right = offsetX + width
    // Height 50 with radius 16 gives a straight run of 18, so the bottom of the straight edge is
    // at top + 34.
    val straightHeight = max(0f, height - diameter)
    val bodyTop = top + cornerRadius
    moveTo(offsetX, bodyTop)
    val leftInner = offsetX + cornerRadius
    // Each corner is a quadratic curve controlled at the rectangle's corner point, so it
    // approximates a rounded corner rather than tracing a circular arc.
    quadraticTo(offsetX, top, leftInner, top)
    val rightInner = right - cornerRadius
    lineTo(rightInner, top)
    quadraticTo(right, top, right, bodyTop)
    val bodyBottom = straightHeight + bodyTop
    lineTo(right, bodyBottom)
    val bottom = top + height
    val tailTop = bottom - tailHeight
    // The control point sits one tenth of the tail height above the bottom, 0.4 px when tailHeight
    // is 4.
    val tailControl = bottom - tailHeight / 10f
    // A tail is drawn only when both hasTail and showAvatar are true.
    if (hasTail && showAvatar) {
        if (isOutgoing) {
            // The outgoing tail curves out to right + tailWidth at the bottom, back inward to a
            // point tailHeight inside and above the corner, then onto the bottom edge. An 8 px
            // tail fits within the 16.5 px end inset.
            quadraticTo(right, tailControl, right + tailWidth, bottom)
            quadraticTo(right, tailControl, right - tailHeight, tailTop)
            quadraticTo(right - tailWidth, bottom, rightInner, bottom)
            lineTo(leftInner, bottom)
            quadraticTo(offsetX, bottom, offsetX, bodyBottom)
        } else {
            quadraticTo(right, bottom, rightInner, bottom)
            lineTo(leftInner, bottom)
            // The incoming tail mirrors the outgoing one and reaches offsetX - tailWidth, the
            // space that measurement reserved by adding tailWidth to the start.
            quadraticTo(offsetX + tailWidth, bottom, offsetX + tailHeight, tailTop)
            quadraticTo(offsetX, tailControl, offsetX - tailWidth, bottom)
            quadraticTo(offsetX, tailControl, offsetX, bodyBottom)
        }
    } else {
        quadraticTo(right, bottom, rightInner, bottom)
        lineTo(leftInner, bottom)
        quadraticTo(offsetX, bottom, offsetX, bodyBottom)
    }
    // Returns to the starting point so close() seals the left edge.
    lineTo(offsetX, bodyTop)
    close()
}
