/*
 * Draws a one-row card with a rounded surface background and a border that appears only in light
 * theme. The row holds an optional 32dp left picture, a title that fills the remaining width, and
 * an optional right element. For the right element, the RightImage variant picks either a loaded
 * image or a tinted icon. Both loaded images show the same placeholder drawable while loading and
 * on failure. A preview renders the card with a left picture and an icon on the right.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.order.composables.RoundedTextItem.RightImage

@Composable
public fun RoundedText(item: RoundedTextItem, modifier: Modifier = Modifier): Unit {
  // The background and the border both use this shape, so the outline follows the same rounded
  // corners as the fill.
  val borderShape = RoundedCornerShape(XDThemeValues.radius.regular)
  // The painter is loaded once here and shared by the loading and failure plugins of both images.
  val placeholder = painterResource(R.drawable.ic_placeholder)
  // The border is only drawn in light theme
  val borderModifier = if (isSystemInDarkTheme()) {
    Modifier
  } else {
    Modifier.border(1.dp, XDThemeValues.color.border, borderShape)
  }
  // The context is taken from the composition because the deferrable title needs it to turn into a
  // string.
  val context = LocalContext.current
  // Background and border come before padding, so the 16dp and 10dp insets push the content inward
  // inside the drawn card.
  Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = modifier
          .background(XDThemeValues.color.surface, borderShape)
          .then(borderModifier)
          .padding(horizontal = 16.dp, vertical = 10.dp),
  ){
    // The left picture and its 16dp gap appear only when leftImage is non-null; when it is null,
    // the title starts at the padding edge.
    item.leftImage?.let{ leftImage ->
      val url = leftImage.obtainPictureUrl(size = 32.dp)
      // The model lambda returns the URL built above for a 32dp target, and only this left image
      // gets the dark-mode overlay.
      GlideImage(
          modifier = Modifier.size(32.dp).darkModeOverlay(),
          imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
          component = rememberImageComponent {
            +PlaceholderPlugin.Loading(placeholder)
            +PlaceholderPlugin.Failure(placeholder)
          },
          imageModel = { url },
          previewPlaceholder = R.drawable.ic_placeholder,
      )
      spacer(16.dp)
    }
    // A weight of 1f gives the title all the width left after the fixed 32dp images and spacers,
    // which pushes any right element to the end.
    Text(
        text = item.title.resolve(context),
        modifier = Modifier.weight(1.0f),
        color = XDThemeValues.color.textPrimary,
        style = XDThemeValues.typography.body
    )
    // The spacer sits inside the null check, so the gap before the right element exists only when
    // there is one.
    item.rightImage?.let{ rightImage ->
      spacer(16.dp)
      when(rightImage){
        is RightImage.Image -> {
          // The Image variant passes its data straight to Glide as the model, with no URL step
          // like the one used for the left picture.
          GlideImage(
              modifier = Modifier.size(32.dp),
              imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
              component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholder)
                +PlaceholderPlugin.Failure(placeholder)
              },
              imageModel = { rightImage.data },
              previewPlaceholder = R.drawable.ic_placeholder,
          )
        }
        is RightImage.Icon -> {
          // The tint is resolved from the resource id of the variant's color, so icons take their
          // color from resources.
          XDIcon(icon = rightImage.icon,
              tint = colorResource(rightImage.color.resId))
        }
      }
    }
  }
}

@MethodMarkerSecondary
@Composable
private fun RoundedTextPreview(): Unit {
  RoundedText(item = RoundedTextItem(title = "RoundedText".toDeferrableString(),
      leftImage = Picture(urlTemplate = "", fileName = null),
      rightImage = RightImage.Icon(icon = XDResources.Icon.InfoCircle16,
          color = XDResources.Color.Neutral900)))
}
