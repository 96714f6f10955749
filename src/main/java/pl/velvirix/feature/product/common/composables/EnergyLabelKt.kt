/*
 * Shows an energy label as a row: a 50×30 dp image, drawn only when the item's icon is a drawable
 * resource, then a 4 dp gap and a text button that fills the remaining width. Tapping the image
 * calls onClick and tapping the text area calls onDetailsClick, each with the same item; both
 * callbacks default to doing nothing. A private preview renders the row with a drawable icon.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.common.resourceSource

@Composable
fun EnergyLabel(
  item: EnergyLabelItem,
  modifier: Modifier = Modifier,
  onClick: (item: EnergyLabelItem) -> Unit = {},
  onDetailsClick: (item: EnergyLabelItem) -> Unit = {},
) {

  // IntrinsicSize.Min makes the row as tall as its children's minimum intrinsic height, so the
  // text's fillMaxSize stretches to that height instead of to an unbounded one.
  Row(
    modifier = modifier.height(IntrinsicSize.Min),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The label image is shown only when the icon has a drawable resource
    (item.icon as? ImageSource.Resource)?.res?.let { icon ->
      Image(
        painter = painterResource(icon),
        contentDescription = stringResource(R.string.energy_label_label),
        modifier = androidx.compose.ui.Modifier
          .size(50.dp, 30.dp)
          .clickableWithRipple(onClick = {
            onClick(item)
          })
      )
    }

    // The gap is added even when no image is drawn, so the text then starts 4 dp in.
    Composables.wSpacer(4.dp)
    // The click handler sits on the full-width box, so the whole area right of the image reacts to
    // taps, not just the text glyphs.
    Box(
      modifier = androidx.compose.ui.Modifier
        .fillMaxWidth()
        .clickableWithRipple(onClick = {
          onDetailsClick(item)
        }),
      contentAlignment = Alignment.Center
    ) {
      Text(
        text = stringResource(R.string.product_public_btn_energy_label),
        modifier = Modifier.fillMaxSize(),
        color = XDThemeValues.color.textColor,
        style = XDThemeValues.typography.label
      )
    }

  }
}

@Composable
@MethodMarker
private fun EnergyLabelPreview() {
  EnergyLabel(
    EnergyLabelItem(
      R.drawable.energy_label.resourceSource(),
      null
    ),
    onClick = {},
    onDetailsClick = {}
  )
}
