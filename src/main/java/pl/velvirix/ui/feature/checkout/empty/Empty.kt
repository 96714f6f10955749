/*
 * Shows the empty-basket screen: a full-size column with the theme background that scrolls
 * vertically and holds one empty-state block with two texts, an image and a button with a
 * right-arrow icon. On first composition it calls the view model's openBasket, and button clicks
 * go to onEmptyButtonClick.
 */
package pl.velvirix.ui.feature.checkout.empty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.R
import pl.velvirix.ui.XDEmpty
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues

@Composable
fun Empty(
	modifier: Modifier = Modifier,
	viewModel: EmptyCheckoutState = koinViewModel()
) {
	// Keyed on Unit, this effect runs once when the screen enters composition and not on each
	// recomposition, so openBasket is not repeated on every redraw.
	LaunchedEffect(Unit) {
		viewModel.openBasket()
	}
	// Remembering the scroll state keeps the scroll position across recompositions and lets the
	// column scroll when the content is taller than the screen.
	val scrollState = rememberScrollState()
	Column(
		modifier = modifier
			.fillMaxSize()
			.background(XDThemeValues.colors.background)
			.verticalScroll(scrollState)
	) {
		XDEmpty(
			primaryText = stringResource(R.string.label_empty_basket),
			imageRes = R.drawable.ic_empty_basket,
			secondaryText = stringResource(R.string.label_empty_basket_additional_message),
			buttonText = stringResource(R.string.label_go_to_shopping),
			onButtonClick = viewModel::onEmptyButtonClick,
			trailingIcon = XDResources.Icon.ArrowRight20,
			modifier = Modifier.fillMaxWidth(),
		)
	}
}
