/*
 * Converts a string resource that holds inline HTML-style markup and format placeholders into a
 * Compose AnnotatedString. annotatedStringResource must run inside composition; it reads Resources
 * from LocalContext and caches the result with remember. formatHtmlResource escapes String
 * arguments, turns the resource's styled text into HTML, fills the placeholders and parses the
 * HTML back into spans. toAnnotatedString then maps underline, strikethrough, bold and italic
 * spans to SpanStyle ranges.
 */
package pl.velvirix.ui.composable

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

@Composable
fun annotatedStringResource(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString {
    val resources = LocalContext.current.resources
    // The result is recomputed only when id or any argument changes by equality.
    return remember(id, *formatArgs) {
        resources.formatHtmlResource(id, *formatArgs).toAnnotatedString()
    }
}

fun Resources.formatHtmlResource(id: Int, vararg args: Any): CharSequence {
    // Escaping String arguments keeps characters such as < or & literal when the HTML is parsed
    // below; arguments of other types pass through unchanged.
    val encodedArgs = args.map { arg ->
        if (arg is String) TextUtils.htmlEncode(arg)
        else arg
    }.toTypedArray()
    val formatString = HtmlCompat.toHtml(SpannedString(getText(id)), 0)
    // Example: "Hi <b>%1$s</b>" with the argument "A&B" becomes "Hi <b>A&amp;B</b>", which is
    // parsed to "Hi A&B" with A&B in bold.
    val html = String.format(formatString, *encodedArgs)
    val parsedText = HtmlCompat.fromHtml(html, 0)
    // Drops whitespace, such as paragraph line breaks, from around the parsed text.
    return parsedText.trim()
}

private fun CharSequence.toAnnotatedString(): AnnotatedString {
    return if (this is Spanned) {
        val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
        // Collects every character-level span; span kinds not matched below map to an empty
        // SpanStyle.
        val spanned = getSpans(0, length, CharacterStyle::class.java)

        val localSpans = spanned.map { characterStyle ->
            val spanStyle = when (characterStyle) {
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)

                is StrikethroughSpan -> SpanStyle(textDecoration = TextDecoration.LineThrough)

                is StyleSpan -> when (characterStyle.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)
                    else -> SpanStyle()
                }

                else -> SpanStyle()
            }

            AnnotatedString.Range(
                spanStyle,
                getSpanStart(characterStyle),
                getSpanEnd(characterStyle)
            )
        }

        spans.addAll(localSpans)

        AnnotatedString(toString(), spans)
    } else this.toString().let { AnnotatedString(it) }
}
