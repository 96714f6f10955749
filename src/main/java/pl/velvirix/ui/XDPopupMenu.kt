/*
 * Shows caller content in a popup card that the caller's PopupPositionProvider places, and passes
 * dismiss requests straight to onDismiss. In the light theme the card has a shadow, and in the
 * dark theme a border. One corner radius shapes the shadow, background and border so their edges
 * line up. The optional offset, when set, fixes the card width; otherwise the content sets it.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

@Composable
fun XDPopupMenu(
	positionProvider: PopupPositionProvider,
	onDismiss: () -> Unit,
	offset: Dp? = null,
	showPadding: Boolean = true,
	cornerRadius: Dp = 4.dp,
	content: @Composable () -> Unit
) {
	// Because the popup is focusable, it takes input focus. The shadow modifier comes before
	// background so that it draws beneath the filled card.
	Popup(
		popupPositionProvider = positionProvider,
		onDismissRequest = onDismiss,
		properties = PopupProperties(focusable = true)
	) {
		// Light theme uses a shadow, dark theme a border instead.
		Box(
			modifier = Modifier
				.then(if (offset != null) Modifier.width(offset) else Modifier)
				.then(if (isSystemInDarkTheme()) Modifier else Modifier.shadow(XDThemeValues.shadow.shadow_08, RoundedCornerShape(cornerRadius)))
				.background(XDThemeValues.color.background, RoundedCornerShape(cornerRadius))
				.then(
					if (isSystemInDarkTheme()) Modifier.border(
						XDThemeValues.borderWidth.normal,
						colorResource(XDResources.Border.Normal.color.resId),
						RoundedCornerShape(cornerRadius)
					) else Modifier
				),
			contentAlignment = Alignment.Center
		) {
			// The inner box keeps the optional 8 dp vertical padding inside the card background,
			// so the padding never widens the shadow or border.
			Box(
				modifier = Modifier.padding(vertical = if (showPadding) 8.dp else 0.dp),
				contentAlignment = Alignment.Center
			) {
				content.invoke()
			}
		}
	}
}
