/*
 * Base for error reporters: subclasses supply debug, info and warning logging and report a
 * throwable with key-value pairs and an optional source. It gives subclasses two protected string
 * lists, one plain and one synchronized, plus shared constants.
 */
package pl.velvirix.lib_common.error

import java.util.Collections

abstract class ErrorReporter {
    protected val entries: MutableList<String> = mutableListOf()
    /**
     * Each single call on this list is synchronized, but iterating over it still needs a lock on
     * the list itself.
     */
    protected val syncedEntries: MutableList<String> = Collections.synchronizedList(mutableListOf<String>())

    abstract fun logDebug(message: String)

    abstract fun logInfo(message: String)

    abstract fun logWarning(message: String?)

    abstract fun report(throwable: Throwable, data: List<Pair<String, String>>, source: String? = null)

    protected companion object {
        const val STACK_SEPARATOR = " <- "
        const val MAX_ENTRIES = 10

        const val SCREENS_KEY = "screens"
        const val FRAGMENTS_KEY = "fragments"

        const val EXTRA_LOG_KEY = "extraLog"
        const val LATEST_REQUEST_KEY = "latest_request"

        const val TIMEOUT_MS = 15_000
        const val MAX_DEPTH = 5
    }
}
