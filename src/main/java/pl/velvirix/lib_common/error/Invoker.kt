/*
 * Contract that takes an array of invocations and an optional fallback invocation.
 */
package pl.velvirix.lib_common.error

interface Invoker {

    fun invokeWithFallback(invocations: Array<() -> Unit>, fallbackInvocation: (() -> Unit)? = null)

}
