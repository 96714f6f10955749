/*
 * Renders one chat attachment as a bordered row: a Glide-loaded thumbnail, a text column, and a
 * remove button at the end. The text column always shows the file name. It adds an upload progress
 * bar, an error message and an action button only when the matching nullable fields of the item
 * are set. All data and both click callbacks come from the passed item, and the composable keeps
 * no state of its own.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer
import pl.velvirix.ui.xdButton

/**
 * This function shares its name with the data type it takes. Calls are told apart by their
 * arguments, as the preview shows by passing a constructed ChatAttachment as item.
 */
@Composable
fun ChatAttachment(
    modifier: Modifier = Modifier,
    item: ChatAttachment,
) {
    val colors = XDThemeValues.color
    val radius = XDThemeValues.radius
    val typography = XDThemeValues.typography
    // The context is needed because the error and the action label are deferrable strings turned
    // into text through resolve(context) during composition.
    val context = LocalContext.current

    // Modifiers apply in order, so the padding comes after the border and insets the content
    // inside it.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
            .background(colors.surface)
            .border(BorderStroke(1.dp, colors.border), RoundedCornerShape(radius.small))
            .padding(8.dp),
    ) {
        // The same painter serves both the loading and the failure state, so a slow, broken or
        // missing URL still leaves a 48×40 dp slot filled.
        val placeholder = painterResource(R.drawable.ic_placeholder)
        GlideImage(
            imageModel = { item.photoUrl },
            modifier = Modifier
                .width(48.dp)
                .height(40.dp)
                .darkModeOverlay(),
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholder)
                +PlaceholderPlugin.Failure(placeholder)
            },
            imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
            previewPlaceholder = R.drawable.ic_placeholder,
        )
        spacer(8.dp)
        // The weight gives this column whatever width the thumbnail, spacers and remove button
        // leave, so a long file name wraps instead of pushing the remove button out of the row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = item.fileName,
                color = colors.textPrimary,
                style = typography.caption,
            )
            // The bar appears only while uploadProgress is non-null, and the value is read as a
            // percentage. Whenever item.error is set, the fill switches to the error colour,
            // whatever the progress.
            item.uploadProgress?.let { progress ->
                val progressFillColor = item.error?.let { colors.error }
                    ?: colors.primary
                val progressRadius = radius.medium

                spacer(4.dp)

                // The background draws the full-width track, and drawBehind paints the fill over
                // it using the Box's measured size. For example, with a width of 300 px and
                // progress 50, the fill is 150 px wide. With progress 1 and a 10 px tall bar, the
                // 3 px width is raised to 10 px.
                Box(
                    modifier = Modifier
                        .background(
                            color = colors.border,
                            shape = RoundedCornerShape(progressRadius)
                        )
                        .drawBehind {
                            // At zero or below, only the track is shown. Without this check, the
                            // coerceAtLeast below would still paint a fill as wide as the bar is
                            // tall.
                            if (progress > 0f) {
                                val progressWidth = size.width * (progress / 100)
                                // never narrower than the bar height, so the rounded ends stay intact
                                drawRoundRect(
                                    topLeft = Offset.Zero,
                                    size = Size(progressWidth.coerceAtLeast(size.height), size.height),
                                    cornerRadius = CornerRadius(progressRadius.toPx()),
                                    color = progressFillColor
                                )
                            }
                        }
                        .fillMaxWidth()
                        .height(4.dp)
                )
            }

            // The spacer sits inside the let so the 4 dp gap appears only together with the error
            // text.
            item.error?.let { error ->
                spacer(4.dp)
                Text(
                    text = error.resolve(context),
                    color = colors.error,
                    style = typography.body,
                )
            }

            // The action button renders only when a label is present. Its click goes straight to
            // item.onActionClick.
            item.actionLabel?.let { actionLabel ->
                spacer(8.dp)
                xdButton(
                    text = actionLabel.resolve(context),
                    onClick = item.onActionClick,
                    variant = XDButton.Variant.Outline,
                    palette = XDThemeValues.colorPalette.neutral,
                    size = XDButton.Size.XXS
                )
            }
        }

        spacer(8.dp)
        // Unlike the optional sections, the remove button is always shown and calls
        // item.onRemoveButtonClick.
        XDIconButton(
            onClick = item.onRemoveButtonClick,
            iconName = XDResources.Icon.Cross20,
            variant = XDIconButton.Variant.Invisible,
            palette = XDThemeValues.colorPalette.black,
        )
    }
}

/**
 * The preview sets every optional field, so the progress bar at half width in the error colour,
 * the error text and the action button all render at once.
 */
@MethodMarker
@Composable
private fun ChatAttachmentPreview() {
    ChatAttachment(
        item = ChatAttachment(
            photoUrl = "",
            fileName = "fileName.jpeg",
            uploadProgress = 50f,
            error = "error".toDeferrableString(),
            actionLabel = "actionLabel".toDeferrableString(),
            onActionClick = {},
            onRemoveButtonClick = {},
        )
    )
}
