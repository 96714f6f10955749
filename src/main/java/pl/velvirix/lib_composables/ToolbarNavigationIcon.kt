/*
 * Models the toolbar's navigation slot as a closed set of variants, each turning its settings into
 * a composable lambda through content. Back and Exit both render through the shared
 * NavigationButton, which wraps XDIconButton, while None renders nothing. Because content returns
 * a lambda instead of drawing, resource lookups such as dimensionResource and stringResource run
 * only when that lambda is invoked inside composition.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.resources.XDColorPalette
import pl.velvirix.ui.resources.toXDThemeColorPalette

sealed class ToolbarNavigationIcon {
	/**
	 * Not composable itself; the modifier is captured by the returned lambda and applied only when
	 * that lambda runs.
	 */
	abstract fun content(modifier: Modifier = Modifier): @Composable () -> Unit

	@Composable
	protected fun NavigationButton(
		onClick: () -> Unit,
		iconName: XDResources.Icon,
		modifier: Modifier,
		variant: XDIconButton.Variant = XDIconButton.Variant.Invisible,
		palette: XDColorPalette = XDThemeValues.colorPalette.neutral
	) {
		// Every variant calling this gets the back content description, including Exit.
		XDIconButton(
			onClick = onClick,
			modifier = modifier,
			variant = variant,
			palette = palette,
			iconName = iconName,
			accessibilityLabel = stringResource(R.string.content_description_back)
		)
	}

	data object None : ToolbarNavigationIcon() {
		override fun content(modifier: Modifier): @Composable () -> Unit {
			return {}
		}
	}

	data class Back(
		val backgroundColor: Color = Color.Transparent,
		val onClick: () -> Unit,
		val variant: XDIconButton.Variant = XDIconButton.Variant.Invisible,
		val palette: XDResources.ColorPalette = XDResources.ColorPalette.Neutral,
		val radius: XDResources.Radius? = XDResources.Radius.Radius100,
	) : ToolbarNavigationIcon() {
		override fun content(modifier: Modifier): @Composable () -> Unit {
			return {
				// A null radius skips clipping, so the background fills the button's unclipped
				// bounds.
				val radiusModifier = if (radius != null) {
					Modifier.clip(RoundedCornerShape(dimensionResource(radius.resId)))
				} else {
					Modifier
				}

				// The clip is chained before the background, so the color is drawn inside the
				// rounded shape.
				NavigationButton(
					onClick = onClick,
					iconName = XDResources.Icon.ArrowBack24,
					modifier = modifier
						.then(radiusModifier)
						.background(backgroundColor),
					variant = variant,
					palette = palette.toXDThemeColorPalette()
				)
			}
		}
	}

	data class Exit(
		val backgroundColor: Color = Color.Transparent,
		val onClick: () -> Unit,
	) : ToolbarNavigationIcon() {
		override fun content(modifier: Modifier): @Composable () -> Unit {
			return {
				// Uses the default Invisible variant and neutral palette, and always clips to
				// radius_100 before drawing the background.
				NavigationButton(
					onClick = onClick,
					iconName = XDResources.Icon.Exit24,
					modifier = modifier
						.clip(RoundedCornerShape(XDThemeValues.radius.radius_100))
						.background(backgroundColor),
				)
			}
		}
	}
}
