/*
 * Holds four fixed composable lambdas that draw sample bubble text, either a short greeting or a
 * long Latin placeholder, each tinted with the theme's chat bubble text color. Each value is
 * created once with the object, so every caller reuses the same lambda instance.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues

object ChatBubbleComposableSingletons {

    /**
     * This is the only variant with uneven padding, 12dp horizontal and 8dp vertical; the other
     * three use 8dp on every side.
     */
    val helloBubble = @Composable {
        Text(
            text = "Hello",
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = XDThemeValues.color.chatBubbleText
        )
    }
    val loremBubble = @Composable {
        Text(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            modifier = Modifier.padding(8.dp),
            color = XDThemeValues.color.chatBubbleText
        )
    }
    /**
     * Same text as helloBubble, but with uniform 8dp padding.
     */
    val helloCompactBubble = @Composable {
        Text(
            text = "Hello",
            modifier = Modifier.padding(8.dp),
            color = XDThemeValues.color.chatBubbleText
        )
    }
    /**
     * Identical in text and padding to loremBubble.
     */
    val loremCompactBubble = @Composable {
        Text(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
            modifier = Modifier.padding(8.dp),
            color = XDThemeValues.color.chatBubbleText
        )
    }
}
