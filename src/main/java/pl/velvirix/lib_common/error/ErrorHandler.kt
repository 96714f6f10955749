/*
 * Contract for handling a throwable, with an optional title and description that both default to
 * null.
 */
package pl.velvirix.lib_common.error

interface ErrorHandler {

    fun handleError(throwable: Throwable, title: String? = null, description: String? = null)
}
