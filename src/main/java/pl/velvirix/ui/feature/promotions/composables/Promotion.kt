/*
 * Renders one promotion as a Compose column: a tappable header row with an image, title and
 * animated arrow, and, only when the item is both expandable and expanded, a linked description
 * and an optional full-width button below it. The composable keeps no expansion state of its own.
 * It reads isExpandable and isExpanded from the PromotionItem and reports header taps through
 * onClick, so the caller must pass a new item to open or close it. Button taps go to onButtonClick
 * with the PromotionItem.Button.
 */
package pl.velvirix.ui.feature.promotions.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.extensions.loadImageToBuilder
import pl.velvirix.lib_ui_common.link.LinkText
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.XDIcon

/**
 * Composable function [Promotion] to display a clickable promotion consisting of an image, title
 * and an arrow icon that rotates according to the expanded state. When the promotion is expandable
 * and expanded, a description with optional links and an optional button are shown below.
 */
@Composable
fun Promotion(
  item: PromotionItem,
  onClick: (PromotionItem) -> Unit,
  onButtonClick: (PromotionItem.Button) -> Unit,
  modifier: Modifier = Modifier
) {
  // The same context builds the image request and resolves the deferred title string.
  val context = LocalContext.current
  // The target angle is 0 for non-expandable items, 90 when collapsed and -90 when expanded. When
  // isExpanded flips, the arrow animates between them, for example from 90 to -90, a 180-degree
  // sweep.
  val arrowRotationAngle =
    animateFloatAsState(
      targetValue = if (item.isExpandable) if (item.isExpanded) -90f else 90f else 0f,
      label = "arrowAngleAnimation")
  Column(
    modifier = modifier.background(color = XDThemeValues.color.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {
      // clickableWithRipple comes before padding, so the tap and ripple area includes the 16dp
      // padding around the content.
      Row(
        modifier =
          Modifier.fillMaxWidth().clickableWithRipple({ onClick(item) }).padding(all = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
          val imageModifier = Modifier.size(60.dp)
          // ic_placeholder is shown while the image loads and also when loading fails.
          val promotionImageRequest : ImageRequest = ImageRequest.Builder(context).loadImageToBuilder(item.imageResource)
            .error(R.drawable.ic_placeholder)
            .placeholder(R.drawable.ic_placeholder)
            .build()

          // The null contentDescription marks the image as decorative. A tint is applied only when
          // imageColorFilter is set, using the color resolved from its resId.
          AsyncImage(
              model = promotionImageRequest,
                contentDescription = null,
                modifier = imageModifier,
                colorFilter = item.imageColorFilter?.let { colorFilter ->
                  ColorFilter.tint(color = colorResource(id = colorFilter.resId))})
          spacer(size = 16.dp)
          // weight(1f) gives the title all remaining width, so the arrow stays pinned at the row's
          // end.
          Text(
            text = item.title.resolve(context),
            modifier = Modifier.weight(1f),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body)
          spacer(size = 16.dp)
          XDIcon(
            modifier = Modifier.rotate(arrowRotationAngle.value),
            icon = XDResources.Icon.ArrowRight20,
            tint = XDThemeValues.color.textPrimary)
        }
      // Both flags are required: an item with isExpanded true but isExpandable false shows no body
      // and a flat arrow.
      if (item.isExpandable && item.isExpanded) {
        spacer(size = 16.dp)
        Column(
          modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          LinkText(
            linkTextData = item.descriptionWithLinks,
            style = XDThemeValues.typography.body,
            color = XDThemeValues.color.textPrimary,
            linkStyle = SpanStyle(color = XDThemeValues.color.link, textDecoration = TextDecoration.Underline),
            modifier = Modifier.fillMaxWidth(),
          )
          // The spacer sits inside the let, so no extra gap is added when there is no button.
          item.button?.let { button ->
            spacer(size = 16.dp)
            // The whole Button object is passed back, so the caller can tell buttons apart by its
            // tag.
            xdButton(
              text = button.title,
              onClick = { onButtonClick(button) },
              size = XDButton.Size.XS,
              modifier = Modifier.fillMaxWidth()
            )
          }
        }
      }
    }
}

@MethodMarkerSecondary
@Composable
private fun PromotionPreview() {
  // The sample is expandable and expanded, so the preview shows the description, the tagged middle
  // link segment and the button.
  Promotion(
    item =
      PromotionItem(
        imageResource = ImageSource.EmptySource,
        title = "Wyprzedaż Szamszunga S69".toDeferrableString(),
        descriptionWithLinks =
          listOf(
            LinkTextData(text = "Wybierz wariant smartfona z ".toDeferrableString()),
            LinkTextData(text = "listy".toDeferrableString(), tag = "test"),
            LinkTextData(text = " i kup coś.".toDeferrableString()),
          ),
        isExpandable = true,
        isExpanded = true,
        button = PromotionItem.Button("Lista wariantów"),
      ),
    onClick = {},
    onButtonClick = {})
}
