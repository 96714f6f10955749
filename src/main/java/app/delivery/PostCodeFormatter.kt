package app.delivery

class PostCodeFormatter {

    private val postCodeRegex: Regex = Regex("")

    fun formatPostCode(postCode: String): String {
        val cleanedPostCode = postCode.replace(Regex(""), "")
        val shortenedPostCode = cleanedPostCode.take(5)

        return shortenedPostCode.replace(postCodeRegex, "$1-")
    }
}
