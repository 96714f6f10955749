package pl.velvirix.lib_service.util

import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_service.error.ApiErrorsException
import app.api2.FieldName

/**
 * Handles API errors by dispatching them to appropriate callbacks based on their context.
 *
 * @receiver The [ApiErrorsException] containing the API errors to handle.
 * @param contextHandlers A map where the key is a [FieldName] representing the context, and the value is a callback function
 *        that will be invoked with the concatenated error messages for that context.
 * @param defaultCallback A callback function to be invoked with errors that do not match any specified context.
 */
fun ApiErrorsException.handleContextErrors(
    contextHandlers: Map<FieldName, (String) -> Unit>,
    defaultCallback: (ApiError) -> Unit,
) {
    // The split is by context: an error is matched when its context equals value of some key. Note
    // that the key list is rebuilt for every error.
    val (contextErrors, unknownErrors) = errors.partition { error ->
        error.context in contextHandlers.keys.map { it.value }
    }

    // Each handler receives all messages for its context joined with "\n", e.g. "A\nB". A handler
    // with no matching errors, or with a single empty message, is not called.
    contextHandlers.forEach { (context, callback) ->
        val errorMessages = contextErrors
            .filter { it.context == context.value }
            .joinToString(separator = "\n") { it.message }
        if (errorMessages.isNotEmpty()) {
            callback(errorMessages)
        }
    }

    // Unmatched errors go to defaultCallback one at a time, as ApiError objects rather than
    // strings.
    unknownErrors.forEach(defaultCallback)
}

/**
 * Handles API errors by dispatching them to appropriate callbacks based on their code.
 *
 * This function partitions the errors within the receiver into those whose code matches a key
 * in [contextHandlers] and those that do not. For each matched key, it invokes the corresponding callback with
 * a pair containing the concatenated error messages and the context value. For unmatched errors, it invokes the
 * [defaultCallback] with each unmatched error.
 *
 * @receiver The [ApiErrorsException] containing the API errors to handle.
 * @param contextHandlers A map where the key is a [String] representing the error code, and the value is a callback
 *        function that will be invoked with a pair of the concatenated error messages and the context value.
 * @param defaultCallback A callback function to be invoked with errors that do not match any specified key.
 * @param skipDefaultForContexts Codes of matched errors that suppress the [defaultCallback] calls.
 */
fun ApiErrorsException.handleNamedContextErrors(
    contextHandlers: Map<String, (Pair<String, String?>) -> Unit>,
    defaultCallback: (ApiError) -> Unit,
    skipDefaultForContexts: List<String> = emptyList(),
) {
    // Unlike handleContextErrors, the split here is by error code.
    val (contextErrors, unknownErrors) = errors.partition { error ->
        error.code in contextHandlers.keys
    }

    contextHandlers.forEach { (context, callback) ->
        val filteredContextErrors = contextErrors.filter { it.code == context }
        val errorMessages = filteredContextErrors
            .joinToString(separator = "\n") { it.message }
        if (errorMessages.isNotEmpty()) {
            // Only the first matching error's context is passed, even if other errors with the
            // same code carry different contexts.
            callback(Pair(errorMessages, filteredContextErrors.first().context))
        }
    }

    // Context callbacks have already run. If any matched code is in skipDefaultForContexts, the
    // unmatched errors are dropped without reaching defaultCallback.
    if (contextErrors.map { it.code }.any { skipDefaultForContexts.contains(it) }) return

    unknownErrors.forEach(defaultCallback)
}

/**
 * Handles API errors by dispatching them to appropriate callbacks based on their context.
 *
 * This function partitions the errors within the receiver into those that match the specified contexts
 * in [contextHandlers] and those that do not. For each matched context, it invokes the corresponding callback with
 * a pair containing the concatenated error messages and the error code. For unmatched errors, it invokes the
 * [defaultCallback] with each unmatched error.
 *
 * @receiver The [ApiErrorsException] containing the API errors to handle.
 * @param contextHandlers A map where the key is a [FieldName] representing the context, and the value is a callback
 *        function that will be invoked with a pair of the concatenated error messages and the error code.
 * @param defaultCallback A callback function to be invoked with errors that do not match any specified context.
 * @param skipDefaultForContexts Contexts of matched errors that suppress the [defaultCallback] calls.
 */
fun ApiErrorsException.handleTypedContextErrors(
    contextHandlers: Map<FieldName, (Pair<String, String>) -> Unit>,
    defaultCallback: (ApiError) -> Unit,
    skipDefaultForContexts: List<String> = emptyList(),
) {
    val (contextErrors, unknownErrors) = errors.partition { error ->
        error.context in contextHandlers.keys.map { it.value }
    }

    contextHandlers.forEach { (context, callback) ->
        val filteredContextErrors = contextErrors.filter { it.context == context.value }
        val errorMessages = filteredContextErrors
            .joinToString(separator = "\n") { it.message }
        if (errorMessages.isNotEmpty()) {
            // Only the first matching error's code is passed alongside the joined messages.
            callback(Pair(errorMessages, filteredContextErrors.first().code))
        }
    }

    // Here skipDefaultForContexts is compared with the errors' context strings, not their codes.
    if (contextErrors.map { it.context }.any { skipDefaultForContexts.contains(it) }) return

    unknownErrors.forEach(defaultCallback)
}
