/*
 * Holds ready-made composable lambdas that either draw a two-line text sample in one typography
 * size or show a drawable icon. Each lambda is a val on a singleton object, so it is created once
 * and the same instance is handed out on every read. The text samples read their style and color
 * from XDThemeValues each time they are invoked. The image samples load their drawables through
 * painterResource.
 */
package pl.velvirix.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text

/** Preview contents for the list element composables. */
internal object ListElementComposableSingletons {
	
	/**
	 * The text lambdas from here through listElementPreview11 step through the type scale in
	 * order, from xxxxs up to xxxxl. The "\n" puts the style name on its own second line, so each
	 * sample also shows how that style handles a line break.
	 */
	val listElementPreview1: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxxxs",
			style = XDThemeValues.typography.xxxxs,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview2: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxxs",
			style = XDThemeValues.typography.xxxs,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview3: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxs",
			style = XDThemeValues.typography.xxs,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview4: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xs",
			style = XDThemeValues.typography.xs,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview5: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n s",
			style = XDThemeValues.typography.s,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview6: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n m",
			style = XDThemeValues.typography.m,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview7: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n l",
			style = XDThemeValues.typography.l,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview8: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xl",
			style = XDThemeValues.typography.xl,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview9: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxl",
			style = XDThemeValues.typography.xxl,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview10: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxxl",
			style = XDThemeValues.typography.xxxl,
			color = XDThemeValues.color.onSurface
		)
	}
	val listElementPreview11: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxxxl",
			style = XDThemeValues.typography.xxxxl,
			color = XDThemeValues.color.onSurface
		)
	}
	/**
	 * This lambda reuses the xxxxl style of listElementPreview11 and differs from it only in its
	 * label.
	 */
	val listElementPreview12: @Composable () -> Unit = {
		Text(
			text = "LiElementPreview \n xxxxl_default",
			style = XDThemeValues.typography.xxxxl,
			color = XDThemeValues.color.onSurface
		)
	}
	/**
	 * A null contentDescription makes accessibility services treat the image as decorative.
	 * painterResource is composable, so it can only be called while the lambda runs inside a
	 * composition.
	 */
	val listElementPreview13: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.icon1),
			contentDescription = null
		)
	}
	val listElementPreview14: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.icon2),
			contentDescription = null
		)
	}
	val listElementPreview15: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.icon3),
			contentDescription = null
		)
	}
	val listElementPreview16: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.icon4),
			contentDescription = null
		)
	}
	val listElementPreview17: @Composable () -> Unit = {
		Image(
			painter = painterResource(id = R.drawable.icon4),
			contentDescription = null
		)
	}
}
