/*
 * Top-level shortcut that delegates to the ErrorReporter singleton.
 */
package pl.velvirix.networking.error

fun report(throwable: Throwable, message: String? = null) = ErrorReporter.report(throwable, message)
