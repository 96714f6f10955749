/*
 * Maps WebView console message levels onto Android Log priorities, and any level not listed falls
 * back to ASSERT.
 */
package pl.velvirix.common.logs

import android.util.Log
import android.webkit.ConsoleMessage

/**
 * Converts a [ConsoleMessage.MessageLevel] to a [Log] priority level.
 */
fun ConsoleMessage.MessageLevel.toLogPriority(): Int {
  return when (this) {
    ConsoleMessage.MessageLevel.TIP -> Log.INFO
    // LOG goes to VERBOSE, below TIP's INFO, so plain console output gets the lowest priority.
    ConsoleMessage.MessageLevel.LOG -> Log.VERBOSE
    ConsoleMessage.MessageLevel.WARNING -> Log.WARN
    ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
    ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
    else -> Log.ASSERT
  }
}
