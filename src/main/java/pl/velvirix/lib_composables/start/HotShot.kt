package pl.velvirix.lib_composables.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.lib_composables.HotShotTimer
import pl.velvirix.lib_composables.ProgressBar
import pl.velvirix.lib_composables.ProgressBarModels
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.imageModifier
import pl.velvirix.ui.util.disabledColorFilter
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.xdClickable
import stringutils.separator

//region Preview
@MethodMarker
@Composable
private fun HotShotPreview(
  shimmerState: Boolean,
) {
  // Renders the widget with or without the shimmer placeholders.
  HotShot(item = PreviewData.HOT_SHOT_DATA.invoke(shimmerState), {})
}
//endregion

//region Content
@Composable
internal fun HotShot(
  item: HotShotItem,
  onClick: () -> Unit,
) {
  // Resolved once and reused for the image's placeholder and error states.
  val placeholderRes = R.drawable.placeholder_product
  val context = LocalContext.current
  Column(
    modifier =
      Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag("widget_hot_shot")
        .fillMaxWidth()
        .background(XDThemeValues.colors.canvas)
        .then(
          if (item.shouldShimmerState) Modifier
            else Modifier.xdClickable(onClick = { onClick() })
        )
        .padding(Dp(16f)),
  ){
    Row {
      Column {
        Text(
          text = stringResource(R.string.widget_hot_shot_resources__hot_shot_title),
          modifier = Modifier.shimmerPlaceholder(item.shouldShimmerState),
          color = XDThemeValues.colors.mainText,
          fontWeight = FontWeight.Bold,
          style = XDThemeValues.typefaces.mainMedium,
        )

        // The savings pill and the spacer above it appear only when `saveData` is present. Within
        // it, the SKU line is optional and the amount is always shown.
        item.saveData?.let { saveData ->
          XDSpacer(Dp(16f))
          Column(
            modifier = Modifier
              .shimmerPlaceholder(item.shouldShimmerState)
              .background(
                color = XDThemeValues.colors.special,
                shape = RoundedCornerShape(XDThemeValues.shapes.circle),
              )
              .padding(
                horizontal = Dp(18f),
                vertical = Dp(4f),
              ),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            val textColor = XDThemeValues.colors.mainTextOnPrimaryColor

            saveData.sku?.let {
              Text(text = it.resolve(context), color = textColor,
                style = XDThemeValues.typefaces.smallRegular)
            }

            Text(
              text = saveData.amount.resolve(context),
              color = textColor,
              fontWeight = FontWeight.Bold,
              style = XDThemeValues.typefaces.smallBold,
            )
          }
        }
      }

      XDSpacer(Dp(8f))
      // Inside `with`, `amount` and `endTimeInSeconds` come from `item`. The first argument is
      // true exactly when the item is sold out.
      with(item) {
        HotShotTimer(
          amount < 1,
          endTimeInSeconds,
          Modifier.weight(1f).shimmerPlaceholder(item.shouldShimmerState)
        )
      }
    }

    XDSpacer(Dp(16f))
    AsyncImage(
      ImageRequest
        .Builder(context)
        .data(item.image)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .build(),
      contentDescription = null,
      modifier =
          Modifier
            .testTag("product_photo")
            .fillMaxWidth()
            .height(Dp(250f))
            .shimmerPlaceholder(item.shouldShimmerState)
            .imageModifier(),
      contentScale = ContentScale.Fit,
      colorFilter = disabledColorFilter.takeIf { item.amount < 1 },
    )

    XDSpacer(Dp(16f))
    Text(
      text = item.title,
      modifier = Modifier
        .testTag("product_name")
        .fillMaxWidth()
        .shimmerPlaceholder(item.shouldShimmerState),
      color = XDThemeValues.colors.secondaryText,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = XDThemeValues.typefaces.mainRegular,
    )

    XDSpacer(Dp(4f))
    Text(
      text = item.price.resolve(context),
      modifier = Modifier
        .testTag("product_price")
        .fillMaxWidth()
        .shimmerPlaceholder(item.shouldShimmerState),
      color = XDThemeValues.colors.secondaryText,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Start,
      style = XDThemeValues.typefaces.mainRegular,
    )

    item.omnibusPrice?.let { omnibusPrice ->
      XDSpacer(Dp(4f))
      Text(
        text = buildAnnotatedString {
          // Only the omnibus price is struck through. The separator and suffix stay plain.
          withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
            append(omnibusPrice.resolve(context))
          }
          append(String.separator)
          append(stringResource(R.string.widget_hot_shot_resources__omnibus_price_suffix))
        },
        modifier = Modifier
          .testTag("product_omnibus_price")
          .fillMaxWidth()
          .shimmerPlaceholder(item.shouldShimmerState),
        color = XDThemeValues.colors.mainText,
        textAlign = TextAlign.Start,
        style = XDThemeValues.typefaces.extraSmallRegular,
      )
    }

    XDSpacer(Dp(12f))
    val progress: Float
    val amountText: String?
    val availableText: String?
    val leftInStockText: String?
    if (item.amount < 1) {
      availableText = stringResource(R.string.widget_hot_shot_resources__available)
      amountText = null
      leftInStockText = null
      progress = 0f
    } else {
      // Fraction already sold: with 30 left of 100, the bar fills to 1 - 0.3 = 0.7.
      progress = 1 - item.leftInStock.toFloat() / item.totalAmount
      amountText = stringResource(R.string.widget_hot_shot_resources__products_filds_sold, item.amount)
      leftInStockText = stringResource(R.string.widget_hot_shot_resources__sold_percentage_of_amount, item.leftInStock)
      availableText = null
    }

    ProgressBar(
      ProgressBarModels.ProgressBarData(progress, amountText, availableText, leftInStockText),
      modifier = Modifier.fillMaxWidth().shimmerPlaceholder(item.shouldShimmerState)
    )
  }
}
//endregion
