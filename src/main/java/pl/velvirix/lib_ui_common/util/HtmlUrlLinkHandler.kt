/*
 * Copies a Spanned text and swaps every URLSpan in it for a ClickableLinkSpan over the same range
 * and with the same flags. Taps on those links then go to the caller's callback with the span's
 * URL. replaceUrlSpans is the entry point and calls replaceUrlSpan once per link.
 */
package pl.velvirix.lib_ui_common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import pl.velvirix.lib_ui_common.ClickableLinkSpan

object HtmlUrlLinkHandler {

  private fun replaceUrlSpan(
      spannable: SpannableStringBuilder,
      urlSpan: URLSpan,
      onUrlClicked: (String) -> Unit,
  ) {
    val spanStart = spannable.getSpanStart(urlSpan)
    val spanEnd = spannable.getSpanEnd(urlSpan)
    val spanFlags = spannable.getSpanFlags(urlSpan)

    val clickableSpan =
        ClickableLinkSpan {
          val url = urlSpan.url
          onUrlClicked(url)
        }
    spannable.setSpan(clickableSpan, spanStart, spanEnd, spanFlags)

    spannable.removeSpan(urlSpan)
  }

  fun replaceUrlSpans(html: Spanned, onUrlClicked: (String) -> Unit): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(html)

    // getSpans returns an array, so adding and removing spans inside the loop does not disturb the
    // iteration.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
      replaceUrlSpan(spannable, it, onUrlClicked)
    }

    return spannable
  }
}
