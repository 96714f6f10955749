/*
 * Renders ordered and unordered lists, including nested ones, as spans while fromHtml builds the
 * text. A stack holds one entry per open list, so its depth is the nesting level. Opening an item
 * leaves a zero-length marker span at the item's start. Closing the item turns the text from that
 * marker to the end into margin and bullet spans, and ordered lists also write each item's number
 * when it opens.
 */
package pl.velvirix.ui.util.html

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import org.xml.sax.XMLReader
import java.util.Stack

class ListTagHandler : Html.TagHandler {

    /**
     * Each instance doubles as its own marker span, which applyTo later looks up by class and
     * removes.
     */
    private abstract class ListItem {
        protected abstract fun createSpans(text: Editable, indentation: Int): Array<Any>

        open fun startItem(text: Editable) {
            // Items begin on a fresh line so the marker sits at the start of a paragraph.
            if (text.isNotEmpty() && text[text.length - 1] != '\n') {
                text.append("\n")
            }
            val len = text.length
            text.setSpan(this, len, len, Spanned.SPAN_MARK_MARK)
        }

        fun applyTo(text: Editable, indentation: Int) {
            // Ends the item with a newline, since paragraph spans such as BulletSpan cover whole
            // lines.
            if (text.isNotEmpty() && text[text.length - 1] != '\n') {
                text.append("\n")
            }
            val spans = createSpans(text, indentation)
            val len = text.length
            val listItem = findLastSpan(text)
            val where = text.getSpanStart(listItem)

            text.removeSpan(listItem)
            // An item with no text gets no spans.
            if (where != len) {
                for (span in spans) {
                    text.setSpan(span, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        private fun findLastSpan(text: Spanned): ListItem? {
            val items = text.getSpans(0, text.length, ListItem::class.java)
            return items.lastOrNull()
        }
    }

    /**
     * Gives each item a leading margin of 20 px per level past the first, followed by a bullet.
     */
    private class UnorderedListItem : ListItem() {
        override fun createSpans(text: Editable, indentation: Int): Array<Any> {
            val outerIndent = getBulletIndent(indentation)
            val innerIndent = LeadingMarginSpan.Standard(INDENT_STEP * (indentation - 1))

            return arrayOf(innerIndent, outerIndent)
        }

        /**
         * Level 1 uses a gap of 10. Deeper levels subtract the default BulletSpan's own leading
         * margin, and from level 3 a further 20 per level beyond 2.
         */
        private fun getBulletIndent(indentation: Int): BulletSpan {
            var indent = BULLET_INDENT
            if (indentation > 1) {
                indent -= BULLET_SPAN.getLeadingMargin(true)
                if (indentation > 2) {
                    indent -= INDENT_STEP * (indentation - 2)
                }
            }
            return BulletSpan(indent)
        }

    }

    /**
     * Numbers items from itemNumber and counts up per item; each ol pushes a new instance, so
     * numbering restarts at 1.
     */
    private class OrderedListItem(private var itemNumber: Int = 1) : ListItem() {
        override fun createSpans(text: Editable, indentation: Int): Array<Any> {
            val listIndentation = getIndentationSpan(indentation, INDENT_STEP)
            return arrayOf(listIndentation)
        }

        override fun startItem(text: Editable) {
            super.startItem(text)
            text.append("${itemNumber++}. ")
        }
    }

    private val openLists = Stack<ListItem>()

    companion object {
        private const val PREFIX = "xkom"
        const val OL_TAG = "ol"
        const val XKOM_OL_TAG = "${PREFIX}_$OL_TAG"
        const val UL_TAG = "ul"
        const val XKOM_UL_TAG = "${PREFIX}_$UL_TAG"
        const val LI_TAG = "li"
        const val XKOM_LI_TAG = "${PREFIX}_$LI_TAG"
        private const val BULLET_INDENT = 10
        private const val INDENT_STEP = 20
        private val BULLET_SPAN = BulletSpan(BULLET_INDENT)

        // The two terms cancel beyond level 2: level 1 gives 0, level 2 gives 20, level 3 gives 40
        // - 20 = 20, and level 4 gives 60 - 40 = 20.
        private fun getIndentationSpan(indentation: Int, individualIndentStepInPx: Int): LeadingMarginSpan {
            val indent = INDENT_STEP * (indentation - 1)
            val indentStep = if (indentation > 2) {
                individualIndentStepInPx * (indentation - 2)
            } else 0
            return LeadingMarginSpan.Standard(indent - indentStep)
        }
    }

    /**
     * Only the three prefixed tags are handled, and an li arriving while no list is open is
     * skipped.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        when {
            tag.equals(XKOM_UL_TAG, true) -> {
                if (opening)
                    openLists.push(UnorderedListItem())
                else
                    openLists.pop()
            }

            tag.equals(XKOM_OL_TAG, true) -> {
                if (opening)
                    openLists.push(OrderedListItem())
                else
                    openLists.pop()
            }

            (tag.equals(XKOM_LI_TAG, true)) && openLists.isNotEmpty() -> {
                // The stack size is passed as the nesting level, so an item in a list inside
                // another list gets indentation 2.
                if (opening)
                    openLists.peek().startItem(output)
                else
                    openLists.peek().applyTo(output, openLists.size)
            }
        }
    }
}
