/*
 * An exception that carries only a prepared message and no cause.
 */
package pl.velvirix.error

class SafeCallerException(override val message: String): Exception()
