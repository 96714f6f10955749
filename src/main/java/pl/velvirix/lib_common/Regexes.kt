package pl.velvirix.lib_common

/**
 * Patterns that user input is checked against.
 */
object Regexes {
    /**
     * One or more numeric product ids separated by commas, semicolons or whitespace, e.g.
     * "1234567, 7654321".
     */
    val productIds = Regex("""^\s*\d+(\s*[,;\s]\s*\d+)*\s*$""")
}
