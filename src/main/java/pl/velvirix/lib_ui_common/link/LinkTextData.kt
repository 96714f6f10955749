package pl.velvirix.lib_ui_common.link

import pl.velvirix.lib_ui_common.DeferrableString

/**
 * One run of text. A non-null tag marks it as a link whose onClick fires when that range is
 * tapped.
 */
data class LinkTextData(
    val text: DeferrableString,
    val tag: String? = null,
    val onClick: (() -> Unit)? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LinkTextData

        if (text != other.text) return false
        if (tag != other.tag) return false

        // Click handlers count as equal whenever both are set
        return (onClick != null && other.onClick != null) || onClick == other.onClick
    }

    // The click handler is left out to stay consistent with equals
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }
}
