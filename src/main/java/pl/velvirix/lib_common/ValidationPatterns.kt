/*
 * Holds compiled regexes for form checks; a result depends on whether the caller uses matches,
 * which needs the whole string, or containsMatchIn.
 */
package pl.velvirix.lib_common

object ValidationPatterns {
    /**
     * Because of the star, an empty string also matches.
     */
    val phoneRegex = "^[\\d\\s+]*\$".toRegex()
    val postalCodeRegex = "[0-9]{5}".toRegex()
    /**
     * The greedy first group runs to the last space that is followed by digits, so "Main Street
     * 12a" gives "Main Street", "12" and "a".
     */
    val addressRegex = "^(.+)\\s(\\d+)(.*)\$".toRegex()
    val fullNameRegex = "[A-Za-zżźćńółęąśŻŹĆĄŚĘŁÓŃ]{2,} [A-Za-zżźćńółęąśŻŹĆĄŚĘŁÓŃ]{2,}".toRegex()
    val urlRegex =
        "https?://(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9@:%_+~#?&/=]*)".toRegex()
}
