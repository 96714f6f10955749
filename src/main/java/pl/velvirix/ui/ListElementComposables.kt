/*
 * Draws a list item as a row: a bold marker string, then an 8 dp gap, then caller-supplied
 * content, all centred vertically across the full width. The marker defaults to String.BULLET and
 * takes its color from XDThemeValues. The textStyle argument styles only that marker, so liContent
 * keeps whatever style its own composables set. The preview stacks one item per typography token,
 * then a set of items that rely on the default style.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarkerSecondary
import app.text.BULLET

/**
 * Non-restartable, so it recomposes together with its caller and has no restart scope of its own.
 * The caller's modifier is applied before fillMaxWidth.
 */
@Composable
@NonRestartableComposable
fun LiElement(
    modifier: Modifier = Modifier,
    text: String = String.BULLET,
    textStyle: TextStyle = TextStyle.Default,
    liContent: @Composable () -> Unit
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text,
            color = XDThemeValues.color.text,
            fontWeight = FontWeight.Bold,
            style = textStyle,
        )
        // The 8 dp value passed to spacer sits between the marker and the content in the row's
        // order.
        spacer(8.dp)
        // Content is placed last and gets nothing from textStyle; callers style their own text.
        liContent()
    }
}

//region LI ELEMENT
@MethodMarkerSecondary
@Composable
private fun LiElementPreview() {
    //Crate a preview of the component and its typography styles
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Typography
        LiElement(textStyle = XDThemeValues.typography.xxxl, liContent = { Text("Display heading M Bold")})
        LiElement(textStyle = XDThemeValues.typography.xxxxl, liContent = { Text("Display heading L Bold")})
        LiElement(textStyle = XDThemeValues.typography.xl, liContent = { Text("Heading M Bold")})
        LiElement(textStyle = XDThemeValues.typography.xxl, liContent = { Text("Heading L Bold")})
        LiElement(textStyle = XDThemeValues.typography.xl_extended, liContent = { Text("Heading M Medium")})
        LiElement(textStyle = XDThemeValues.typography.xxl_extended, liContent = { Text("Heading L Medium")})
        LiElement(textStyle = XDThemeValues.typography.xs, liContent = { Text("Overline M Bold")})
        LiElement(textStyle = XDThemeValues.typography.xs_extended, liContent = { Text("Overline M Medium")})
        LiElement(textStyle = XDThemeValues.typography.l, liContent = { Text("Text XL")})
        LiElement(textStyle = XDThemeValues.typography.m, liContent = { Text("Text M")})
        LiElement(textStyle = XDThemeValues.typography.s, liContent = { Text("Text S bold")})
        // Implicit text style
        LiElement(liContent = { Text("Display heading M Bold")})
        LiElement(liContent = { Text("Display heading L Bold")})
        LiElement(liContent = { Text("Heading M Bold")})
        LiElement(liContent = { Text("Heading L Bold")})
        LiElement(liContent = { Text("Heading M Medium")})
        LiElement(textStyle = XDThemeValues.typography.l, liContent = { Text("Text XL")})
    }
}
//endregion
