/*
 * Renders a promotion card for one product from a HotShotItem: a title and optional savings pill
 * beside a timer, then the photo, name, price, an optional struck-through lowest price and a sales
 * progress bar. Each text, the pill, the timer, the photo and the bar pass item.showSkeleton to
 * shimmerPlaceholder, and the click handler is attached only when that flag is false. The stock
 * count productsLeft decides whether the timer runs, whether the photo gets a color filter, and
 * which labels and fill the progress bar shows.
 */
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
import androidx.compose.ui.ExperimentalComposeUiApi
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
import app.text.SPACE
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
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.createIdentity
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.xdClickable

//region Preview
@MethodMarker
@Composable
private fun HotShotPreview(
  shimmerState: Boolean,
) {
  // Passes shimmerState to the preview factory and a no-op click handler, so both the skeleton and
  // the loaded layouts can be previewed.
  HotShot(item = PreviewData.productFactory.invoke(shimmerState), {})
}
//endregion

//region Content
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun HotShot(
  item: HotShotItem,
  onClick: () -> Unit,
) {
  // The same drawable serves as placeholder and error image, so a photo that is still loading
  // looks the same as one that failed.
  val placeholderRes = R.drawable.placeholder_product
  // Captured once because the deferrable strings below need it for resolve, and the image request
  // builder needs it too.
  val context = LocalContext.current
  // The test tag is exposed as a resource id through the semantics call. Clickable comes before
  // padding, so taps on the 16dp padding also trigger onClick. In skeleton mode the empty Modifier
  // leaves the card without a click action.
  Column(
    modifier =
      Modifier
        .semantics { testTagsAsResourceId = true }
        .testTag("widget_hot_shot")
        .fillMaxWidth()
        .background(XDThemeValues.colors.background)
        .then(
          if (item.showSkeleton) Modifier
            else Modifier.xdClickable(onClick = { onClick() })
        )
        .padding(Dp(16f)),
  ){
    Row {
      Column {
        Text(
          text = stringResource(R.string.widget_hot_shot_resources__hot_shot_title),
          modifier = Modifier.shimmerPlaceholder(item.showSkeleton),
          color = XDThemeValues.colors.mainText,
          fontWeight = FontWeight.Bold,
          style = XDThemeValues.typography.h6Medium,
        )

        // The savings pill and the spacer above it appear only when `saveData` is present. Within
        // it, the title line is optional and the value is always shown.
        item.saveData?.let { saveData ->
          XDSpacer(Dp(16f))
          Column(
            modifier = Modifier
              .shimmerPlaceholder(item.showSkeleton)
              .background(
                color = XDThemeValues.colors.accent,
                shape = RoundedCornerShape(XDThemeValues.radius.radius_100),
              )
              .padding(
                horizontal = Dp(18f),
                vertical = Dp(4f),
              ),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            val textColor = XDThemeValues.colors.onFilled

            // With a null saveTitle the pill shows only the bold value line.
            saveData.saveTitle?.let {
              Text(text = it.resolve(context), color = textColor,
                style = XDThemeValues.typography.s)
            }

            Text(
              text = saveData.saveValue.resolve(context),
              color = textColor,
              fontWeight = FontWeight.Bold,
              style = XDThemeValues.typography.s,
            )
          }
        }
      }

      // The timer's weight(1f) gives it whatever row width remains after the left column and this
      // 8dp gap.
      XDSpacer(Dp(8f))
      // Inside `with`, `productsLeft` and `remainingTime` come from `item`. The timer reads as
      // running while products are left.
      with(item) {
        HotShotTimer(
          productsLeft > 0,
          remainingTime,
          Modifier.weight(1f).shimmerPlaceholder(item.showSkeleton)
        )
      }
    }

    XDSpacer(Dp(16f))
    // The request loads item.photo and falls back to placeholderRes on failure. The identity
    // filter is applied only when productsLeft is below 1; otherwise takeIf yields null and no
    // filter is set.
    AsyncImage(
      ImageRequest
        .Builder(context)
        .data(item.photo)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .build(),
      contentDescription = null,
      modifier =
          Modifier
            .testTag("product_photo")
            .fillMaxWidth()
            .height(Dp(250f))
            .shimmerPlaceholder(item.showSkeleton)
            .darkModeOverlay(),
      contentScale = ContentScale.Fit,
      colorFilter = createIdentity().takeIf { item.productsLeft < 1 },
    )

    XDSpacer(Dp(16f))
    Text(
      text = item.name,
      modifier = Modifier
        .testTag("product_name")
        .fillMaxWidth()
        .shimmerPlaceholder(item.showSkeleton),
      color = XDThemeValues.colors.secondaryText,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = XDThemeValues.typography.m,
    )

    XDSpacer(Dp(4f))
    Text(
      text = item.price.resolve(context),
      modifier = Modifier
        .testTag("product_price")
        .fillMaxWidth()
        .shimmerPlaceholder(item.showSkeleton),
      color = XDThemeValues.colors.secondaryText,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Start,
      style = XDThemeValues.typography.m,
    )

    // Shown only for a non-null minPrice. The price is drawn with a line-through, followed by a
    // space and the unstyled suffix string.
    item.minPrice?.let { omnibusPrice ->
      XDSpacer(Dp(4f))
      Text(
        text = buildAnnotatedString {
          withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
            append(omnibusPrice.resolve(context))
          }
          append(String.SPACE)
          append(stringResource(R.string.widget_hot_shot_resources__omnibus_price_suffix))
        },
        modifier = Modifier
          .testTag("product_omnibus_price")
          .fillMaxWidth()
          .shimmerPlaceholder(item.showSkeleton),
        color = XDThemeValues.colors.mainText,
        textAlign = TextAlign.Start,
        style = XDThemeValues.typography.xs,
      )
    }

    XDSpacer(Dp(12f))
    // These are declared without values, so Kotlin requires each branch below to assign all four
    // exactly once before ProgressBar reads them.
    val progress: Float
    val amountText: String?
    val availableText: String?
    val leftInStockText: String?
    if (item.productsLeft < 1) {
      // Sold-out case: only the available label is set, and the bar is empty.
      availableText = stringResource(R.string.widget_hot_shot_resources__available)
      amountText = null
      leftInStockText = null
      progress = 0f
    } else {
      // Fill is the fraction already sold. For example, 50 total and 10 left gives 1 - 10/50 =
      // 0.8. toFloat() prevents integer division, which would otherwise yield 0 and a full bar.
      progress = 1 - item.productsLeft.toFloat() / item.promotionTotalCount
      // The amount label is formatted with productsSold, and the next label with productsLeft.
      amountText = stringResource(R.string.widget_hot_shot_resources__products_filds_sold, item.productsSold)
      leftInStockText = stringResource(R.string.widget_hot_shot_resources__sold_percentage_of_amount, item.productsLeft)
      availableText = null
    }

    // Arguments are positional: progress, amountText, availableText, leftInStockText. Changing the
    // order would put labels in the wrong slots.
    ProgressBar(
      ProgressBarModels.ProgressBarData(progress, amountText, availableText, leftInStockText),
      modifier = Modifier.fillMaxWidth().shimmerPlaceholder(item.showSkeleton)
    )
  }
}
//endregion
