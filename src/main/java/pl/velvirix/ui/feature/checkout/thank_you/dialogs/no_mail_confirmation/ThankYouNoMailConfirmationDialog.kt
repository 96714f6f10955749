/*
 * Draws the scrollable content of the thank-you "no confirmation mail" drawer: a bold title
 * followed by three body blocks taken from string resources. It is used in two places, the
 * navigation bottom sheet and the fragment's FragmentContent, so a layout change here shows in
 * both. The second body block joins two paragraphs into one annotated text, so each paragraph gets
 * its own indent while the pair keeps one padding and style.
 */
package pl.velvirix.ui.feature.checkout.thank_you.dialogs.no_mail_confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
internal fun ThankYouNoMailConfirmationDialog() {
    // Read once and shared, so every body text uses the same theme colour and typography.
    val textColor = XDThemeValues.color.textPrimary
    val bodyStyle = XDThemeValues.typography.body

    DrawerContent {
        // The column fills the drawer width and scrolls vertically, so long translated texts stay
        // reachable instead of being clipped.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(XDThemeValues.color.backgroundPrimary)
                    .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title's horizontal padding of 24.dp is wider than the 16.dp used by the body
            // texts below, which sets it slightly further in from the edges.
            Text(
                text = stringResource(R.string.no_mail_confirmation_title),
                modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 16.dp),
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = XDThemeValues.typography.title,
            )
            Text(
                text = stringResource(R.string.no_mail_confirmation_description_part_one),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = textColor,
                style = bodyStyle,
            )
            // Spacers of 16.dp separate the body blocks, and the last spacer (12.dp) adds bottom
            // margin.
            VerticalSpacer(16.dp)
            // The builder runs right away during composition, which is why stringResource can be
            // called inside it.
            val description2 = buildAnnotatedString {
                append(
                    AnnotatedString(
                        text =
                            stringResource(
                                R.string.no_mail_confirmation_description_part_two_first_paragraph
                            ),
                        paragraphStyle =
                            ParagraphStyle(
                                textIndent = TextIndent(firstLine = 5.sp, restLine = 20.sp)
                            ),
                    )
                )
                append(
                    AnnotatedString(
                        text =
                            stringResource(
                                R.string.no_mail_confirmation_description_part_two_second_paragraph
                            ),
                        paragraphStyle =
                            ParagraphStyle(
                                textIndent = TextIndent(firstLine = 5.sp, restLine = 20.sp)
                            ),
                    )
                )
            }
            // Uses the annotated text, so the per-paragraph indents apply inside the shared 16.dp
            // horizontal padding.
            Text(
                text = description2,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = textColor,
                style = bodyStyle,
            )
            VerticalSpacer(16.dp)
            Text(
                text = stringResource(R.string.no_mail_confirmation_description_part_three),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = textColor,
                style = bodyStyle,
            )
            VerticalSpacer(12.dp)
        }
    }
}
