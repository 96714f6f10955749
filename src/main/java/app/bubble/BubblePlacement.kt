package app.bubble

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A class for placing chat bubble in the app
 */
sealed class BubblePlacement {

    /**
     * Represents the rectangle where there is no place for a bubble
     */
    data class Rectangle(val xLeft: Int, val xRight: Int, val yBottom: Int, val yTop: Int): BubblePlacement() {
        override fun placeBubble(
            bubbleX: Int,
            bubbleY: Int,
            tabBarY: Int,
            toolbarY: Int,
            chatBubbleSize: Int
        ): ChatBubblePosition? {
            // Both ranges are inclusive, and yTop..yBottom is empty unless yTop <= yBottom, so y
            // grows downward here.
            val isInside = bubbleX in xLeft..xRight && bubbleY in yTop..yBottom
            // Returns null when the bubble is outside and does not overlap the rectangle: its
            // bottom edge (bubbleY + chatBubbleSize) is at or above yTop, it starts below yBottom,
            // or it lies wholly to the left or right of the rectangle.
            if (!isInside && (chatBubbleSize + bubbleY <= yTop || bubbleY > yBottom ||
                    chatBubbleSize + bubbleX <= xLeft || bubbleX > xRight)) {
                return null
            }
            // An x of -1 is returned when neither edge fits between the toolbar and the tab bar
            return if (bubbleY > (yTop + yBottom) / 2) {
                // The bottom edge is only used if it stays above tabBarY; otherwise the top edge
                // is used unless it is above toolbarY.
                if (yBottom > tabBarY) {
                    if (yTop < toolbarY) ChatBubblePosition(-1, bubbleY) else ChatBubblePosition(bubbleX, yTop)
                } else {
                    ChatBubblePosition(bubbleX, yBottom)
                }
            } else {
                if (yTop < toolbarY) {
                    if (yBottom > tabBarY) ChatBubblePosition(-1, bubbleY) else ChatBubblePosition(bubbleX, yBottom)
                } else {
                    ChatBubblePosition(bubbleX, yTop)
                }
            }
        }
    }

    /**
     * Represents the circle that cannot hold the bubble
     */
    data class Circle(val centerX: Int, val centerY: Int, val exclusionRadius: Int): BubblePlacement() {
        override fun placeBubble(
            bubbleX: Int,
            bubbleY: Int,
            tabBarY: Int,
            toolbarY: Int,
            chatBubbleSize: Int
        ): ChatBubblePosition? {
            // Euclidean distance from the bubble point to the circle's center.
            val distance = sqrt(
                (bubbleX - centerX).toDouble().pow(2.0) + (bubbleY - centerY).toDouble().pow(2.0)
            )
            // Only points strictly inside move; with center (0, 0) and radius 50, a bubble at (30,
            // 40) is exactly 50 away and gets null.
            return if (distance < exclusionRadius) {
                // An x of -1 is returned when neither side of the circle fits between the toolbar and the tab bar
                if (bubbleY > centerY) {
                    // Below the center, the bubble goes under the circle unless that passes
                    // tabBarY.
                    if (centerY + exclusionRadius > tabBarY) {
                        if (centerY - exclusionRadius < toolbarY) {
                            ChatBubblePosition(-1, bubbleY)
                        } else {
                            ChatBubblePosition(bubbleX, centerY - exclusionRadius)
                        }
                    } else {
                        ChatBubblePosition(bubbleX, centerY + exclusionRadius)
                    }
                } else {
                    // Above the center, the bubble goes over the circle unless that passes
                    // toolbarY.
                    if (centerY - exclusionRadius < toolbarY) {
                        if (centerY + exclusionRadius > tabBarY) {
                            ChatBubblePosition(-1, bubbleY)
                        } else {
                            ChatBubblePosition(bubbleX, centerY + exclusionRadius)
                        }
                    } else {
                        ChatBubblePosition(bubbleX, centerY - exclusionRadius)
                    }
                }
            } else {
                null
            }
        }
    }

    /**
     * Function for calculating the nearest position for the bubble with given preferences
     */
    abstract fun placeBubble(
        bubbleX: Int,
        bubbleY: Int,
        tabBarY: Int,
        toolbarY: Int,
        chatBubbleSize: Int
    ): ChatBubblePosition?
}
