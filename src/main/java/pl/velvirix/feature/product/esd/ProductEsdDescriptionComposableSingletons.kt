/*
 * Supplies a composable lambda that shows three ESD steps in a vertically scrolling column, each
 * as an icon, a title and a description. The steps are separated by 30 dp spacers.
 */
package pl.velvirix.feature.product.esd

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.paddingWithPaddingValues
import pl.velvirix.ui.spacer

internal object ProductEsdDescriptionComposableSingletons {
	/**
	 * The padding modifier comes after verticalScroll, so the padding sits inside the scrolled
	 * content and moves with it. The scroll position is held by rememberScrollState across
	 * recompositions.
	 */
	val content: @Composable (PaddingValues) -> Unit = { paddingValues ->
		Column(
			modifier = Modifier
				.verticalScroll(
					rememberScrollState()
				)
				.paddingWithPaddingValues(paddingValues, 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Step one reads its values into locals, while steps two and three pass theirs inline.
			// All three calls take the arguments in the same order: icon, title, description.
			val iconRes = R.drawable.ic_esd_step_one
			val title = stringResource(R.string.esd_step_one_title)
			val description = stringResource(R.string.esd_step_one_description)

			ProductEsdDescriptionColumnItem(iconRes, title, description)

			spacer(30.dp)

			ProductEsdDescriptionColumnItem(R.drawable.ic_esd_step_two, stringResource(R.string.esd_step_two_title), stringResource(R.string.esd_step_two_description))

			spacer(30.dp)

			ProductEsdDescriptionColumnItem(R.drawable.ic_esd_step_three, stringResource(R.string.esd_step_three_title), stringResource(R.string.esd_step_three_description))
		}
	}
}
