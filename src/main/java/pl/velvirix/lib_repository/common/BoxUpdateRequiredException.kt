/*
 * Declares a stateless singleton exception that carries no message or cause.
 */
package pl.velvirix.lib_repository.common

object BoxUpdateRequiredException : Exception() {
    /**
     * Makes Java deserialization hand back the one object rather than a second instance.
     */
    private fun readResolve(): Any = BoxUpdateRequiredException
}
