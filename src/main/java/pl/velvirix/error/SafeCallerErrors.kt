/*
 * Combines the collected failures into one SafeCallerException with one line per failure, for
 * example "[0]:[timeout]:[null]".
 */
package pl.velvirix.error

fun toSafeCallerException(failures: List<Exception>): SafeCallerException = buildMessage(failures)

private fun buildMessage(failures: List<Exception>): SafeCallerException {
    // All invocation methods threw exceptions.
    val sb = StringBuilder()
    for ((index, failure) in failures.withIndex()) {
        sb.append("[${index}]:[${failure.message}]:[${failure.cause}]")
        sb.append('\n')
    }

    return SafeCallerException(sb.toString())
}
