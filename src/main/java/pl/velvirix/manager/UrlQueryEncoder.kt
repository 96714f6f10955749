package pl.velvirix.manager

import java.net.URLEncoder

object UrlQueryEncoder {

    // Keeps everything up to and including the first '?' and URL-encodes the rest
    fun encodeQueryPart(match: MatchResult): CharSequence {
        // With no '?', or one only at index 0, the value is returned unchanged.
        val queryStart = match.value.indexOf("?")
        return if (queryStart > 0) {
            val splitAt = queryStart + 1
            // Example: "a?b c" becomes "a?b+c", since URLEncoder encodes a space as '+'.
            match.value.substring(0, splitAt) +
                URLEncoder.encode(match.value.substring(splitAt), "UTF-8")
        } else {
            match.value
        }
    }
}
