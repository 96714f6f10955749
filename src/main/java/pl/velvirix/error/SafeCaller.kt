/*
 * Tries alternative actions in order and stops at the first that completes without throwing. If
 * all of them throw, it either runs the fallback or reports one combined error built from every
 * failure.
 */
package pl.velvirix.error

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.error.Invoker

class SafeCaller(private val errorReporter: ErrorHandler): Invoker {

    private fun reportFailures(failures: List<Exception>) {
        errorReporter.handleError(toSafeCallerException(failures))
    }

    override fun invokeWithFallback(invocations: Array<() -> Unit>, fallback: (() -> Unit)?) {
        val failures = mutableListOf<Exception>()
        for (invocation in invocations) {
            try {
                invocation.invoke()
                return // Stops at the first invocation that succeeds.
            } catch (e: Exception) {
                failures.add(e)
            }
        }

        // A fallback replaces reporting, so the collected failures are dropped, and anything the
        // fallback throws is not caught here.
        if (fallback != null) {
            fallback.invoke()
            return
        }

        reportFailures(failures)
    }
}
