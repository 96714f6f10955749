package pl.velvirix.lib_ui_common.logs

import timber.log.Timber

// Tags each log entry with the source file and line it came from.
object FileLineTree : Timber.DebugTree() {
    private const val MAX_TAG_LENGTH = 23

    override fun createStackElementTag(element: StackTraceElement): String {
        val fileName = element.fileName
        val lineNumber = element.lineNumber

        // A call from Main.kt line 42 gets the tag "(Main.kt:42)".
        val tag = "($fileName:$lineNumber)"

        return tag
    }
}
