/*
 * Singleton exception carrying no message, cause or extra data.
 */
package pl.velvirix.lib_repository.common

object RegulationsFetchingException : Exception()
