package app.delivery

/**
 * Formats a Polish post code: keeps the digits, at most five, and puts the dash after the second
 * ("00120" and "00-120" both give "00-120").
 */
class PostCodeFormatter {

    // Both patterns were empty in the first commit, and "$1-" then threw for want of a group.
    private val postCodeRegex: Regex = Regex("^(\\d{2})(?=\\d)")

    fun formatPostCode(postCode: String): String {
        val cleanedPostCode = postCode.replace(Regex("\\D"), "")
        val shortenedPostCode = cleanedPostCode.take(5)

        return shortenedPostCode.replace(postCodeRegex, "$1-")
    }
}
